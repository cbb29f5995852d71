/*
 * Shows the app's about screen: name, version and icon from AppUtils, links to the user agreement
 * and privacy pages, a recommend dialog with a share button, an update row that only reports the
 * current version, and one banner ad. onCreate sets the window flags and status bar, inflates the
 * layout, wires every view in initviewrun and then requests the ad through refreshAd. Clicks on
 * the recommend row, the update row and the dialog's share button all arrive at the single onClick
 * switch. The ad SDK calls back into onADLoaded, which fills the container and holds the current
 * ad view until onDestroy releases it.
 */
package com.talvalia.myguzheng;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class OpinionActivity extends AppCompatActivity implements View.OnClickListener, NativeExpressAD.NativeExpressADListener {
    private RelativeLayout no_back;
    private TextView tv_appname;
    private ImageView ig_logo;
    private TextView aboutVersion;//版本号
    private TextView fuwu;//用户协议
    private TextView yinsi;//隐私协议
    private RelativeLayout re_description;//关于软件
    private RelativeLayout re_recommend;//推荐软件
    private RelativeLayout re_update; //版本更新
    /**
     * Holds the recommend dialog; a new one replaces it on each tap of the recommend row, and
     * onDestroy dismisses it if one exists.
     */
    private AlertDialog alertDialog;
    //插入广告容器
    private ViewGroup container;
    /**
     * The ad view now in the container, kept so a newer load or onDestroy can destroy it.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;

    /**
     * Stays false in this class, so onADLoaded always adds and renders the ad it receives.
     */
    private boolean isPreloadVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();//隐藏标题栏
        }
        StatusColor(true);
        // The layout must be set before the findViewById calls that follow, which would return
        // null otherwise.
        setContentView(R.layout.activity_opinion);

        container = findViewById(R.id.container);

        initviewrun();// 初始化控件
        // 初始化变量
        isPreloadVideo = false;
        // Requested last, after container and isPreloadVideo are set, because onADLoaded reads
        // both.
        refreshAd();
    }

    // 初始化控件
    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        ig_logo = findViewById(R.id.ig_logo);
        tv_appname = findViewById(R.id.tv_appname);
        aboutVersion = findViewById(R.id.aboutVersion);
        fuwu = findViewById(R.id.fuwu);
        yinsi =  findViewById(R.id.yinsi);

        tv_appname.setText(AppUtils.getAppName(OpinionActivity.this));
        aboutVersion.setText(AppUtils.getVersionName(OpinionActivity.this));
        ig_logo.setImageBitmap(AppUtils.getBitmap(OpinionActivity.this));
        re_description = findViewById(R.id.re_description);
        re_recommend = findViewById(R.id.re_recommend);
        // The recommend and update rows use this activity's onClick; the other views get their own
        // anonymous listeners.
        re_recommend.setOnClickListener(this);
        re_update =  findViewById(R.id.re_update);
        re_update.setOnClickListener(this);
        fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpinionActivity.this, WebPolicyActivity.class);
                // Both policy links open WebPolicyActivity with the same two extras: privateRule
                // is false here for the user agreement and true below for the privacy page, and
                // url points into the app's assets.
                intent.putExtra("privateRule", false);
                intent.putExtra("url", "file:////android_asset/userRule.html");
                startActivity(intent);
            }
        });
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpinionActivity.this, WebPolicyActivity.class);
                intent.putExtra("privateRule", true);
                intent.putExtra("url", "file:////android_asset/privateRule.html");
                startActivity(intent);
            }
        });
        re_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpinionActivity.this, RecomentActivity.class);
                startActivity(intent);
            }
        });

        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only finishes this screen; the ad view is released later in onDestroy.
                finish();
            }
        });
    }

    // 状态栏全屏适配
    private void StatusColor(boolean isDark) {
        // The status bar flag is set on API 23 (M) and up, where it exists. The light status bar
        // flag makes the icons dark, for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android 6.0以上做状态栏-字体及图标变色
            if (isDark) {
                // setSystemUiVisibility replaces the whole flag value, so each branch leaves
                // exactly one state: the light-status-bar flag, or no flags at all.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏图标颜色变深
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//状态栏图标颜色变浅
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only from the share button inside the recommend dialog, which registers this
            // activity as its listener in the case below.
            case R.id.share_send:
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_TITLE, "分享："+getString(R.string.app_name) );
                share_intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)+"是一款非常实用的文字扫描app，快捷实现图片转文字："+ "进入app官方网站下载吧！");
                // The chooser lets the user pick the target app; if no activity can take the
                // intent, the catch shows a failure toast instead of crashing.
                share_intent = Intent.createChooser(share_intent, "请选择一个要发送的应用：");
                if (share_intent == null) {
                    return;
                }
                try {
                    startActivity(share_intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.re_recommend:
                // A fresh dialog is built on every tap; the field keeps only the latest so
                // onDestroy can dismiss it.
                alertDialog = new AlertDialog.Builder(this, R.style.setAlertDialog_style).create();
                alertDialog.setCancelable(true);
                alertDialog.show();
                Window window = alertDialog.getWindow();
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // The custom layout goes onto the window after show(), replacing the builder's
                // empty content; the share button exists only after this call, so its listener is
                // attached afterwards.
                window.setContentView(R.layout.dialog_shareapp);
                // 为分享按钮添加事件
                window.findViewById(R.id.share_send).setOnClickListener(this);

                break;

            // 版本更新
            case R.id.re_update:
                    // No version lookup happens; the toast just appends the installed version
                    // name.
                    Toast.makeText(this, "已是最新版本"+AppUtils.getVersionName(this), Toast.LENGTH_LONG).show();
                    break;
        }
    }

    private void refreshAd() {
        try {
            // Passing this as the listener routes every ad event to the callbacks below; if a
            // NumberFormatException is caught, the screen simply has no ad.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this); // 传入Activity
            // Asks for one ad; onADLoaded uses only the first entry of the list.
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
        // The old ad view is destroyed and the container emptied before the new one goes in, so at
        // most one ad is shown and held.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Expects at least one entry; get(0) on an empty list would throw
        // IndexOutOfBoundsException.
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    /**
     * A failed load leaves the container as it was.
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
        // Removes the view from the screen but keeps the field set, so onDestroy still destroys
        // it.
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
        // A recommend dialog still showing goes with the activity.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Releases the last loaded ad view, including one that was closed.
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
