package com.qq.e.comm.plugin.action;

import com.qq.e.comm.util.GDTLogger;

import java.util.Map;

/** Plain stand-in for the ad network's action reporter (an ad service, not rebuilt): logs the action. */
public class ActionReporter {
    public void report(Map<String, String> params, ActionType type) {
        GDTLogger.d("action " + type + " " + params);
    }
}
