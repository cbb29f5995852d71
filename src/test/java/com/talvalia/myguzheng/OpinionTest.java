/*
 * Exercises the settings screen opened from Main's mset row. It checks the app name, version and
 * logo, the agreement page, the about page, the update toast, and sharing through a chooser,
 * including the toast shown when no app can take the share.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings / about screen opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class OpinionTest {
    /**
     * A field initializer runs for each test instance, so every test gets a new screen built from
     * the intent that Main starts.
     */
    private final OpinionActivity opinion =
            Robolectric.buildActivity(OpinionActivity.class, MenuTest.open(R.id.mset)).setup().get();

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private Intent click(int id) {
        opinion.findViewById(id).performClick();
        return shadowOf(opinion).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) opinion.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAppAndOpensItsPages() {
        assertEquals("古筝", text(R.id.tv_appname));
        assertEquals("1.0", text(R.id.aboutVersion));
        assertNotNull(((ImageView) opinion.findViewById(R.id.ig_logo)).getDrawable());

        // The fuwu row opens the web policy page with the user agreement title.
        WebPolicyActivity agreement = Robolectric.buildActivity(WebPolicyActivity.class, click(R.id.fuwu)).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(RecomentActivity.class.getName(), click(R.id.re_description).getComponent().getClassName());
        // The update row starts no activity; it only shows the version toast.
        click(R.id.re_update);
        assertEquals("已是最新版本1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendSharesTheAppText() {
        click(R.id.re_recommend);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_send).performClick();
        // The started intent is a chooser whose EXTRA_INTENT wraps the text/plain send intent.
        Intent chooser = shadowOf(opinion).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("古筝"));
    }

    @Test
    public void recommendWithNoAppToTakeItToasts() {
        // With activity checking on, Robolectric makes startActivity throw
        // ActivityNotFoundException when nothing resolves the intent, which drives the screen to
        // its failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.re_recommend);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_send).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
