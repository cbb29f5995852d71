/*
 * Builds and shows a new FamilyDialog5 on each call and maps its two buttons and its cancel to the
 * caller's positive and negative callbacks.
 */
package com.talvalia.myguzheng;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认取消框：标题显示在 FamilyDialog5 的 message 上，内容在 content 上
 */
public class ShowDialog {

    /**
     * onBottomClickListener is used without a null check, so a caller must pass one.
     */
    public void show(Context context, String title, String message, final OnBottomClickListener onBottomClickListener) {
        final FamilyDialog5 dialog = new FamilyDialog5(context);
        dialog.setMessage(title);
        dialog.setContent(message);
        dialog.setYesOnClickListener("确定", new FamilyDialog5.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                onBottomClickListener.positive();
                // dismiss() does not fire the cancel listener, so a button press reports only
                // once.
                dialog.dismiss();
            }
        });
        dialog.setNoOnClickListener("取消", new FamilyDialog5.onNoClickListener() {
            @Override
            public void onNoClick() {
                onBottomClickListener.negative();
                dialog.dismiss();
            }
        });
        // Back or a touch outside ends the dialog as its 取消 does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onBottomClickListener.negative();
            }
        });
        dialog.show();
    }

    /**
     * Each way out of a shown dialog reports one of these.
     */
    public interface OnBottomClickListener {
        void positive();

        void negative();
    }
}
