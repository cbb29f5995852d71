/*
 * Plays songs on the practice and listening screens, whose song threads sleep in real time and
 * post to the main looper. The tests therefore wait on the real clock while idling the looper.
 * They check step pictures, animations, notes read from each activity's own SoundPool, and which
 * activity, if any, starts when the song ends. One test also tracks the season-fade thread after
 * the screen is destroyed.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The practice and listening screens replay a song in real time. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static <T extends Activity> T start(Class<T> cls, String extra, int song) {
        // The practice screen reads "gamepsition" and the listening screen reads "soundpsition";
        // callers pass the matching key.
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
        // Returns null when the activity started nothing.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void practiceShowsTheSongStepsThenOpensTheSplash() throws Exception {
        // song 0 (沧海一声笑) starts 43, 14: img61, then img15 shows and moves; img10 (step 9) comes seconds later
        StartPratiacesActivity activity = start(StartPratiacesActivity.class, "gamepsition", 0);
        // step2 starts hidden and shows within 3 s. It must be animating while later is still
        // hidden, and later is visible by the time the screen finishes, after which the splash
        // task opens.
        View step2 = activity.findViewById(R.id.img15), later = activity.findViewById(R.id.img10);
        assertEquals(View.INVISIBLE, step2.getVisibility());
        await(() -> step2.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img61).getVisibility());
        assertTrue(animated(step2));
        assertEquals(View.INVISIBLE, later.getVisibility());
        await(activity::isFinishing, 40000);
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals(SplashTaskActivity.class, nextStarted(activity));
    }

    @Test
    public void practiceCloseButtonLeaves() throws Exception {
        StartPratiacesActivity activity = start(StartPratiacesActivity.class, "gamepsition", 18);
        // Closing through mset finishes at once. The 1.5 s real wait is past the first step's 1 s
        // delay, and the looper is idled so any posted step would have run; no image in the img
        // field may be visible.
        activity.findViewById(R.id.mset).performClick();
        assertTrue(activity.isFinishing());
        // the first step would show its picture after 1 s; the closed screen shows none
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        for (ImageView step : (ImageView[]) ReflectionHelpers.getField(activity, "img")) {
            assertNotEquals(View.VISIBLE, step.getVisibility());
        }
    }

    private static boolean animated(View view) {
        return !shadowOf(view).getAnimations().isEmpty();
    }

    private static boolean played(Activity activity, int rawId) {
        // Reads the activity's own private soundPool field, not PlayTool's, and asks its shadow
        // whether the resource was played.
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    @Test
    public void listeningPlaysTheStringsInOrderAndOnlyCloses() throws Exception {
        // song 8 (沧海一声笑) starts on m14 (sound7) then m13 (sound8); m8 (sound13) comes seconds later
        StartEnjoyActivity activity = start(StartEnjoyActivity.class, "soundpsition", 8);
        // sound7 must play within 3 s with m14 and finger15 animating, and sound13 must not have
        // played yet. sound8 follows within 1 s, and at least one of the five season images is
        // animating by then.
        await(() -> played(activity, R.raw.sound7), 3000);
        assertTrue(animated(activity.findViewById(R.id.m14)));
        assertTrue(animated(activity.findViewById(R.id.finger15)));
        assertFalse(played(activity, R.raw.sound13));
        await(() -> played(activity, R.raw.sound8), 1000);
        boolean faded = false;
        for (int id : new int[] {R.id.img_chun1, R.id.img_chun2, R.id.img_xia, R.id.img_qiu, R.id.img_dong}) {
            faded |= animated(activity.findViewById(id));
        }
        assertTrue("a season background fades", faded);
        // By the end sound13 has played and no activity starts, so song 8 only closes.
        await(activity::isFinishing, 35000);
        assertTrue(played(activity, R.raw.sound13));
        assertNull(nextStarted(activity));
    }

    @Test
    public void listeningToASplashSongEndsInTheSplash() throws Exception {
        // Song 9 ends by starting the splash task, within 45 s.
        StartEnjoyActivity activity = start(StartEnjoyActivity.class, "soundpsition", 9);
        await(activity::isFinishing, 45000);
        assertEquals(SplashTaskActivity.class, nextStarted(activity));
    }

    /** Whether a live thread runs the season-fade loop, the runnable made in autoPlayFun2. */
    private static boolean fading(Thread thread) {
        // Matches a frame whose class is declared inside a method named autoPlayFun2, as an
        // anonymous or local class made there would be.
        for (StackTraceElement frame : thread.getStackTrace()) {
            try {
                Method made = Class.forName(frame.getClassName()).getEnclosingMethod();
                if (made != null && made.getName().equals("autoPlayFun2")) return true;
            } catch (ClassNotFoundException e) {
                // a frame of a class this loader does not see
            }
        }
        return false;
    }

    @Test
    public void scoreOpensForTheSongAndCloses() throws Exception {
        // Threads alive before the screen starts are excluded, so only threads this screen made
        // are counted.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<StartEnjoyActivity> controller = Robolectric.buildActivity(
                StartEnjoyActivity.class, new Intent().putExtra("soundpsition", 0)).setup();
        StartEnjoyActivity activity = controller.get();
        activity.findViewById(R.id.open_sheetmusic).performClick();
        Dialog score = ShadowDialog.getLatestDialog();
        assertTrue(score.isShowing());
        // The song name is the first child of the close button's parent; song 0 is 知否知否.
        TextView name = (TextView) ((android.view.ViewGroup) score.findViewById(R.id.close_score).getParent()).getChildAt(0);
        assertEquals("知否知否", name.getText().toString());
        score.findViewById(R.id.close_score).performClick();
        assertFalse(score.isShowing());
        activity.findViewById(R.id.tuichu).performClick();
        assertTrue(activity.isFinishing());
        // leaving plays no more notes (the first, m10's sound11, comes at 2 s) and ends the fades
        controller.destroy();
        Set<Thread> fades = new HashSet<>(Thread.getAllStackTraces().keySet());
        fades.removeIf(thread -> before.contains(thread) || !fading(thread));
        assertEquals(1, fades.size());
        await(() -> !fades.iterator().next().isAlive(), 17000);
        assertFalse(played(activity, R.raw.sound11));
        assertNull(nextStarted(activity));
    }
}
