package com.qq.e.comm.plugin.rewardvideo;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.qq.e.comm.pi.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the ad SDK activity's part: hosts a RewardPage on a plain Activity, lets the time pass and
 * prints the hint as it changes and the listener's calls. Not a *Test; run:
 *   mvn -q test -Dtest=RewardPageExample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPageExample {
    @Test
    public void run() {
        AdData data = new AdData();
        data.url = "https://ad.example/page";
        data.exposureUrl = "https://ad.example/exposure";
        data.dialogEnabled = true;
        data.rewardSeconds = 5;
        data.staySeconds = 3;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardPage page = new RewardPage(activity, data, new RewardListener() {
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
        RewardPage.getHintView(page).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                System.out.println("hint: " + s);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(data.rewardSeconds + 1));
    }
}
