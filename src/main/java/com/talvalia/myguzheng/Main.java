/*
 * Hosts the start screen: a scrollable zither keyboard whose key presses fade matching
 * finger-marker images, four tiles that open other screens, a native ad slot and an exit panel. On
 * each launch it requests an ad and asks PolicyUtil to show the rule dialog. The keyboard and
 * tiles are wired at once only when the "wujay" preferences hold mstate 6, which rule writes on
 * acceptance, so a new user gets them only after accepting, while refusing finishes the activity.
 * The back key does not leave; it requests a fresh ad and shows the exit panel, whose two buttons
 * hide the panel or end the process.
 */
package com.talvalia.myguzheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myguzheng.gzkey.GZButton;
import com.talvalia.myguzheng.gzkey.Key;
import com.talvalia.myguzheng.gzkey.PlayTool;
import com.talvalia.myguzheng.util.PolicyUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class Main extends AppCompatActivity implements PolicyUtil.RuleListener, NativeExpressAD.NativeExpressADListener {
    private RelativeLayout mlianxi,mxinshang,mluyin,reexit,mset;
    private TextView tranagin,onpress_finish;
    AlphaAnimation fingerAnimation;
    /**
     * state mirrors the stored mstate value; keycode is overwritten by the key listener on every
     * press and release.
     */
    private int state,keycode;
    /**
     * Twenty-one marker images, each tied to exactly one key code in the listener; they stay null
     * until initview runs.
     */
    private ImageView press1,press2,press3,press4,press5,press6,press7,press8,press9,press10,press11,
            press12,press13,press14,press15,press16,press17,press18,press19,press20,press21;
    private SeekBar seekBar;
    private GZButton keyBoard;
    private Key key;


    //广告事项
    private NativeExpressAD nativeExpressAD;
    /**
     * The ad view currently held; it is destroyed whenever a new ad replaces it and when the
     * activity is destroyed.
     */
    private NativeExpressADView nativeExpressADView;
    private ViewGroup container;    //广告容器
    /**
     * When true, onADLoaded keeps a loaded ad without adding it to the container; here it starts
     * false and onBackPressed sets it to false again, so loaded ads are added and rendered.
     */
    private boolean isPreloadVideo; //是否预加载视频

    /* 调整状态栏字体颜色：state 为 true 时白色背景黑色字体，false 时恢复默认 */
    private void StatusColor(boolean state) {
        // The light status bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 白色背景，黑色字体
            if (state) {
                // setSystemUiVisibility replaces the whole flag set rather than adding to it, so
                // any other system UI flags are cleared here.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag, including the light
                // status bar one.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // Window features must be requested before setContentView, which is why this comes ahead
        // of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With translucent status and navigation bars the layout can draw under both bars on
            // API 19 and up.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 激活状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 激活导航栏
        }
        setContentView(R.layout.main);

        // container must be found before refreshAd, because onADLoaded adds the ad view to it.
        container = (ViewGroup) findViewById(R.id.container);
        reexit = (RelativeLayout) this.findViewById(R.id.reexit);
        tranagin=(TextView)findViewById(R.id.tranagin);
        onpress_finish=(TextView)findViewById(R.id.onpress_finish);

        // The ad request is asynchronous, so the ad can arrive while the policy dialog is still
        // up.
        refreshAd();
        //首先判断是否弹窗
        initpolicy();
        // A fresh install reads the default 0 and skips keyboard and tile setup; only after rule
        // stores 6 does a later launch wire them here.
        state=getSharedPreferences("wujay",MODE_PRIVATE).getInt("mstate",0);
        Log.i("TAG==",""+state);
          if (state==6) {
              initkey();
              initview();
              initdata();
          }
                  // The exit panel handlers are wired on every launch, whether or not the policy
                  // was accepted, so the panel works even before the keyboard exists.
                  onpress_finish.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          reexit.setVisibility(View.GONE);
                      }
                  });

                  tranagin.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          System.exit(0); //真正的退出系统
                      }
                  });
    }

    /**
     * super.onBackPressed is not called, so the back key never finishes the activity; leaving goes
     * through the panel's exit button instead.
     */
    @Override
    public void onBackPressed() {
        //拦截返回键
        isPreloadVideo = false;
        // isPreloadVideo is reset first so the new ad is added to the container once it loads,
        // then the panel is shown over the screen.
        refreshAd();
        reexit.setVisibility(View.VISIBLE);


    }


    /**
     * Keeps the finger markers in step with the keyboard: a press starts the one-second fade on
     * the matching image, a release clears it, and scrolling is mirrored into the seek bar.
     */
    GZButton.KeyListener listener = new GZButton.KeyListener() {
        public void onKeyPressed(Key key) {
            keycode = key.getKeyCode();
            // Each code maps to one image; a code with no match falls through every branch and
            // nothing fades. Example: code 21 fades press1, code 23 press2 and code 55 press21.
            if (keycode==55){

                press21.startAnimation(fingerAnimation);
            }else if (keycode==53){

                press20.startAnimation(fingerAnimation);
            }else if (keycode==30){

                press19.startAnimation(fingerAnimation);
            }else if (keycode==50){

                press18.startAnimation(fingerAnimation);
            }else if (keycode==48){

                press17.startAnimation(fingerAnimation);
            }else if (keycode==47){

                press16.startAnimation(fingerAnimation);
            }else if (keycode==45){

                press15.startAnimation(fingerAnimation);
            }else if (keycode==27){

                press14.startAnimation(fingerAnimation);
            }else if (keycode==41){

                press13.startAnimation(fingerAnimation);
            }else if (keycode==40){

                press12.startAnimation(fingerAnimation);
            }else if (keycode==38){

                press11.startAnimation(fingerAnimation);
            }else if (keycode==36){

                press10.startAnimation(fingerAnimation);
            }else if (keycode==25){

                press9.startAnimation(fingerAnimation);
            }else if (keycode==33){

                press8.startAnimation(fingerAnimation);
            }else if (keycode==31){

                press7.startAnimation(fingerAnimation);
            }else if (keycode==29){

                press6.startAnimation(fingerAnimation);
            }else if (keycode==28){

                press5.startAnimation(fingerAnimation);
            }else if (keycode==22){

                press4.startAnimation(fingerAnimation);
            }else if (keycode==24){

                press3.startAnimation(fingerAnimation);
            }else if (keycode==23){

                press2.startAnimation(fingerAnimation);
            }else if (keycode==21){

                press1.startAnimation(fingerAnimation);
            }
        }

        public void onKeyUp(Key key) {
            keycode = key.getKeyCode();
            // Uses the same code-to-image table as onKeyPressed; if the two tables differ, a
            // marker keeps fading after its key is released.
            if (keycode==55){

                press21.clearAnimation();
            }else if (keycode==53){

                press20.clearAnimation();
            }else if (keycode==30){

                press19.clearAnimation();
            }else if (keycode==50){

                press18.clearAnimation();
            }else if (keycode==48){

                press17.clearAnimation();
            }else if (keycode==47){

                press16.clearAnimation();
            }else if (keycode==45){

                press15.clearAnimation();
            }else if (keycode==27){

                press14.clearAnimation();
            }else if (keycode==41){

                press13.clearAnimation();
            }else if (keycode==40){

                press12.clearAnimation();
            }else if (keycode==38){

                press11.clearAnimation();
            }else if (keycode==36){

                press10.clearAnimation();
            }else if (keycode==25){

                press9.clearAnimation();
            }else if (keycode==33){

                press8.clearAnimation();
            }else if (keycode==31){

                press7.clearAnimation();
            }else if (keycode==29){

                press6.clearAnimation();
            }else if (keycode==28){

                press5.clearAnimation();
            }else if (keycode==22){

                press4.clearAnimation();
            }else if (keycode==24){

                press3.clearAnimation();
            }else if (keycode==23){

                press2.clearAnimation();
            }else if (keycode==21){

                press1.clearAnimation();
            }
        }

        public void currentFirstKeyPosition(int position) {
            seekBar.setMax(keyBoard.getMaxMovePosition()); // The seekbar positions will be set after the keyBoard has finished its layout algorithm
            seekBar.setProgress(position);
        }
    };

    /**
     * Sets up sound and the keyboard; PlayTool is initialised with this activity before the
     * keyboard gets its listener.
     */
    private void initkey(){

        PlayTool.init(Main.this);

        // make the volumes buttons control the keyBoard's sound
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The seek bar and keyboard drive each other: dragging moves the keyboard, and the
        // keyboard reports its first visible key back through currentFirstKeyPosition.
        seekBar = findViewById(R.id.activity_play_seek_bar);
        keyBoard = findViewById(R.id.keyboard);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for the setProgress calls made by the key listener (fromUser
                // false), so moveToPosition can receive the keyboard's own current position.
                keyBoard.moveToPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read again when a drag starts so the range matches the keyboard's
                // current maximum move position.
                seekBar.setMax(keyBoard.getMaxMovePosition());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyBoard.showPrevious();
                // Converts 12 sp to pixels: with a scaledDensity of 3.0, 12 × 3 gives 36 px.
                float f= 12,textSize=f* getResources().getDisplayMetrics().scaledDensity;
                keyBoard.setPronuncTextDimension(textSize);

            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoard.showNext();
            }
        });




        // From here on key events reach the listener, which uses the marker images that initview
        // finds.
        keyBoard.setKeyListener(listener);

        keyBoard.setGreenButtonHeightRatio(1f);
        // A width ratio of 0.001 makes green buttons almost zero wide compared with white buttons,
        // while the height ratio 1 gives them full height.
        keyBoard.setGreenButtonWidthRatioToWhiteButtonWidth(0.001f);
    }private void initview(){
        // Finds the four tiles and the 21 marker images; it must run before initdata sets the tile
        // handlers and before the first key event uses the markers.
        mlianxi=(RelativeLayout)findViewById(R.id.mlianxi);
        mxinshang=(RelativeLayout)findViewById(R.id.mxinshang);
        mluyin=(RelativeLayout)findViewById(R.id.mluyin);
        mset=(RelativeLayout)findViewById(R.id.mset);

        press1=(ImageView)findViewById(R.id.press1);
        press2=(ImageView)findViewById(R.id.press2);
        press3=(ImageView)findViewById(R.id.press3);
        press4=(ImageView)findViewById(R.id.press4);
        press5=(ImageView)findViewById(R.id.press5);
        press6=(ImageView)findViewById(R.id.press6);
        press7=(ImageView)findViewById(R.id.press7);
        press8=(ImageView)findViewById(R.id.press8);
        press9=(ImageView)findViewById(R.id.press9);
        press10=(ImageView)findViewById(R.id.press10);
        press11=(ImageView)findViewById(R.id.press11);
        press12=(ImageView)findViewById(R.id.press12);
        press13=(ImageView)findViewById(R.id.press13);
        press14=(ImageView)findViewById(R.id.press14);
        press15=(ImageView)findViewById(R.id.press15);
        press16=(ImageView)findViewById(R.id.press16);
        press17=(ImageView)findViewById(R.id.press17);
        press18=(ImageView)findViewById(R.id.press18);
        press19=(ImageView)findViewById(R.id.press19);
        press20=(ImageView)findViewById(R.id.press20);
        press21=(ImageView)findViewById(R.id.press21);

        // The fade runs from fully opaque to 10% alpha over 1000 ms; one animation instance is
        // shared by all 21 images, and without fillAfter each image returns to full opacity when
        // it ends or is cleared.
        fingerAnimation = new AlphaAnimation(1,0.1f);
        fingerAnimation.setDuration(1000);
    }


    private void initdata(){
// Each tile opens its own activity with a plain intent; this activity is not finished, so back
// returns here.
mlianxi.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent intent=new Intent(Main.this, PracticeActivity.class);
        startActivity(intent);
    }
});

        mxinshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Main.this,EnjoyActivity.class);
                startActivity(intent);
            }
        });

        mluyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Main.this,TeachActivity.class);
                startActivity(intent);
            }
        });

        mset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Main.this,OpinionActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initpolicy(){

        // The prompt text is built from the app name, then handed with this activity as
        // RuleListener, so the answer comes back through rule, oneClick and twoClick.
        String str ="感谢您使用" + getText(R.string.app_name) + "!\n" +
                "我们非常重视您的个人信息和隐私保护。为了更好的保障您个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容。\n" +
                "如果您选择同意并接受全部条款，请点击下方的同意开始我们的产品和服务。";

        //弹出框
        PolicyUtil.getInstance().showRuleDialog(this, "隐私政策及权限说明",str,R.color.music_HQ,this);


    }

    @Override
    public void rule(boolean isOk) {
        // Accepting stores mstate 6 so later launches wire the keyboard in onCreate, then wires it
        // now; refusing finishes the activity.
        if (isOk) {
            SharedPreferences sp=getSharedPreferences("wujay",MODE_PRIVATE);
            SharedPreferences.Editor editor=sp.edit();//获取编辑器
            editor.putInt("mstate",6);
            // commit writes synchronously, so the flag is saved before setup begins.
            editor.commit();//提交修改
            initkey();
            initview();
            initdata();
        } else {
            finish();
        }
    }

    @Override
    public void oneClick() {
        //跳转到用户协议界面
        Intent intent=new Intent(this, WebPolicyActivity.class);
        // privateRule is false here and true in twoClick, telling the two link calls apart for
        // WebPolicyActivity; the url extra names the asset page.
        intent.putExtra("privateRule",false);//携带数据过去
        intent.putExtra("url","file:////android_asset/userRule.html");
        startActivity(intent);
    }

    @Override
    public void twoClick() {
        //跳转到隐私政策界面
        Intent intent=new Intent(this, WebPolicyActivity.class);
        intent.putExtra("privateRule",true);
        intent.putExtra("url","file:////android_asset/privateRule.html");
        startActivity(intent);
    }

    /**
     * On API 21 and up it drops the translucent tint, lets content lay out under the status bar
     * and paints the bar transparent; on API 19 and 20 it falls back to the translucent flag.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * 加载原生模板广告
     */
    private void refreshAd() {
        // Each call builds a new NativeExpressAD and asks for one ad; the result arrives later in
        // onADLoaded or onNoAD. If the constructor throws NumberFormatException, no request is
        // made and nothing is shown.
        try {
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);

            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    private ADSize getMyADSize() {
        // Width 280 with AUTO_HEIGHT, so the ad's height follows its content.
        return new ADSize(280, ADSize.AUTO_HEIGHT);
    }
    /**
     * 拼接广告信息
     *
     * @param nativeExpressADView 广告数据对象
     * @return 拼接的广告信息
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        // Returns null when the view has no bound data, otherwise a string of the form
        // title:…,desc:…,patternType:N.
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            return infoBuilder.toString();
        }
        return null;
    }
    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {

        // The previous ad view is destroyed before the new one takes its place, so only the newest
        // ad view is held.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        // onADClosed hides the container, so it is made visible again for the new ad.
        if(container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        // Clearing the container keeps repeated loads, one per back press, from stacking ads.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first ad is used, matching the count of 1 requested in refreshAd.
        nativeExpressADView = nativeExpressADViews.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the held ad view with the activity; it is null if no ad was loaded.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
    @Override
    public void onRenderSuccess(NativeExpressADView view) {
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
    @Override
    public void onADClosed(NativeExpressADView view) {
        // 广告被关闭后，将其从当前的容器中清除
        if (container != null && container.getChildCount() > 0) {
            // Hiding the container also collapses the ad slot; the next onADLoaded shows it again.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }
    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }
    @Override
    public void onNoAD(AdError adError) {
    }
    private String getPosId(){
        // The ad position id passed to the NativeExpressAD constructor in refreshAd.
        return  "YOUR_AD_POSITION_ID";
    }
}
