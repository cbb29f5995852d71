/*
 * ShowDialog subclass; show6 passes every argument to show unchanged.
 */
package com.talvalia.myguzheng;

import android.content.Context;

/**
 * 分享任务的权限说明框
 */
public class ShowDialog3 extends ShowDialog {

    public void show6(Context context, String title, String message, OnBottomClickListener onBottomClickListener) {
        show(context, title, message, onBottomClickListener);
    }
}
