package com.qq.e.comm.plugin.rewardvideo;

import android.view.View;

class RewardPage$7 implements View.OnClickListener {
    final /* synthetic */ RewardPage page;

    RewardPage$7(final RewardPage page) {
        this.page = page;
    }

    public void onClick(final View view) {
        // Dismissing the confirm dialog resumes the paused countdown before closing the dialog.
        RewardPage.getCountdownTimer(this.page).resume();
        RewardPage.getConfirmDialog(this.page).cancel();
    }
}
