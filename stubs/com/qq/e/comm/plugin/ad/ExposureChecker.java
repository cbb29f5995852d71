package com.qq.e.comm.plugin.ad;

import android.view.View;

/** Plain stand-in for the ad network's exposure checker (an ad service, not rebuilt): 1 when the view is shown. */
public class ExposureChecker {
    private static final ExposureChecker INSTANCE = new ExposureChecker();

    public static ExposureChecker getInstance() {
        return INSTANCE;
    }

    public int getExposureState(View view) {
        return view.isShown() ? 1 : 0;
    }
}
