package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 8 and 10: the practice and listening screens replay a song in real time. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static <T extends Activity> T start(Class<T> cls, String extra, int song) {
        Intent intent = new Intent().putExtra(extra, song);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper in real time until the condition holds (the song threads sleep). */
    private static void await(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void practiceShowsTheSongStepsThenOpensTheSplash() throws Exception {
        // song 0 (沧海一声笑) starts 43, 14, 13: img61, then img15 and img14 show and move
        StartPratiacesActivity activity = start(StartPratiacesActivity.class, "gamepsition", 0);
        View first = activity.findViewById(R.id.img61), step2 = activity.findViewById(R.id.img15);
        View step3 = activity.findViewById(R.id.img14);
        assertEquals(View.INVISIBLE, step2.getVisibility());
        await(() -> step2.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, step3.getVisibility());
        assertTrue(step2.getAnimation() != null);
        await(activity::isFinishing, 40000);
        assertEquals(SplashTaskActivity.class, nextStarted(activity));
    }

    @Test
    public void practiceCloseButtonLeaves() {
        StartPratiacesActivity activity = start(StartPratiacesActivity.class, "gamepsition", 18);
        activity.findViewById(R.id.mset).performClick();
        assertTrue(activity.isFinishing());
    }

    private static boolean played(Activity activity, int rawId) {
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    @Test
    public void listeningPlaysTheStringsInOrderAndOnlyCloses() throws Exception {
        // song 8 (沧海一声笑) starts with strings m14, m13, m12: sound7, sound8, sound9
        StartEnjoyActivity activity = start(StartEnjoyActivity.class, "soundpsition", 8);
        await(() -> played(activity, R.raw.sound7), 3000);
        assertFalse(played(activity, R.raw.sound8));
        assertTrue(activity.findViewById(R.id.m14).getAnimation() != null);
        await(() -> played(activity, R.raw.sound8), 1000);
        assertFalse(played(activity, R.raw.sound9));
        await(activity::isFinishing, 35000);
        assertNull(nextStarted(activity));
    }

    @Test
    public void listeningToASplashSongEndsInTheSplash() throws Exception {
        StartEnjoyActivity activity = start(StartEnjoyActivity.class, "soundpsition", 9);
        await(activity::isFinishing, 45000);
        assertEquals(SplashTaskActivity.class, nextStarted(activity));
    }

    @Test
    public void scoreOpensForTheSongAndCloses() {
        StartEnjoyActivity activity = start(StartEnjoyActivity.class, "soundpsition", 0);
        activity.findViewById(R.id.open_sheetmusic).performClick();
        Dialog score = ShadowDialog.getLatestDialog();
        assertTrue(score.isShowing());
        TextView name = (TextView) ((android.view.ViewGroup) score.findViewById(R.id.close_score).getParent()).getChildAt(0);
        assertEquals("知否知否", name.getText().toString());
        score.findViewById(R.id.close_score).performClick();
        assertFalse(score.isShowing());
        activity.findViewById(R.id.tuichu).performClick();
        assertTrue(activity.isFinishing());
    }
}
