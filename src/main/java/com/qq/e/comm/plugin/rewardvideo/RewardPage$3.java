package com.qq.e.comm.plugin.rewardvideo;

class RewardPage$3 implements Runnable {
    final /* synthetic */ RewardPage page;

    RewardPage$3(final RewardPage page) {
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
