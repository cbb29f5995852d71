/*
 * Shows the screen opened from OpinionActivity's description row, with a back button and one
 * banner ad. onCreate sets the window and status bar, inflates activity_reconment, wires the back
 * button and then requests the ad; the SDK callbacks place it in the container, and onDestroy
 * destroys the held ad view.
 */
package com.talvalia.myguzheng;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class RecomentActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    private RelativeLayout nohvae_back;
    // 插入广告容器
    private ViewGroup container;
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;

    /**
     * Stays false, so onADLoaded always shows the ad it receives.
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
        setContentView(R.layout.activity_reconment);

        container = findViewById(R.id.container);
        initviewrun();
        // 初始化变量
        isPreloadVideo = false;
    // Requested after container and isPreloadVideo are set, because onADLoaded reads both.
    refreshAd();
    }
    private void initviewrun() {
        // Looks up the no_back id, the same id OpinionActivity uses for its back button.
        nohvae_back = findViewById(R.id.no_back);
        nohvae_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
       }
        });

    }
    // 状态栏全屏适配
    private void StatusColor(boolean isDark) {
        // From M (API 23) up, the status bar icons turn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android 6.0以上做状态栏-字体图标变色
            if (isDark) {
                // setSystemUiVisibility replaces the whole flag value, so the else branch clears
                // every system UI flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏图标颜色变深
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//状态栏图标颜色变浅
            }
        }
    }

    private void refreshAd() {
        try {
            // This activity is the listener, so every ad event arrives at the callbacks below; if
            // a NumberFormatException is caught, no ad appears.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this); // 传入Activity
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    // 请求用来创建广告的参数
    private ADSize getMyADSize() {
        return new ADSize(500, 70);
    }

    // 广告加载完成后放入容器并渲染
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The older ad view is destroyed and the container emptied before adding the new one,
        // keeping a single ad on screen.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Expects a non-empty list; get(0) on an empty one would throw.
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }

    }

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
        // Detaches the view but keeps the field, so onDestroy still destroys it.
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
        if (nativeExpressADView != null) {
            // Releases the last ad view held, closed or not.
            nativeExpressADView.destroy();
        }
    }

    // 设置广告位置
    private String getPosId() {
        return "YOUR_POS_ID";
    }
}
