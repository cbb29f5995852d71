package com.qq.e.comm.util;

import android.util.Log;

/** Plain stand-in for the ad SDK's GDTLogger (an ad service, not rebuilt): writes to android.util.Log. */
public class GDTLogger {
    private static final String TAG = "GDTLogger";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
