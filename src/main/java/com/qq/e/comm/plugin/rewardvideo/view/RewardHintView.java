/*
 * TextView subclass with no additions; RewardPage shows countdown and reward text in it.
 */
package com.qq.e.comm.plugin.rewardvideo.view;

import android.content.Context;
import android.widget.TextView;

public class RewardHintView extends TextView {
    public RewardHintView(Context context) {
        super(context);
    }
}
