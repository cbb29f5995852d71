/*
 * Checks that pausing a CountdownTimer keeps the time left and that resuming continues from it,
 * with ticks logged on Robolectric's paused main looper.
 */
package com.qq.e.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private final StringBuilder events = new StringBuilder();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pauseKeepsTheTimeLeftAndResumeGoesOnFromIt() {
        // Trace: a tick of 3000 at start and 2000 at 1000 ms; pause at 1500 ms keeps 1500 left.
        // Five seconds paused and a second pause add nothing. Resume ticks 1500 at once and 500
        // after 1 s; finish comes at exactly 1500 ms, so 1499 ms is not enough.
        CountdownTimer timer = new CountdownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                events.append(millisUntilFinished).append(' ');
            }

            public void onFinish() {
                events.append("finish");
            }
        };
        timer.start();
        idle(1500);
        timer.pause();
        idle(5000);
        timer.pause();
        assertEquals("3000 2000 ", events.toString());
        timer.resume();
        idle(1499);
        assertEquals("3000 2000 1500 500 ", events.toString());
        idle(1);
        assertEquals("3000 2000 1500 500 finish", events.toString());
    }
}
