/*
 * Launches Main with the policy already accepted and follows each menu row to its screen. It
 * checks the listening list's rows and the intent a tapped song starts, and the teaching page's
 * text and back button. The helpers launchAccepted and open are shared with OpinionTest.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A later launch goes straight to the menu; the listening list and the teaching page. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static Main launchAccepted() {
        // commit writes synchronously, so the stored 6 is in place before Main's onCreate reads it
        // and the policy dialog is skipped.
        RuntimeEnvironment.getApplication().getSharedPreferences("wujay", 0).edit().putInt("mstate", 6).commit();
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /**
     * Returns the intent Main started for the clicked row, so a test can build that screen the way
     * the app would.
     */
    static Intent open(int row) {
        Main main = launchAccepted();
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void laterLaunchSkipsTheDialogAndEachRowOpensItsScreen() {
        Main main = launchAccepted();
        // No dialog was created at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
        // rows[i] must open screens[i]; the two arrays pair up by index.
        int[] rows = {R.id.mlianxi, R.id.mxinshang, R.id.mluyin, R.id.mset};
        Class<?>[] screens = {PracticeActivity.class, EnjoyActivity.class, TeachActivity.class, OpinionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the row
            // just clicked.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void listeningListOpensTheTappedSongInPlaybackOrder() {
        EnjoyActivity enjoy = Robolectric.buildActivity(EnjoyActivity.class, open(R.id.mxinshang)).setup().get();
        ListView list = enjoy.findViewById(R.id.list_item);
        // Position 8 is built through the adapter to get a real row view; its name must be the
        // song that PlaybackTest plays with index 8.
        assertEquals(22, list.getAdapter().getCount());
        View row = list.getAdapter().getView(8, null, list);
        assertEquals("沧海一声笑", ((TextView) row.findViewById(R.id.mname)).getText().toString());
        // The tapped position travels as the extra "soundpsition", the key StartEnjoyActivity
        // reads.
        list.performItemClick(row, 8, 8);
        Intent song = shadowOf(enjoy).getNextStartedActivity();
        assertEquals(StartEnjoyActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(8, song.getIntExtra("soundpsition", -1));
        // The row's start button gives the same position as tapping the row.
        row.findViewById(R.id.mstart).performClick(); // the row's 开始 opens it too
        assertEquals(8, shadowOf(enjoy).getNextStartedActivity().getIntExtra("soundpsition", -1));
        enjoy.findViewById(R.id.no_back).performClick();
        assertTrue(enjoy.isFinishing());
    }

    @Test
    public void teachingPageShowsHowToUseTheAppUntilBack() {
        TeachActivity teach = Robolectric.buildActivity(TeachActivity.class, open(R.id.mluyin)).setup().get();
        String text = ((TextView) teach.findViewById(R.id.tv_teach)).getText().toString();
        // The teaching text must mention practice, listening and unlocking.
        assertTrue(text.contains("练习") && text.contains("欣赏") && text.contains("解锁"));
        teach.findViewById(R.id.no_back).performClick();
        assertTrue(teach.isFinishing());
    }
}
