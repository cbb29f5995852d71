/*
 * Robolectric test that SplashTaskActivity shows the app name and then finishes. The delay is
 * pinned to 2000 ms: at 1900 ms it is still open, and 100 ms more is enough.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The splash after a song or a claim shows the app's name and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsTheAppNameThenClosesAfterTwoSeconds() {
        SplashTaskActivity splash = Robolectric.buildActivity(SplashTaskActivity.class).setup().get();
        assertEquals("古筝", ((TextView) splash.findViewById(R.id.tv_appname)).getText().toString());
        // This advances the paused main looper's clock, and posted delayed work runs once its due
        // time is reached.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
    }
}
