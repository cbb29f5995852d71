package com.qq.e.comm.plugin.rewardvideo;

import android.text.TextUtils;

import com.qq.e.comm.plugin.rewardvideo.view.RewardHintView;
import com.qq.e.comm.plugin.util.CountdownTimer;

import java.util.Locale;

class RewardPage$5 extends CountdownTimer {
    final /* synthetic */ RewardPage page;

    RewardPage$5(final RewardPage page, final long millisInFuture, final long interval) {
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
