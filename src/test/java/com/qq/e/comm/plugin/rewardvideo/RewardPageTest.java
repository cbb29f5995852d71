/*
 * Hosts RewardPage the way RewardPageExample does and advances Robolectric's paused main looper by
 * hand. Each test reads the hint text, the close control's visibility, the listener calls gathered
 * in calls, and the entries logged under the GDTLogger tag. setUp fills AdData with a 5 s reward
 * and a 3 s stay. A test may change data before calling open(), which builds the host and the
 * page, so those edits must come before open().
 */
package com.qq.e.comm.plugin.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qq.e.comm.pi.AdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The reward page hosted as RewardPageExample hosts it; the ad network's reports are read from the log.
 * Times are checked between ticks: Robolectric moves its clock a frame (15 ms) on each hint change.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPageTest {
    /**
     * JUnit creates a new instance for each test, so data and calls start fresh every time.
     */
    private final AdData data = new AdData();
    /**
     * Each callback appends its word and a space, so "reward complete " means both calls came, in
     * that order.
     */
    private final StringBuilder calls = new StringBuilder();
    private ActivityController<RewardPageExample.Host> host;
    private Activity activity;
    private RewardPage page;

    @Before
    public void setUp() {
        data.url = "https://ad.example/page";
        data.exposureUrl = "https://ad.example/exposure";
        data.dialogEnabled = true;
        data.rewardSeconds = 5;
        data.staySeconds = 3;
    }

    private void open() {
        // The host is fully set up before the page exists; assigning host.page afterwards is what
        // lets the host's back key and onDestroy reach the page.
        host = Robolectric.buildActivity(RewardPageExample.Host.class).setup();
        activity = host.get();
        page = host.get().page = new RewardPage(activity, data, new RewardListener() {
            public void onReward() {
                calls.append("reward ");
            }

            public void onComplete() {
                calls.append("complete ");
            }

            public void onClose() {
                calls.append("close ");
            }
        });
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String hint() {
        return page.hintView.getText().toString();
    }

    private int closeVisibility() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the page's layout: the root is the first child of the content view, and its
        // child at index 2 is the close control clicked in closeReportsAndFinishes.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(2).getVisibility();
    }

    private static String log() {
        StringBuilder b = new StringBuilder();
        // Joins the messages logged under the tag, one per line, so tests can search with
        // contains.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GDTLogger")) {
            b.append(item.msg).append('\n');
        }
        return b.toString();
    }

    @Test
    public void countdownShowsEachSecondThenRewards() {
        // With this format the hint counts 5, 4, 3 down. At 2250 ms the close control is still
        // hidden, and by 2750 ms it shows. Nothing is called at 4750 ms; reward and complete
        // arrive by 5250 ms, around the 5 s rewardSeconds.
        data.countdownHintFormat = "还剩%d秒";
        open();
        idle(100);
        assertEquals("还剩5秒", hint());
        idle(2150);
        assertEquals(View.GONE, closeVisibility());
        idle(500);
        assertEquals("还剩3秒", hint());
        assertEquals(View.VISIBLE, closeVisibility());
        idle(2000);
        assertEquals("", calls.toString());
        idle(500);
        assertEquals("reward complete ", calls.toString());
        assertEquals("恭喜获得奖励", hint());
        assertTrue(log().contains("reportReward OPTION"));
    }

    @Test
    public void stayNotShorterThanRewardShowsCloseAtTheLastTick() {
        // A stay of 9 s is not shorter than the 5 s reward, so the close control waits for the
        // last tick: hidden at 4250 ms, shown at 4750 ms.
        data.staySeconds = 9;
        open();
        idle(4250);
        assertEquals(View.GONE, closeVisibility());
        idle(500);
        assertEquals(View.VISIBLE, closeVisibility());
    }

    @Test
    public void closeReportsAndFinishes() {
        open();
        idle(2600);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("close ", calls.toString());
        assertTrue(activity.isFinishing());
        assertTrue(log().contains("action CLOSE"));
        assertTrue(log().contains("event 2050005"));
        // After close, destroying the host and idling 5 s must add nothing: no reward or complete,
        // and onDestroy does not call close a second time.
        host.destroy();
        idle(5000);
        assertEquals("close ", calls.toString());
    }

    @Test
    public void backPausesUntilContinue() {
        open();
        idle(1100);
        // Back at 1100 ms opens the confirm dialog, and the dialog's own back key leaves it open.
        // Ten seconds paused keep the hint at 4 s. About 3.9 s remain (5 minus 1.1), so after
        // continuing the reward is absent at 3400 ms and present by 4200 ms.
        page.onBackPressed();
        Dialog dialog = page.confirmDialog;
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        idle(10000);
        assertEquals("浏览页面 4 秒可获得奖励", hint());
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog box's second child is the control that closes the dialog and resumes the
        // countdown.
        box.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        idle(3400);
        assertEquals("", calls.toString());
        idle(800);
        assertEquals("reward complete ", calls.toString());
    }

    @Test
    public void backWithoutTheDialogCloses() {
        // With the dialog disabled, back closes the page at once and finishes the host.
        data.dialogEnabled = false;
        open();
        idle(1100);
        page.onBackPressed();
        assertFalse(page.confirmDialog.isShowing());
        assertEquals("close ", calls.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exposureSuccessPingsTheExtraUrl() {
        data.extraExposureUrl = "https://ad.example/extra";
        open();
        idle(100);
        String log = log();
        assertTrue(log.contains("exposure https://ad.example/exposure state=1"));
        assertTrue(log.contains("ping https://ad.example/extra"));
        // Each log line ends with a newline, so text always follows the phrase; a split into two
        // pieces therefore means the phrase occurs exactly once.
        assertEquals(2, log.split("reportExposure OPTION true").length);
    }

    @Test
    public void exposureFailureReportsFalse() {
        // An empty exposure URL makes the report false, and the extra URL is then never pinged.
        data.exposureUrl = "";
        data.extraExposureUrl = "https://ad.example/extra";
        open();
        idle(100);
        assertTrue(log().contains("reportExposure OPTION false"));
        assertFalse(log().contains("ping"));
    }

    @Implements(WebView.class)
    public static class TouchShadow extends ShadowWebView {
        static MotionEvent last;

        @Implementation(methodName = "onTouchEvent")
        protected boolean browserTouch(MotionEvent event) {
            last = event;
            return true;
        }
    }

    @Test
    @Config(shadows = TouchShadow.class)
    public void touchIsRecordedAndPassedToTheBrowser() {
        open();
        // Arguments are downTime 0, eventTime 0, ACTION_DOWN, x 10, y 20 and meta state 0.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
        assertTrue(page.browser.getView().dispatchTouchEvent(down));
        assertSame(down, TouchShadow.last);
        idle(100);
        // The anti-spam record logs adId=null because setUp sets no id, and logs the touch as
        // action 0 (ACTION_DOWN) at 10.0,20.0.
        assertTrue(log().contains("antiSpam=scene=1,adId=null,view="));
        assertTrue(log().contains("touch=0@10.0,20.0"));
    }
}
