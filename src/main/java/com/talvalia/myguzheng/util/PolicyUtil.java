package com.talvalia.myguzheng.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 隐私政策弹窗：同意后（Main 在 "wujay" 里存 mstate=6）不再弹出
 */
public class PolicyUtil {
    private static final PolicyUtil policyUtil = new PolicyUtil();

    public static PolicyUtil getInstance() {
        return policyUtil;
    }

    public interface RuleListener {
        void rule(boolean isOk);

        void oneClick();

        void twoClick();
    }

    public void showRuleDialog(Activity activity, String title, String content, int colorRes, final RuleListener listener) {
        if (activity.getSharedPreferences("wujay", Context.MODE_PRIVATE).getInt("mstate", 0) == 6) {
            return;
        }
        final int color = ContextCompat.getColor(activity, colorRes);
        SpannableString text = new SpannableString(content);
        int one = content.indexOf("《用户协议》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.oneClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        }, one, one + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int two = content.indexOf("《隐私政策》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.twoClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        }, two, two + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(true);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(false);
                    }
                })
                .show();
        //链接可点击
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
