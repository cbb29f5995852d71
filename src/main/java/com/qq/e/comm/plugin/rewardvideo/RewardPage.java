package com.qq.e.comm.plugin.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.plugin.action.ActionReporter;
import com.qq.e.comm.plugin.antispam.AntiSpam;
import com.qq.e.comm.plugin.rewardvideo.view.RewardHintView;
import com.qq.e.comm.plugin.util.CountdownTimer;
import com.qq.e.comm.util.GDTLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The reward page: the ad's web page, browsed for the reward seconds to earn the reward. Its parts
 * are the top-level classes RewardPage$2 .. RewardPage$8, so this class holds no anonymous classes
 * (javac would name them RewardPage$1, RewardPage$2, ...).
 */
public class RewardPage {
    private static final int ANTI_SPAM_SCENE = 1;

    private final Activity activity;
    private final AdData adData;
    private final RewardListener rewardListener;
    private final AntiSpam antiSpam = new AntiSpam(ANTI_SPAM_SCENE);
    private final ActionReporter actionReporter = new ActionReporter();
    private final Map<String, String> reportParams = new HashMap<>();
    private final Map<String, String> pageParams;
    private Browser browser;
    private final RewardHintView hintView;
    private final TextView closeView;
    private final Dialog confirmDialog;
    private CountdownTimer countdownTimer;
    private boolean rewarded;
    private boolean countingDown;
    private int tickCount;

    public RewardPage(Activity activity, AdData adData, RewardListener rewardListener) {
        this.activity = activity;
        this.adData = adData;
        this.rewardListener = rewardListener;
        reportParams.put("posId", adData.getPosId());
        reportParams.put("adId", adData.getAdId());
        reportParams.put("traceId", adData.getTraceId());
        pageParams = new HashMap<>(reportParams);
        pageParams.put("url", adData.getUrl());

        FrameLayout root = new FrameLayout(activity);
        browser = new Browser(activity, adData.getUrl());
        browser.getView().setOnTouchListener(new RewardPage$2(this));
        root.addView(browser.getView());
        hintView = new RewardHintView(activity);
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        closeView = new TextView(activity);
        closeView.setText("关闭");
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new RewardPage$6(this));
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.setContentView(root);

        confirmDialog = new RewardPage$4(this, activity);
        // Only its button leaves it, so the countdown is paused only while it shows.
        confirmDialog.setCancelable(false);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText("浏览未满时长，离开将无法获得奖励");
        box.addView(message);
        Button goOn = new Button(activity);
        goOn.setText("继续浏览");
        goOn.setOnClickListener(new RewardPage$7(this));
        box.addView(goOn);
        confirmDialog.setContentView(box);

        root.post(new RewardPage$3(this));
        root.post(new RewardPage$8(this));
    }

    /** The host activity's back key: while counting down it asks first, if the ad data lets it. */
    public void onBackPressed() {
        if (countingDown) {
            countdownTimer.pause();
            confirmDialog.show();
        }
        if (!confirmDialog.isShowing()) {
            closeView.performClick();
        }
    }

    /** The host activity is destroyed: the countdown stops and the timer and browser go, so no reward follows. */
    public void onDestroy() {
        confirmDialog.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        browser.getView().destroy();
        browser = null;
    }

    void startCountdown() {
        countingDown = true;
        countdownTimer.start();
    }

    static AntiSpam getAntiSpam(RewardPage page) {
        return page.antiSpam;
    }

    static Browser getBrowser(RewardPage page) {
        return page.browser;
    }

    static CountdownTimer getCountdownTimer(RewardPage page) {
        return page.countdownTimer;
    }

    static void createCountdownTimer(RewardPage page) {
        page.countdownTimer = new RewardPage$5(page, getRewardSeconds(page) * 1000L, 500);
    }

    static boolean isRewarded(RewardPage page) {
        return page.rewarded;
    }

    static void setRewarded(RewardPage page, boolean rewarded) {
        page.rewarded = rewarded;
    }

    static AdData getAdData(RewardPage page) {
        return page.adData;
    }

    static RewardListener getRewardListener(RewardPage page) {
        return page.rewardListener;
    }

    static void setCountingDown(RewardPage page, boolean countingDown) {
        page.countingDown = countingDown;
    }

    static String getRewardHintFormat(RewardPage page) {
        return page.adData.getRewardHintFormat();
    }

    static String getCountdownHintFormat(RewardPage page) {
        return page.adData.getCountdownHintFormat();
    }

    static RewardHintView getHintView(RewardPage page) {
        return page.hintView;
    }

    static int getRewardSeconds(RewardPage page) {
        return page.adData.getRewardSeconds();
    }

    static int getStaySeconds(RewardPage page) {
        return page.adData.getStaySeconds();
    }

    static int getTickCount(RewardPage page) {
        return page.tickCount;
    }

    static void increaseTickCount(RewardPage page) {
        page.tickCount++;
    }

    /** Stayed long enough: the close control shows. */
    static void onStayReached(RewardPage page) {
        page.closeView.setVisibility(View.VISIBLE);
    }

    static Map<String, String> getReportParams(RewardPage page) {
        return page.reportParams;
    }

    static Map<String, String> getPageParams(RewardPage page) {
        return page.pageParams;
    }

    static ActionReporter getActionReporter(RewardPage page) {
        return page.actionReporter;
    }

    static Activity getActivity(RewardPage page) {
        return page.activity;
    }

    static void reportEvent(RewardPage page, int eventId, Map<String, String> params) {
        GDTLogger.d("event " + eventId + " " + params);
    }

    static Dialog getConfirmDialog(RewardPage page) {
        return page.confirmDialog;
    }

    /** The browser: a WebView showing the ad's page. */
    static class Browser {
        private final WebView view;

        Browser(Context context, String url) {
            view = new WebView(context);
            view.setWebViewClient(new WebViewClient());
            view.loadUrl(url);
        }

        WebView getView() {
            return view;
        }
    }
}
