package com.qq.e.comm.plugin.rewardvideo;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.pi.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the ad SDK activity's part: hosts a RewardPage on a small Activity, lets the time pass and
 * prints the hint as it changes and the listener's calls. Not a *Test; run:
 *   mvn -q test -Dtest=RewardPageExample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPageExample {
    /** The host: it hands its back key and its end to the page. */
    public static class Host extends Activity {
        /**
         * Must be set before any back press or destroy, since both hand straight to it.
         */
        RewardPage page;

        @Override
        public void onBackPressed() {
            page.onBackPressed();
        }

        @Override
        protected void onDestroy() {
            // The activity's own teardown runs first, then the page stops its timers.
            super.onDestroy();
            page.onDestroy();
        }
    }

    @Test
    public void run() {
        AdData data = new AdData();
        data.url = "https://ad.example/page";
        data.exposureUrl = "https://ad.example/exposure";
        data.dialogEnabled = true;
        data.rewardSeconds = 5;
        data.staySeconds = 3;
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        // The page is built after setup, so it is attached to an activity that is already resumed.
        RewardPage page = activity.page = new RewardPage(activity, data, new RewardListener() {
            public void onReward() {
                System.out.println("listener: onReward");
            }

            public void onComplete() {
                System.out.println("listener: onComplete");
            }

            public void onClose() {
                System.out.println("listener: onClose");
            }
        });
        String shown = "";
        // Steps of 100 ms from 0 to 6000 ms with rewardSeconds 5, one second past the reward, so
        // the hint after it prints too.
        for (int ms = 0; ms <= (data.rewardSeconds + 1) * 1000; ms += 100) {
            String hint = page.hintView.getText().toString();
            // Prints only on change, so each hint shows once with the time it first appeared.
            if (!hint.equals(shown)) {
                System.out.println(ms + " ms  hint: " + (shown = hint));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
