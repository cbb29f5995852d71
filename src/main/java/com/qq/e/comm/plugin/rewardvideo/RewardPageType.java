/*
 * Page type passed to RewardReporter for RewardPage's reward and exposure reports.
 */
package com.qq.e.comm.plugin.rewardvideo;

public enum RewardPageType {
    OPTION
}
