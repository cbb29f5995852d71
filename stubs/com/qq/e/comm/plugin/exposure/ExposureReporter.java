package com.qq.e.comm.plugin.exposure;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.plugin.exposure.callback.ExposureCallback;
import com.qq.e.comm.util.GDTLogger;

/**
 * Plain stand-in for the ad network's exposure reporter (an ad service, not rebuilt): logs the
 * report; succeeds when there is a URL to report to.
 */
public class ExposureReporter {
    public static void report(String antiSpamInfo, int exposureState, AdData adData, ExposureParams params,
                              final String url, final ExposureCallback callback) {
        GDTLogger.d("exposure " + url + " state=" + exposureState + " posId=" + params.posId + " type="
                + params.adType + " traceId=" + params.traceId + " antiSpam=" + antiSpamInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    callback.onFailure(1, new IllegalArgumentException("empty exposure url"));
                } else {
                    callback.onSuccess();
                }
            }
        });
    }
}
