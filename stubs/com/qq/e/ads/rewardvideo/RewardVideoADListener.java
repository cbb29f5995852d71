package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/** Plain stand-in for the ad SDK's RewardVideoADListener (an ad service, not rebuilt). */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
