/*
 * Robolectric tests of the consent dialog that Main shows when it starts. Each test gets a fresh
 * Main through setup and takes the latest shown dialog as the consent box. The test drives that
 * box through its buttons or through the clickable spans in its message. Agreeing is checked
 * through the stored mstate value and the menu that follows, disagreeing through Main finishing,
 * and the privacy link by building the page it starts.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first launch asks for consent; its links open the policy pages. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    /**
     * JUnit makes a new instance for each test, so these fields run once per test, and their order
     * matters: Main has to show its dialog before getLatestDialog can return it.
     */
    private final Main main = Robolectric.buildActivity(Main.class).setup().get();
    private final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

    private ClickableSpan link(String word) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        // The first place the word occurs sets the range, and the first span that overlaps it is
        // returned, so the word should sit inside exactly one link.
        int at = text.toString().indexOf(word);
        return text.getSpans(at, at + word.length(), ClickableSpan.class)[0];
    }

    private void click(int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper, such as the dismissal, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeStoresConsentAndSetsUpTheMenu() {
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        TextPaint paint = new TextPaint();
        // A fresh TextPaint means the colour read back comes only from the span's updateDrawState.
        link("《用户协议》").updateDrawState(paint);
        assertEquals(main.getResources().getColor(R.color.music_HQ), paint.getColor());
        link("《用户协议》").onClick(message);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPolicyActivity.class.getName(), page.getComponent().getClassName());
        // The match is exact, so the four slashes after file: have to match the extra character
        // for character.
        assertEquals("file:////android_asset/userRule.html", page.getStringExtra("url"));

        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The default of 0 means an unset key reads the same as a stored 0, which is what the
        // disagree test depends on.
        assertEquals(6, main.getSharedPreferences("wujay", 0).getInt("mstate", 0));
        // This click checks that the menu got its handlers on the agree path.
        main.findViewById(R.id.mlianxi).performClick();
        assertEquals(PracticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesMain() {
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        assertEquals(0, main.getSharedPreferences("wujay", 0).getInt("mstate", 0));
    }

    @Test
    public void privacyLinkShowsThePrivacyPageUntilBack() {
        link("《隐私政策》").onClick(dialog.findViewById(android.R.id.message));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent is replayed into a real WebPolicyActivity, so its title and url come
        // from the extras that Main put in.
        WebPolicyActivity page = Robolectric.buildActivity(WebPolicyActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertEquals("file:////android_asset/privateRule.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.no_back).performClick();
        assertTrue(page.isFinishing());
    }
}
