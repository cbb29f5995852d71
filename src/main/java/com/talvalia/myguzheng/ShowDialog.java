package com.talvalia.myguzheng;

import android.content.Context;

/**
 * 确认取消框：标题显示在 FamilyDialog5 的 message 上，内容在 content 上
 */
public class ShowDialog {

    public void show(Context context, String title, String message, final OnBottomClickListener onBottomClickListener) {
        final FamilyDialog5 dialog = new FamilyDialog5(context);
        dialog.setMessage(title);
        dialog.setContent(message);
        dialog.setYesOnClickListener("确定", new FamilyDialog5.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                onBottomClickListener.positive();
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
        dialog.show();
    }

    public interface OnBottomClickListener {
        void positive();

        void negative();
    }
}
