/*
 * Plain Dialog subclass; RewardPage's confirm dialog builds on it.
 */
package com.qq.e.comm.plugin.dialog.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
