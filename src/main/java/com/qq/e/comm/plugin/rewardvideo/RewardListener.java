/*
 * RewardPage calls onReward then onComplete at countdown end, onClose on exit.
 */
package com.qq.e.comm.plugin.rewardvideo;

public interface RewardListener {
    void onReward();

    void onComplete();

    void onClose();
}
