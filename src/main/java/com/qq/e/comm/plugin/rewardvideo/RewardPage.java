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
        browser.getView().setOnTouchListener(new BrowserTouchListener(this));
        root.addView(browser.getView());
        hintView = new RewardHintView(activity);
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        closeView = new TextView(activity);
        closeView.setText("关闭");
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new CloseClickListener(this));
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.setContentView(root);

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

        root.post(new CountdownStarter(this));
        root.post(new ExposureTask(this));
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
        page.countdownTimer = new RewardCountdownTimer(page, getRewardSeconds(page) * 1000L, 500);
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

    static class BrowserTouchListener implements View.OnTouchListener {
        final RewardPage page;

        BrowserTouchListener(final RewardPage page) {
            this.page = page;
        }

        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            if (RewardPage.getAntiSpam(this.page) != null) {
                // Touches are recorded for anti-spam before being forwarded; the recorder may be
                // absent, so it is null-checked.
                RewardPage.getAntiSpam(this.page).recordTouch(motionEvent, true);
            }
            // The touch is passed to the browser view, and its result decides whether the event counts
            // as consumed.
            return RewardPage.getBrowser(this.page).getView().onTouchEvent(motionEvent);
        }
    }

    static class CountdownStarter implements Runnable {
        final RewardPage page;

        CountdownStarter(final RewardPage page) {
            this.page = page;
        }

        public void run() {
            // The timer is created lazily, so running this again reuses the existing timer.
            if (RewardPage.getCountdownTimer(this.page) == null) {
                RewardPage.createCountdownTimer(this.page);
            }
            // Once the reward is granted, the countdown is not restarted.
            if (!RewardPage.isRewarded(this.page)) {
                this.page.startCountdown();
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
            if (RewardPage.getAdData(this.page).isDialogEnabled()) {
                super.show();
            }
        }
    }

    static class RewardCountdownTimer extends CountdownTimer {
        final RewardPage page;

        RewardCountdownTimer(final RewardPage page, final long millisInFuture, final long interval) {
            super(millisInFuture, interval);
            this.page = page;
        }

        /**
         * The reward is marked granted first, even if the timer or browser is already gone and no
         * callbacks or report follow.
         */
        public void onFinish() {
            RewardPage.setRewarded(this.page, true);
            if (RewardPage.getCountdownTimer(this.page) != null && RewardPage.getBrowser(this.page) != null) {
                RewardPage.getRewardListener(this.page).onReward();
                RewardPage.getRewardListener(this.page).onComplete();
                RewardPage.setCountingDown(this.page, false);
                String format;
                // An empty configured format falls back to the built-in default.
                if (TextUtils.isEmpty(RewardPage.getRewardHintFormat(this.page))) {
                    format = "\u606d\u559c\u83b7\u5f97\u5956\u52b1";
                }
                else {
                    format = RewardPage.getRewardHintFormat(this.page);
                }
                final RewardHintView hintView = RewardPage.getHintView(this.page);
                // The reward seconds are passed as the single format argument, so a configured format
                // may contain one integer placeholder.
                hintView.setText(String.format(Locale.getDefault(), format, new Object[] { RewardPage.getRewardSeconds(this.page) }));
                RewardReporter.reportReward(RewardPageType.OPTION, RewardPage.getReportParams(this.page));
            }
        }

        public void onTick(final long millisUntilFinished) {
            String format;
            if (TextUtils.isEmpty(RewardPage.getCountdownHintFormat(this.page))) {
                format = "\u6d4f\u89c8\u9875\u9762 %d \u79d2\u53ef\u83b7\u5f97\u5956\u52b1";
            }
            else {
                format = RewardPage.getCountdownHintFormat(this.page);
            }
            // The remaining time is rounded to whole seconds, so 1400 ms shows 1 and 400 ms shows 0.
            // At 0 the reward text is shown here instead, before onFinish runs.
            final int round = Math.round(millisUntilFinished / 1000.0f);
            if (round > 0) {
                RewardPage.getHintView(this.page).setText(String.format(Locale.getDefault(), format, new Object[] { round }));
            }
            else {
                String rewardFormat;
                if (TextUtils.isEmpty(RewardPage.getRewardHintFormat(this.page))) {
                    rewardFormat = "\u606d\u559c\u83b7\u5f97\u5956\u52b1";
                }
                else {
                    rewardFormat = RewardPage.getRewardHintFormat(this.page);
                }
                RewardPage.getHintView(this.page).setText(String.format(Locale.getDefault(), rewardFormat, new Object[] { RewardPage.getRewardSeconds(this.page) }));
                // When the rounded value reaches 0, this marks the reward granted early without
                // calling the listener; onFinish still delivers onReward and onComplete.
                RewardPage.setRewarded(this.page, true);
                RewardPage.setCountingDown(this.page, false);
            }
            RewardPage.increaseTickCount(this.page);
            // the stay threshold is measured against the shorter of the stay and reward durations
            if (RewardPage.getTickCount(this.page) >= RewardPage.getStaySeconds(this.page) * 2 && RewardPage.getStaySeconds(this.page) < RewardPage.getRewardSeconds(this.page)) {
                RewardPage.onStayReached(this.page);
            }
            else if (RewardPage.getTickCount(this.page) >= RewardPage.getRewardSeconds(this.page) * 2 && RewardPage.getStaySeconds(this.page) >= RewardPage.getRewardSeconds(this.page)) {
                RewardPage.onStayReached(this.page);
            }
        }
    }

    static class CloseClickListener implements View.OnClickListener {
        final RewardPage page;

        CloseClickListener(final RewardPage page) {
            this.page = page;
        }

        public void onClick(final View view) {
            // The close action is reported only when a reporter exists. The listener is told before
            // the activity finishes.
            if (RewardPage.getActionReporter(this.page) != null) {
                RewardPage.getActionReporter(this.page).report(RewardPage.getPageParams(this.page), ActionType.CLOSE);
            }
            RewardPage.getRewardListener(this.page).onClose();
            RewardPage.getActivity(this.page).finish();
            RewardPage.reportEvent(this.page, 2050005, RewardPage.getPageParams(this.page));
        }
    }

    static class ContinueClickListener implements View.OnClickListener {
        final RewardPage page;

        ContinueClickListener(final RewardPage page) {
            this.page = page;
        }

        public void onClick(final View view) {
            // Dismissing the confirm dialog resumes the paused countdown before closing the dialog.
            RewardPage.getCountdownTimer(this.page).resume();
            RewardPage.getConfirmDialog(this.page).cancel();
        }
    }

    static class ExposureTask implements Runnable {
        final RewardPage page;

        ExposureTask(final RewardPage page) {
            this.page = page;
        }

        public void run() {
            // Exposure needs the browser's view, both for measuring the visible state and for building
            // the anti-spam info; without it nothing is reported.
            if (RewardPage.getBrowser(this.page) != null && RewardPage.getBrowser(this.page).getView() != null) {
                final String exposureUrl = RewardPage.getAdData(this.page).getExposureUrl();
                final ExposureParams params = new ExposureParams(RewardPage.getAdData(this.page).getPosId(), AdType.REWARD_PAGE, RewardPage.getAdData(this.page).getTraceId());
                final int scene = RewardPage.getAntiSpam(this.page).getConfig().getScene();
                // The anti-spam info is built from the browser view, the configured scene and the ad
                // id, and sent with the exposure report.
                final String antiSpamInfo = RewardPage.getAntiSpam(this.page).buildInfo(RewardPage.getBrowser(this.page).getView(), scene, RewardPage.getAdData(this.page).getAdId(), null);
                // Exposure state is read at the moment of reporting, so this should run after the view
                // is laid out.
                ExposureReporter.report(antiSpamInfo, ExposureChecker.getInstance().getExposureState(RewardPage.getBrowser(this.page).getView()), RewardPage.getAdData(this.page), params, exposureUrl, new ExposureCallback() {
                    @Override
                    public void onSuccess() {
                        GDTLogger.d("RewardPage exposure success");
                        // The extra exposure URL is pinged only after the main exposure succeeds, and
                        // only when it is non-empty.
                        final String extraUrl = RewardPage.getAdData(ExposureTask.this.page).getExtraExposureUrl();
                        if (!TextUtils.isEmpty(extraUrl)) {
                            PingUtil.ping(extraUrl);
                        }
                        RewardReporter.reportExposure(RewardPageType.OPTION, true, RewardPage.getReportParams(ExposureTask.this.page));
                    }

                    @Override
                    public void onFailure(final int code, final Exception ex) {
                        GDTLogger.e("RewardPage exposure error");
                        RewardReporter.reportExposure(RewardPageType.OPTION, false, RewardPage.getReportParams(ExposureTask.this.page));
                    }
                });
            }
        }
    }
}
