package com.talvalia.myguzheng.gzkey;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hit-testing and scroll clamping of the keyboard: 7 white keys of 100 px shown. */
@RunWith(RobolectricTestRunner.class)
public class GZButtonTest {
  GZButton keyboard;
  int pressed, up, first = -1;

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    PlayTool.init(context);
    keyboard = new GZButton(context, null);
    // Laying out before a listener is set must not fail.
    keyboard.layout(0, 0, 700, 200); // no listener yet, as while the policy dialog is open
    keyboard.setKeyListener(new GZButton.KeyListener() {
      public void onKeyPressed(Key key) { pressed = key.getKeyCode(); }
      public void onKeyUp(Key key) { up = key.getKeyCode(); }
      public void currentFirstKeyPosition(int position) { first = position; }
    });
    keyboard.setGreenButtonHeightRatio(0.5f);
    keyboard.setGreenButtonWidthRatioToWhiteButtonWidth(0.4f); // 40 px, over x 280..320
  }

  int tap(float x, float y) {
    // Down and up at the same point; the pressed code must match the released code.
    keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    assertEquals(pressed, up);
    return pressed;
  }

  @Test
  public void greenKeyTakesTouchesOverTheWhiteKeys() {
    // The green key spans y 0..100, half of the 200 px height, and x 280..320. So y 90 hits it on
    // either side of x 300, x 275 misses it, and y 110 misses it.
    assertEquals(22, tap(285, 90)); // over the 3rd white key
    assertEquals(22, tap(315, 90)); // over the 4th
    assertEquals(24, tap(275, 90)); // beside it
    assertEquals(28, tap(315, 110)); // below it
  }

  @Test
  public void movesClampToTheKeys() {
    // A position of -3 clamps to 0. showNext moves one page of 7, and a second 7 would pass the
    // end, so it stops at 10.
    keyboard.moveToPosition(-3);
    assertEquals(0, first);
    keyboard.showNext();
    assertEquals(7, first);
    keyboard.showNext();
    assertEquals(10, first);
    // x 650 lies in the seventh key shown, 600..700, and y 150 is below the green keys.
    assertEquals(55, tap(650, 150)); // the last white key
    keyboard.moveToPosition(99);
    assertEquals(10, first);
    // showPrevious moves back 7 (10 to 3), then clamps at 0 instead of reaching -4.
    keyboard.showPrevious();
    assertEquals(3, first);
    keyboard.showPrevious();
    assertEquals(0, first);
  }
}
