/*
 * Accepts the first-launch policy on Main, then drives its GZButton with raw touch events. It
 * checks the press marker's animation, the note played through PlayTool's static SoundPool, and
 * how the seek bar scrolls the keys. The looper is idled before the touches so the keyboard has a
 * real size.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import com.talvalia.myguzheng.gzkey.GZButton;
import com.talvalia.myguzheng.gzkey.PlayTool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The keyboard on Main, right after the first consent. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

  @Test
  public void keyLightsMarkerPlaysNoteAndScrolls() {
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle(); // laid out under the policy dialog
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    GZButton keyboard = main.findViewById(R.id.keyboard);
    SeekBar bar = main.findViewById(R.id.activity_play_seek_bar);
    View press5 = main.findViewById(R.id.press5);
    // The visible width is split into 7 white keys, so 3.5 * w is the middle of the fourth one; y
    // is near the bottom edge.
    float w = keyboard.getWidth() / 7f, y = keyboard.getHeight() * 0.9f;
    // The seek bar runs from 0 to 10.
    assertEquals(10, bar.getMax());

    // The 5th string, the 4th white key (press5, code 28), plays sound17.
    touch(keyboard, MotionEvent.ACTION_DOWN, 3.5f * w, y);
    assertNotNull(press5.getAnimation());
    SoundPool pool = ReflectionHelpers.getStaticField(PlayTool.class, "soundPool");
    // Key 5 maps to raw[4] in PlayTool's list, which is sound17.
    assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound17));
    touch(keyboard, MotionEvent.ACTION_UP, 3.5f * w, y);
    // Lifting the finger clears the marker's animation.
    assertNull(press5.getAnimation());

    main.findViewById(R.id.button2).performClick();
    // button2 moves the bar to 7 and button1 moves it back to 0.
    assertEquals(7, bar.getProgress());
    main.findViewById(R.id.button1).performClick();
    assertEquals(0, bar.getProgress());
    // Progress counts white keys scrolled past: the 4th white key minus 3 scrolled leaves it
    // first, so 0.5 * w now hits press5.
    bar.setProgress(3); // the same key is now the first one shown
    touch(keyboard, MotionEvent.ACTION_DOWN, 0.5f * w, y);
    assertNotNull(press5.getAnimation());
  }

  static void touch(View v, int action, float x, float y) {
    // downTime and eventTime are 0 and meta state is 0; each call sends one event through the
    // view's normal dispatch.
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }
}
