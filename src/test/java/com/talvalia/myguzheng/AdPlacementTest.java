/*
 * Opens each screen that has an ad container and checks that exactly one NativeExpressADView is
 * added and that its close control empties the container. Also checks the text shown when
 * TaskActivity gets no ad.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen with a container loads, adds and renders an ad; closing it empties it. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {

    @Test
    public void eachScreenShowsItsAdAndClosingEmptiesTheContainer() {
        for (Class<? extends Activity> cls : java.util.Arrays.asList(Main.class, PracticeActivity.class,
                TaskActivity.class, OpinionActivity.class, RecomentActivity.class)) {
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            // Runs the ad load and render callbacks posted to the main looper before the container
            // is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup container = activity.findViewById(R.id.container);
            // The screen's class name is the assertion message, so a failure names the screen.
            assertEquals(cls.getSimpleName(), 1, container.getChildCount());
            ViewGroup ad = (ViewGroup) container.getChildAt(0);
            assertTrue(ad instanceof NativeExpressADView);
            // Child 1 of the ad view is assumed to be the close control.
            ad.getChildAt(1).performClick(); // the ad's close control
            assertEquals(cls.getSimpleName(), 0, container.getChildCount());
        }
    }

    @Test
    public void noAdTurnsThePraiseTaskIntoARating() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // Calls the no-ad callback directly with error code 5004. The praise task must then read
        // as a rating task with its unlock tip.
        activity.onNoAD(new AdError(5004, "no ad"));
        assertEquals("给应用评分", ((TextView) activity.findViewById(R.id.text_prasice)).getText().toString());
        assertEquals("去应用商店评分，马上解锁",
                ((TextView) activity.findViewById(R.id.praisetexttip)).getText().toString());
    }
}
