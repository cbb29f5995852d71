package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5, Main's exit panel, and job 16, the about page. */
@RunWith(RobolectricTestRunner.class)
public class ExitAndAboutTest {

    @Test
    public void backShowsTheExitPanelAndCancelHidesIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("wujay", Context.MODE_PRIVATE)
                .edit().putInt("mstate", 6).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View reexit = main.findViewById(R.id.reexit);
        assertEquals(View.GONE, reexit.getVisibility());
        main.onBackPressed();
        assertEquals(View.VISIBLE, reexit.getVisibility());
        main.findViewById(R.id.onpress_finish).performClick();
        assertEquals(View.GONE, reexit.getVisibility());
    }

    @Test
    public void aboutOpensFromSettingsAndBackCloses() {
        OpinionActivity settings = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        settings.findViewById(R.id.re_description).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RecomentActivity.class.getName(), next.getComponent().getClassName());
        RecomentActivity about = Robolectric.buildActivity(RecomentActivity.class, next).setup().get();
        about.findViewById(R.id.no_back).performClick();
        assertTrue(about.isFinishing());
    }
}
