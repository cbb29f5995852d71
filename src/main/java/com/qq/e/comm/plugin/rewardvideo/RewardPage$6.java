package com.qq.e.comm.plugin.rewardvideo;

import android.view.View;

import com.qq.e.comm.plugin.action.ActionType;

class RewardPage$6 implements View.OnClickListener {
    final /* synthetic */ RewardPage page;

    RewardPage$6(final RewardPage page) {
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
