package com.qq.e.comm.plugin.rewardvideo;

import android.content.Context;

import com.qq.e.comm.plugin.dialog.base.BaseDialog;

class RewardPage$4 extends BaseDialog {
    final /* synthetic */ RewardPage page;

    RewardPage$4(final RewardPage page, final Context context) {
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
