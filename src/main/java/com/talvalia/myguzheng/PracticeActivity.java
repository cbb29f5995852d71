/*
 * Lists 22 songs in a ListView, each row built from the same index of four parallel arrays, and
 * opens StartPratiacesActivity with the tapped row's position. onCreate also loads a banner ad and
 * reads an int from the MySuccessed preferences; unless that value is exactly 100, a lock dialog
 * sends the user either to TaskActivity or out of the screen, and both choices finish this
 * activity. The ad flow is the same as on the other screens: refreshAd requests one ad, onADLoaded
 * swaps it into the container, and onDestroy destroys the held view.
 */
package com.talvalia.myguzheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    private RelativeLayout mBack;//返回

    //插入广告容器
    private ViewGroup container;
    /**
     * The ad view now in the container; destroyed when replaced or in onDestroy.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;

    /**
     * Never set to true here, so every loaded ad is shown right away.
     */
    private boolean isPreloadVideo;

    private void StatusColor(boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android 6.0以上做状态栏-字体及图标变色
            if (isDark) {
                // setSystemUiVisibility sets the full flag value; the translucent bars added in
                // onCreate are window flags, so this call does not clear them.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏图标颜色变深
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//状态栏图标颜色变浅
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //去掉应用程序的标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();//隐藏标题栏
        //透明状态栏和导航栏
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusColor(true);//状态栏全屏适配
        setContentView(R.layout.activity_practice);

        //插入广告开始
        container = findViewById(R.id.container);
        isPreloadVideo = false;// 初始化变量
        // The ad request starts before the list is built; container must already be found because
        // onADLoaded uses it.
        refreshAd();
        //插入广告结束

        startdata();
        //读数据
        myPraiseSharedPref10 = getSharedPreferences("MySuccessed", MODE_PRIVATE);
        // Must run after the preferences object is assigned on the line above, since the field is
        // null until then.
        getDateFromSharedPrefSucceed();

        // The list is built even when the lock dialog follows, so it sits underneath the dialog.
        getlistview();
        startdata();
        // Only the value 100 skips the dialog; the default 0 for a key never written, or any other
        // value, shows it.
        if(successed_code==100){

        }else{
            showlockdialog();
        }

    }

    //读取手机存储数据
    private SharedPreferences myPraiseSharedPref10;//手机存储
    private int successed_code;
    /**
     * Key of the task result inside the MySuccessed preferences file.
     */
    private static final String SUCCESSED_TEXT = "successed_text";

    //获取任务完成情况
    private void getDateFromSharedPrefSucceed() {

        successed_code =  myPraiseSharedPref10.getInt(SUCCESSED_TEXT, 0); //第一个参数是存储数据的键，第二个参数是没有该数据时的默认值

    }
    //未完成任务时弹出解锁提示
    private void showlockdialog() {
        // ShowDialog receives this activity, a title, a message and a listener for its two
        // buttons.
        ShowDialog showDialog = new ShowDialog();

        showDialog.show(this, "完成任务：", "即可免费解锁所有歌曲！！", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {

                //弹窗界面控制
                Intent intent = new Intent(PracticeActivity.this, TaskActivity.class);

                startActivity(intent);
                // Finishing removes this list from the back stack, so leaving TaskActivity does
                // not return to the locked list.
                finish();
            }

            @Override
            public void negative() {
                // Declining closes the screen as well, so the list stays unusable until the stored
                // value is 100.
                finish();
            }
        });

    }
    //listview数据加载
    private String[] name ={"沧海一声笑","梅花三弄","琵琶语","渔舟唱晚","云水禅心","平湖秋月","知否知否","梁祝","二泉映月","女人花","havana", "清明雨上","彩云追月","美丽的神话","茉莉花","小城故事","爱我中华","断桥残雪","风筝误","牵丝戏","半壶纱","告白气球"};
    /**
     * name, degree, dengji and picture must keep the same length and order, because getlistview
     * indexes all four by name's index; a shorter array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] degree ={"和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹", "和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹", "和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹","和你有相同品味的人也弹"};
    private String[] dengji ={"中等", "困难","简单","中等", "困难","简单","中等", "困难","简单","中等", "简单", "中等", "简单", "中等", "简单", "简单", "中等", "简单", "中等", "中等", "中等", "简单"};
    /**
     * Drawable ids for the row images; several songs share the same icon.
     */
    private int[] picture = {R.mipmap.icon_guanglin,R.mipmap.icon_meihua,R.mipmap.icon_pipa,R.mipmap.icon_yuzhou,R.mipmap.icon_canghai,R.mipmap.icon_pinghu,R.mipmap.icon_gaoshan,R.mipmap.icon_liang,R.mipmap.icon_erquan, R.mipmap.icon_pipa, R.mipmap.icon_yuzhou, R.mipmap.icon_gaoshan, R.mipmap.icon_canghai,R.mipmap.icon_pinghu,R.mipmap.icon_meihua,R.mipmap.icon_guanglin,R.mipmap.icon_yuzhou,R.mipmap.icon_pinghu,R.mipmap.icon_meihua,R.mipmap.icon_pipa,R.mipmap.icon_canghai,R.mipmap.icon_gaoshan };

    private void getlistview() {
        List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
        // Row i maps the four keys to entry i of each array; the adapter then binds each key to
        // the view id in the same slot of the second array, for example picture to mimage.
        for (int i = 0; i < name.length; i++) {
            Map<String, Object> listem = new HashMap<String, Object>();
            listem.put("name", name[i]);
            listem.put("degree", degree[i]);
            listem.put("picture", picture[i]);
            listem.put("dengji", dengji[i]);
            listems.add(listem);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, listems, R.layout.item_listview, new String[]{"name", "degree", "picture","dengji"}, new int[]{R.id.mname, R.id.mdegree, R.id.mimage, R.id.mdj});
        //获取ListView对象
        ListView mlist_item = (ListView) findViewById(R.id.list_item);
        mlist_item.setAdapter(adapter);
        mlist_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PracticeActivity.this, StartPratiacesActivity.class);
                // The position equals the array index of the tapped song, since rows are added in
                // array order: tapping the third row sends 2.
                intent.putExtra("gamepsition", position);//传递数据
                startActivity(intent);
            }
        });
    }
    //返回
    private void startdata() {

        // startdata runs twice in onCreate; the second call finds the same view and sets an
        // identical listener.
        mBack = findViewById(R.id.mBack);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    //插入式广告开始
    private void refreshAd() {
        try {
            // This activity is the listener, so all ad events arrive at the callbacks below; if a
            // NumberFormatException is caught, the screen shows no ad.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this); // 传入Activity
            // One ad is requested, and onADLoaded reads only the first entry.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    // 请求用来创建广告的参数
    private ADSize getMyADSize() {
        // Size requested for the ad, 500 by 70.
        return new ADSize(500, 70);
    }

    // 广告加载完成后放入容器并渲染
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The previous ad view is destroyed and the container cleared first, so only one ad is
        // shown and held at a time.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Expects at least one entry; an empty list would make get(0) throw.
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    /**
     * A failed load leaves the container unchanged.
     */
    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {

        // 广告将在屏幕中展示
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
    }

    // 广告被关闭的时候调用
    @Override
    public void onADClosed(NativeExpressADView view) {
        // Only detaches the view; the field still refers to it so onDestroy can destroy it.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last ad view held, even one already closed.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    // 设置广告位置
    private String getPosId() {
        // Placement id handed to NativeExpressAD in refreshAd.
        return "YOUR_POS_ID";
    }
}
