package com.qq.e.ads.nativ;

/** Plain stand-in for the ad SDK's ADSize (an ad service, not rebuilt): the size asked for an ad. */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
