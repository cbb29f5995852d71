/*
 * Robolectric tests of TaskActivity, the page with the share, praise and watch tasks and a claim
 * button. Each check goes through the SharedPreferences files the activity writes (MyShare,
 * MyPraise, MyWatch, MySuccessed) and through the activities, dialogs or toasts it produces. The
 * end-to-end test starts at the locked practice list, shares, claims, then reopens the list to see
 * that the lock is gone. Other tests cover claiming too early, the market with and without a store
 * app, the reward video, the 8-second refresh and the claimed look.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The unlock tasks and the claim. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Mode 0 is MODE_PRIVATE. The application hands out one object per file name, so writes here
     * are seen by the activity's reads.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static TaskActivity task() {
        return Robolectric.buildActivity(TaskActivity.class).setup().get();
    }

    /**
     * If nothing was started, getNextStartedActivity gives null and this throws, so a missing
     * start fails the test at this point.
     */
    private static String next(TaskActivity task) {
        return shadowOf(task).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shareThenClaimUnlocksThePracticeSongs() {
        PracticeActivity locked = PracticeListTest.openPractice();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Feeding the intent that the lock's confirm started into a new controller follows the
        // user's own path to the task page.
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, shadowOf(locked).getNextStartedActivity()).setup().get();

        task.findViewById(R.id.task_to_share).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertEquals("权限说明", ((TextView) permission.findViewById(R.id.message)).getText().toString());
        permission.findViewById(R.id.yes).performClick();
        // Accepting the permission note counts the share as done (1 in MyShare) and starts
        // ShareImageActivity.
        assertEquals(1, prefs("MyShare").getInt("share_text", 0));
        assertEquals(ShareImageActivity.class.getName(), next(task));

        task.findViewById(R.id.to_get).performClick();
        Dialog claim = ShadowDialog.getLatestDialog();
        assertEquals("已经解锁所有歌曲！！", ((TextView) claim.findViewById(R.id.content)).getText().toString());
        claim.findViewById(R.id.yes).performClick();
        // One finished task is enough for the claim to store 100, the value that unlocks the
        // practice list.
        assertEquals(100, prefs("MySuccessed").getInt("successed_text", 0));
        assertEquals(SplashTaskActivity.class.getName(), next(task));
        assertTrue(task.isFinishing());

        // If reopening the list leaves the shown-dialog count unchanged, no lock dialog appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        PracticeListTest.openPractice();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void claimBeforeAnyTaskOnlyToasts() {
        TaskActivity task = task();
        task.findViewById(R.id.to_get).performClick();
        // With every count still at 0, the claim button only toasts and opens no dialog.
        assertEquals("请先完成任务再来领取吧！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void praiseCountsAndOpensTheMarket() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        // Two intents resolve to the same fake store activity: one that carries only a market uri,
        // and one ACTION_VIEW for this app's own market page. Together they make a market appear
        // installed.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addResolveInfoForIntent(new Intent().setData(Uri.parse("market://details?id=android.browser")), store);
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.talvalia.myguzheng")), store);
        TaskActivity task = task();
        task.findViewById(R.id.task_to_praise).performClick();
        assertEquals(1, prefs("MyPraise").getInt("praise_text", 0));
        Intent opened = shadowOf(task).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.talvalia.myguzheng"), opened.getData());
    }

    @Test
    public void praiseWithoutAMarketToasts() {
        TaskActivity task = task();
        task.findViewById(R.id.task_to_praise).performClick();
        // With no market registered, resolution finds nothing, so the activity toasts and starts
        // nothing, but it still counts the praise.
        assertEquals(1, prefs("MyPraise").getInt("praise_text", 0));
        assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(task).getNextStartedActivity());
    }

    @Test
    public void watchCountsAndShowsTheRewardVideo() {
        TaskActivity task = task();
        task.findViewById(R.id.task_to_watch).performClick();
        // The ad stub posts its callbacks to the main looper, so idling runs them before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs("MyWatch").getInt("watch_text", 0));
        // This reads the private field by reflection, so renaming rewardVideoAD in TaskActivity
        // breaks this test.
        RewardVideoAD video = ReflectionHelpers.getField(task, "rewardVideoAD");
        assertTrue(video.hasShown());
    }

    @Test
    public void refreshShowsProgressMadeElsewhereAfterEightSeconds() {
        ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class).setup();
        TaskActivity task = controller.get();
        // The count changes behind the activity's back, so only the periodic refresh can bring it
        // onto the screen.
        prefs("MyWatch").edit().putInt("watch_text", 1).commit();
        // At 7.9 s the watch button still shows; at 8 s it has been swapped for task_to_watch1, so
        // the first refresh runs 8000 ms after setup.
        ShadowLooper.idleMainLooper(7900, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, task.findViewById(R.id.task_to_watch).getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, task.findViewById(R.id.task_to_watch).getVisibility());
        assertEquals(View.VISIBLE, task.findViewById(R.id.task_to_watch1).getVisibility());
        // the refresh ends with the screen
        controller.destroy();
        prefs("MyShare").edit().putInt("share_text", 1).commit();
        // A share is stored and a full period passes, yet task_to_share stays visible, which shows
        // that no refresh ran after destroy.
        ShadowLooper.idleMainLooper(8000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, task.findViewById(R.id.task_to_share).getVisibility());
    }

    @Test
    public void claimedStateShowsEveryTaskDone() {
        // The claimed state is stored before the activity is built, so setup draws every task as
        // done.
        prefs("MySuccessed").edit().putInt("successed_text", 100).commit();
        TaskActivity task = task();
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_get1).getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.task_to_share).getVisibility());
        assertEquals("已领取", ((TextView) task.findViewById(R.id.tv_share)).getText().toString());
    }
}
