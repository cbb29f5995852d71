/*
 * Checks that back on Main shows the exit panel and its cancel button hides it, and that the about
 * page opens from settings and closes from its back button.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Main's exit panel and the about page. */
@RunWith(RobolectricTestRunner.class)
public class ExitAndAboutTest {

    @Test
    public void backShowsTheExitPanelAndCancelHidesIt() {
        // first launch, agreeing in the policy dialog; then a later launch with the policy accepted
        for (int launch = 0; launch < 2; launch++) {
            // On the first pass the policy dialog is accepted through its positive button. The
            // second pass is a later launch after that acceptance, and the panel must behave the
            // same both times.
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            if (launch == 0) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            View reexit = main.findViewById(R.id.reexit);
            assertEquals(View.GONE, reexit.getVisibility());
            main.onBackPressed();
            assertEquals(View.VISIBLE, reexit.getVisibility());
            // onpress_finish is the panel's cancel: it hides the panel again without leaving.
            main.findViewById(R.id.onpress_finish).performClick();
            assertEquals(View.GONE, reexit.getVisibility());
        }
    }

    @Test
    public void aboutOpensFromSettingsAndBackCloses() {
        OpinionActivity settings = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        settings.findViewById(R.id.re_description).performClick();
        // The intent the settings screen tried to start; building the about page from it gives
        // that page the same extras.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RecomentActivity.class.getName(), next.getComponent().getClassName());
        RecomentActivity about = Robolectric.buildActivity(RecomentActivity.class, next).setup().get();
        about.findViewById(R.id.no_back).performClick();
        // isFinishing shows that finish() was called on the about page.
        assertTrue(about.isFinishing());
    }
}
