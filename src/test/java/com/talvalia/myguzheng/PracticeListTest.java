/*
 * Robolectric tests of PracticeActivity opened from the menu's mlianxi entry. Without a stored
 * unlock it shows a FamilyDialog5 lock, and the tests check its texts, its confirm and cancel
 * buttons and back. With successed_text at 100 in MySuccessed it shows the song list instead.
 * TaskTest also uses openPractice, so both files reach the list the same way.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The practice list is locked behind the tasks; the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class PracticeListTest {

    /**
     * Each call builds a new activity, so a dialog from an earlier call stays the latest one
     * unless the new activity shows its own.
     */
    static PracticeActivity openPractice() {
        return Robolectric.buildActivity(PracticeActivity.class, MenuTest.open(R.id.mlianxi)).setup().get();
    }

    @Test
    public void lockedListSendsTheUserToTheTasks() {
        PracticeActivity practice = openPractice();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock instanceof FamilyDialog5);
        lock.findViewById(R.id.yes).performClick();
        assertFalse(lock.isShowing());
        // Confirm both starts the task page and finishes the list, so the locked list does not
        // stay behind it.
        assertEquals(TaskActivity.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(practice.isFinishing());
    }

    @Test
    public void lockDialogShowsItsTextsAndCancelOnlyCloses() {
        PracticeActivity practice = openPractice();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertEquals("完成任务：", ((TextView) lock.findViewById(R.id.message)).getText().toString());
        assertEquals("即可免费解锁所有歌曲！！", ((TextView) lock.findViewById(R.id.content)).getText().toString());
        assertEquals("确定", ((TextView) lock.findViewById(R.id.yes)).getText().toString());
        assertEquals("取消", ((TextView) lock.findViewById(R.id.no)).getText().toString());
        lock.findViewById(R.id.no).performClick();
        assertFalse(lock.isShowing());
        assertTrue(practice.isFinishing());
        // Cancel finishes the list as well, but starts nothing.
        assertNull(shadowOf(practice).getNextStartedActivity());
    }

    @Test
    public void backOnTheLockDialogClosesTheList() {
        PracticeActivity practice = openPractice();
        Dialog lock = ShadowDialog.getLatestDialog();
        // On a dialog, back cancels it; the idle lets the posted cancel and dismiss messages reach
        // the listeners that finish the list.
        lock.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.isShowing());
        assertTrue(practice.isFinishing());
        assertNull(shadowOf(practice).getNextStartedActivity());
    }

    @Test
    public void unlockedListOpensTheTappedSong() {
        // commit writes synchronously, so the value is in place before the activity reads it
        // during setup; 100 is also what the claim in TaskTest stores.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySuccessed", 0).edit().putInt("successed_text", 100).commit();
        PracticeActivity practice = openPractice();
        assertNull(ShadowDialog.getLatestDialog());
        ListView list = practice.findViewById(R.id.list_item);
        assertEquals(22, list.getAdapter().getCount());
        // performItemClick takes the row view, its position and its id; position 3 has to come
        // back as the gamepsition extra.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent song = shadowOf(practice).getNextStartedActivity();
        assertEquals(StartPratiacesActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(3, song.getIntExtra("gamepsition", -1));
        practice.findViewById(R.id.mBack).performClick();
        assertTrue(practice.isFinishing());
    }
}
