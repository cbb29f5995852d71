package com.qq.e.comm.plugin.util;

import com.qq.e.comm.util.GDTLogger;

/** Plain stand-in for the ad network's URL pinger (an ad service, not rebuilt): logs the URL. */
public class PingUtil {
    public static void ping(String url) {
        GDTLogger.d("ping " + url);
    }
}
