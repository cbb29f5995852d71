/*
 * Shows an ad's web page as the host activity's content, with a hint line and a hidden close
 * control, and counts down the ad's reward seconds in 500 ms ticks. The constructor builds the
 * views and posts two tasks: one creates and starts the timer, the other reports the page's
 * exposure with anti-spam info. Ticks update the hint and, past the stay threshold, reveal the
 * close control; the finish calls onReward and onComplete and reports the reward. The back key
 * pauses the timer behind a confirm dialog whose button resumes it, and once the host calls
 * onDestroy the finish sends nothing.
 */
package com.qq.e.comm.plugin.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.qq.e.comm.plugin.action.ActionType;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.ad.ExposureChecker;
import com.qq.e.comm.plugin.antispam.AntiSpam;
import com.qq.e.comm.plugin.dialog.base.BaseDialog;
import com.qq.e.comm.plugin.exposure.ExposureParams;
import com.qq.e.comm.plugin.exposure.ExposureReporter;
import com.qq.e.comm.plugin.exposure.callback.ExposureCallback;
import com.qq.e.comm.plugin.rewardvideo.view.RewardHintView;
import com.qq.e.comm.plugin.util.CountdownTimer;
import com.qq.e.comm.plugin.util.PingUtil;
import com.qq.e.comm.util.GDTLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The reward page: the ad's web page, browsed for the reward seconds to earn the reward.
 */
public class RewardPage {
    private static final int ANTI_SPAM_SCENE = 1;

    private final Activity activity;
    private final AdData adData;
    private final RewardListener rewardListener;
    private final AntiSpam antiSpam = new AntiSpam(ANTI_SPAM_SCENE);
    private final ActionReporter actionReporter = new ActionReporter();
    /**
     * Ids sent with reward and exposure reports; pageParams copies them and adds the url for the
     * close action and event log.
     */
    private final Map<String, String> reportParams = new HashMap<>();
    private final Map<String, String> pageParams;
    /**
     * Nulled by onDestroy; onFinish and ExposureTask test for null, so a destroyed page reports
     * nothing.
     */
    Browser browser;
    final RewardHintView hintView;
    private final TextView closeView;
    final Dialog confirmDialog;
    /**
     * Made by CountdownStarter; onDestroy cancels and nulls it, which onFinish checks before
     * rewarding.
     */
    private CountdownTimer countdownTimer;
    /**
     * Set when the countdown ends, in onFinish or by a tick with under half a second left;
     * CountdownStarter then does not start it.
     */
    private boolean rewarded;
    /**
     * True from startCountdown until the reward; onBackPressed pauses and asks only while it
     * holds.
     */
    private boolean countingDown;
    /**
     * Number of onTick calls; at the 500 ms interval each stands for half a second of browsing.
     */
    private int tickCount;

    /**
     * Must run on the main thread with a live activity, since it replaces the activity's content
     * view and builds the dialog on it.
     */
    public RewardPage(Activity activity, AdData adData, RewardListener rewardListener) {
        this.activity = activity;
        this.adData = adData;
        this.rewardListener = rewardListener;
        reportParams.put("posId", adData.getPosId());
        reportParams.put("adId", adData.getAdId());
        reportParams.put("traceId", adData.getTraceId());
        // Copied after the three ids are in, so pageParams gets them plus url while reportParams
        // never holds url.
        pageParams = new HashMap<>(reportParams);
        pageParams.put("url", adData.getUrl());

        FrameLayout root = new FrameLayout(activity);
        browser = new Browser(activity, adData.getUrl());
        // Every touch on the page passes the anti-spam recorder before the WebView sees it.
        browser.getView().setOnTouchListener(new BrowserTouchListener(this));
        root.addView(browser.getView());
        hintView = new RewardHintView(activity);
        // Added after the browser, so the FrameLayout draws the hint over the page.
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        closeView = new TextView(activity);
        closeView.setText("关闭");
        // Stays hidden until onStayReached; onBackPressed can still run its listener through
        // performClick while hidden.
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new CloseClickListener(this));
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.setContentView(root);

        // Built on the host activity; onBackPressed shows it and ContinueClickListener closes it.
        confirmDialog = new ConfirmDialog(this, activity);
        // Only its button leaves it, so the countdown is paused only while it shows.
        confirmDialog.setCancelable(false);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText("浏览未满时长，离开将无法获得奖励");
        box.addView(message);
        Button goOn = new Button(activity);
        goOn.setText("继续浏览");
        goOn.setOnClickListener(new ContinueClickListener(this));
        box.addView(goOn);
        confirmDialog.setContentView(box);

        // Both tasks run later on the main thread in post order: the timer starts first, then
        // exposure is reported.
        root.post(new CountdownStarter(this));
        root.post(new ExposureTask(this));
    }

    /** The host activity's back key: while counting down it asks first, if the ad data lets it. */
    public void onBackPressed() {
        // Pausing first keeps the time left while the dialog asks; show() does nothing when the ad
        // data turns the dialog off.
        if (countingDown) {
            countdownTimer.pause();
            confirmDialog.show();
        }
        // Reached when not counting down or when the dialog is off: the close path runs at once,
        // leaving the timer paused while the activity finishes.
        if (!confirmDialog.isShowing()) {
            closeView.performClick();
        }
    }

    /** The host activity is destroyed: the countdown stops and the timer and browser go, so no reward follows. */
    public void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        confirmDialog.dismiss();
        if (countdownTimer != null) {
            // Cancel removes the pending tick, so neither onTick nor onFinish runs after this.
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Nulling browser after destroy() is what onFinish and ExposureTask test for.
        browser.getView().destroy();
        browser = null;
    }

    void startCountdown() {
        // Needs createCountdownTimer to have run, since start is called on the timer field.
        countingDown = true;
        countdownTimer.start();
    }

    void createCountdownTimer() {
        // Seconds to milliseconds as a long: 15 reward seconds give 15000 ms, about 30 ticks of
        // 500 ms.
        countdownTimer = new RewardCountdownTimer(this, adData.getRewardSeconds() * 1000L, 500);
    }

    /** Stayed long enough: the close control shows. */
    void onStayReached() {
        // Called on every tick past the threshold; setting VISIBLE again changes nothing.
        closeView.setVisibility(View.VISIBLE);
    }

    void reportEvent(int eventId, Map<String, String> params) {
        // Only writes the event id and parameters to the debug log.
        GDTLogger.d("event " + eventId + " " + params);
    }

    /** The browser: a WebView showing the ad's page. */
    static class Browser {
        private final WebView view;

        Browser(Context context, String url) {
            view = new WebView(context);
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            view.setWebViewClient(new WebViewClient());
            view.loadUrl(url);
        }

        WebView getView() {
            return view;
        }
    }

    static class BrowserTouchListener implements View.OnTouchListener {
        final RewardPage page;

        BrowserTouchListener(final RewardPage page) {
            this.page = page;
        }

        /**
         * Records the touch, then gives it to the WebView and returns whether the WebView consumed
         * it.
         */
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            if (page.antiSpam != null) {
                page.antiSpam.recordTouch(motionEvent, true);
            }
            return page.browser.getView().onTouchEvent(motionEvent);
        }
    }

    static class CountdownStarter implements Runnable {
        final RewardPage page;

        CountdownStarter(final RewardPage page) {
            this.page = page;
        }

        public void run() {
            // The timer is made once; an existing one is reused.
            if (page.countdownTimer == null) {
                page.createCountdownTimer();
            }
            // An already earned reward is not counted down again.
            if (!page.rewarded) {
                page.startCountdown();
            }
        }
    }

    static class ConfirmDialog extends BaseDialog {
        final RewardPage page;

        ConfirmDialog(final RewardPage page, final Context context) {
            super(context);
            this.page = page;
        }

        @Override
        public void show() {
            // With the dialog off, isShowing stays false, which sends onBackPressed down the close
            // path.
            if (page.adData.isDialogEnabled()) {
                super.show();
            }
        }
    }

    /**
     * Drives the page from the timer: hint text and close control on each tick, reward delivery at
     * the end.
     */
    static class RewardCountdownTimer extends CountdownTimer {
        final RewardPage page;

        RewardCountdownTimer(final RewardPage page, final long millisInFuture, final long interval) {
            super(millisInFuture, interval);
            this.page = page;
        }

        public void onFinish() {
            // Marked earned before the check, so rewarded is true even for a destroyed page.
            page.rewarded = true;
            // Both fields are null only after onDestroy, so a destroyed page gets no listener
            // calls or reward report.
            if (page.countdownTimer != null && page.browser != null) {
                page.rewardListener.onReward();
                page.rewardListener.onComplete();
                page.countingDown = false;
                String format;
                // A null or empty format from the ad data falls back to the built-in text.
                if (TextUtils.isEmpty(page.adData.getRewardHintFormat())) {
                    format = "\u606d\u559c\u83b7\u5f97\u5956\u52b1";
                }
                else {
                    format = page.adData.getRewardHintFormat();
                }
                // Reward seconds are the format argument, so a format with %d shows 15 for a 15 s
                // reward; a format without a specifier ignores it.
                page.hintView.setText(String.format(Locale.getDefault(), format, page.adData.getRewardSeconds()));
                RewardReporter.reportReward(RewardPageType.OPTION, page.reportParams);
            }
        }

        public void onTick(final long millisUntilFinished) {
            String format;
            if (TextUtils.isEmpty(page.adData.getCountdownHintFormat())) {
                format = "\u6d4f\u89c8\u9875\u9762 %d \u79d2\u53ef\u83b7\u5f97\u5956\u52b1";
            }
            else {
                format = page.adData.getCountdownHintFormat();
            }
            // Nearest second: 14600 ms shows 15, 1400 ms shows 1, and under 500 ms gives 0.
            final int round = Math.round(millisUntilFinished / 1000.0f);
            if (round > 0) {
                page.hintView.setText(String.format(Locale.getDefault(), format, round));
            }
            else {
                // Under half a second left counts as done here; onReward still comes only from
                // onFinish, on the next run.
                String rewardFormat;
                if (TextUtils.isEmpty(page.adData.getRewardHintFormat())) {
                    rewardFormat = "\u606d\u559c\u83b7\u5f97\u5956\u52b1";
                }
                else {
                    rewardFormat = page.adData.getRewardHintFormat();
                }
                page.hintView.setText(String.format(Locale.getDefault(), rewardFormat, page.adData.getRewardSeconds()));
                page.rewarded = true;
                page.countingDown = false;
            }
            // The first tick comes at once, so tick n falls at (n-1) x 0.5 s: stay 5 and reward 15
            // show the close control at tick 10, about 4.5 s in; stay 20 and reward 15, at tick
            // 30.
            page.tickCount++;
            // the stay threshold is measured against the shorter of the stay and reward durations
            if (page.tickCount >= page.adData.getStaySeconds() * 2 && page.adData.getStaySeconds() < page.adData.getRewardSeconds()) {
                page.onStayReached();
            }
            else if (page.tickCount >= page.adData.getRewardSeconds() * 2 && page.adData.getStaySeconds() >= page.adData.getRewardSeconds()) {
                page.onStayReached();
            }
        }
    }

    static class CloseClickListener implements View.OnClickListener {
        final RewardPage page;

        CloseClickListener(final RewardPage page) {
            this.page = page;
        }

        public void onClick(final View view) {
            // Reports the close action with pageParams, the ids plus url, before the listener and
            // finish.
            if (page.actionReporter != null) {
                page.actionReporter.report(page.pageParams, ActionType.CLOSE);
            }
            page.rewardListener.onClose();
            // Finishing does not stop the timer; that waits for the host's onDestroy.
            page.activity.finish();
            // finish() only schedules the activity's end, so this log still runs.
            page.reportEvent(2050005, page.pageParams);
        }
    }

    static class ContinueClickListener implements View.OnClickListener {
        final RewardPage page;

        ContinueClickListener(final RewardPage page) {
            this.page = page;
        }

        public void onClick(final View view) {
            // Resume before closing; resume does nothing if the timer is already running.
            page.countdownTimer.resume();
            // cancel() also dismisses, and setCancelable(false) blocks only back and outside
            // touches, not this call.
            page.confirmDialog.cancel();
        }
    }

    static class ExposureTask implements Runnable {
        final RewardPage page;

        ExposureTask(final RewardPage page) {
            this.page = page;
        }

        public void run() {
            // Skipped when the page was destroyed before this posted task ran.
            if (page.browser != null && page.browser.getView() != null) {
                final String exposureUrl = page.adData.getExposureUrl();
                final ExposureParams params = new ExposureParams(page.adData.getPosId(), AdType.REWARD_PAGE, page.adData.getTraceId());
                // The scene is read from the anti-spam config and passed to buildInfo with the
                // WebView and ad id.
                final int scene = page.antiSpam.getConfig().getScene();
                final String antiSpamInfo = page.antiSpam.buildInfo(page.browser.getView(), scene, page.adData.getAdId(), null);
                // The exposure state is taken from the WebView when this task runs; the callback
                // outcome picks which report follows.
                ExposureReporter.report(antiSpamInfo, ExposureChecker.getInstance().getExposureState(page.browser.getView()), page.adData, params, exposureUrl, new ExposureCallback() {
                    @Override
                    public void onSuccess() {
                        GDTLogger.d("RewardPage exposure success");
                        final String extraUrl = page.adData.getExtraExposureUrl();
                        // The extra exposure URL is pinged only on success and only if the ad data
                        // has one.
                        if (!TextUtils.isEmpty(extraUrl)) {
                            PingUtil.ping(extraUrl);
                        }
                        RewardReporter.reportExposure(RewardPageType.OPTION, true, page.reportParams);
                    }

                    @Override
                    public void onFailure(final int code, final Exception ex) {
                        GDTLogger.e("RewardPage exposure error");
                        // The code and exception go unused; only a false outcome is reported.
                        RewardReporter.reportExposure(RewardPageType.OPTION, false, page.reportParams);
                    }
                });
            }
        }
    }
}
