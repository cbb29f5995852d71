package com.qq.e.comm.plugin.rewardvideo;

import com.qq.e.comm.util.GDTLogger;

import java.util.Map;

/** Plain stand-in for the ad network's reward page reporter (an ad service, not rebuilt): logs. */
public class RewardReporter {
    public static void reportReward(RewardPageType type, Map<String, String> params) {
        GDTLogger.d("reportReward " + type + " " + params);
    }

    public static void reportExposure(RewardPageType type, boolean success, Map<String, String> params) {
        GDTLogger.d("reportExposure " + type + " " + success + " " + params);
    }
}
