package com.qq.e.comm.plugin.rewardvideo;

import android.view.MotionEvent;
import android.view.View;

class RewardPage$2 implements View.OnTouchListener {
    final /* synthetic */ RewardPage page;

    RewardPage$2(final RewardPage page) {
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
