/*
 * Ad kinds; REWARD_PAGE tags the reward page's exposure parameters.
 */
package com.qq.e.comm.plugin.ad;

public enum AdType {
    REWARD_PAGE
}
