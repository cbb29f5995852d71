/*
 * Shows a consent dialog that cannot be cancelled, with the two bracketed titles in the message
 * turned into coloured links, unless the stored state already reads 6, in which case it returns
 * without showing anything. Taps on the links go to oneClick and twoClick, and the two buttons
 * report rule(true) or rule(false). Storing the answer is left to the caller; this class only
 * reads it.
 */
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
    /**
     * Created eagerly and holding no fields, so every getInstance call returns this one object and
     * calls share nothing.
     */
    private static final PolicyUtil policyUtil = new PolicyUtil();

    public static PolicyUtil getInstance() {
        return policyUtil;
    }

    public interface RuleListener {
        void rule(boolean isOk);

        void oneClick();

        void twoClick();
    }

    /**
     * The method references built before the dialog bind listener at once, so a null listener
     * fails there and no dialog is shown.
     */
    public void showRuleDialog(Activity activity, String title, String content, int colorRes, final RuleListener listener) {
        // A missing key reads as 0, so only the exact value 6 skips the dialog; any other value
        // shows it again.
        if (activity.getSharedPreferences("wujay", Context.MODE_PRIVATE).getInt("mstate", 0) == 6) {
            return;
        }
        // Resolved once from the resource id to a colour int, then shared by both link spans.
        int color = ContextCompat.getColor(activity, colorRes);
        SpannableString text = new SpannableString(content);
        link(text, "《用户协议》", color, listener::oneClick);
        link(text, "《隐私政策》", color, listener::twoClick);

        // Not cancellable, so the back key and outside taps leave it open; pressing one of the two
        // buttons is the only way to close it.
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

    /** The word becomes a link in the given colour. */
    private static void link(SpannableString text, String word, final int color, final Runnable onClick) {
        // Only the first occurrence of the word is marked; the span runs from start up to start
        // plus the word's length, exclusive on both ends.
        int start = text.toString().indexOf(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
