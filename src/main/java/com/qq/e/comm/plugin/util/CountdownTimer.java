/*
 * Reposts one Runnable on the main looper; each run measures time left against a fixed end time,
 * calling onTick until it reaches zero and then onFinish once.
 */
package com.qq.e.comm.plugin.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Counts down on the main looper: onTick every interval, then onFinish; pause keeps the time left. */
public abstract class CountdownTimer {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time left while stopped: the full length after start, the remainder after pause.
     */
    private long millisLeft;
    private long stopTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            // Measured from stopTime on every run, so late runs shorten the count instead of
            // stretching it.
            long left = stopTime - now;
            if (left <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(left);
                // the time onTick took is taken off the wait
                handler.postDelayed(this, Math.max(0, now + Math.min(left, interval) - SystemClock.elapsedRealtime()));
            }
        }
    };

    public CountdownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void start() {
        cancel();
        millisLeft = millisInFuture;
        resume();
    }

    public void pause() {
        if (running) {
            cancel();
            millisLeft = stopTime - SystemClock.elapsedRealtime();
        }
    }

    public void resume() {
        if (!running) {
            running = true;
            stopTime = SystemClock.elapsedRealtime() + millisLeft;
            // Posted with no delay, so each resume gives an immediate onTick.
            handler.post(tick);
        }
    }

    /**
     * Leaves millisLeft as is, so a resume after a bare cancel counts from the last start or pause
     * value.
     */
    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
