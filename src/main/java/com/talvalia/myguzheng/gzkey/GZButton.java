package com.talvalia.myguzheng.gzkey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The guzheng keyboard: 17 white keys side by side, with the 4 green strings drawn over the joins.
 * SHOWN white keys fit the width at once; the rest is reached by scrolling whole white keys.
 */
public class GZButton extends View {
    // The 21 strings left to right, in the order of the markers press1..press21.
    private static final int[] CODES = {21, 23, 24, 22, 28, 29, 31, 33, 25, 36, 38, 40, 41, 27, 45, 47, 48, 50, 30, 53, 55};
    /**
     * 21 strings minus 4 green give 17 white keys; with 7 shown, the first visible position runs
     * 0..10.
     */
    private static final int WHITES = 17, SHOWN = 7;
    private List<Key> keys = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KeyListener keyListener;
    private float greenHeightRatio = 0.6f, greenWidthRatio = 0.6f;
    private int firstPosition;
    private Key pressedKey;

    public interface KeyListener {
        void onKeyPressed(Key key);

        void onKeyUp(Key key);

        void currentFirstKeyPosition(int position);
    }

    public GZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int white = 0;
        for (int i = 0; i < CODES.length; i++) {
            // The 4th, 9th, 14th and 19th strings are the green ones.
            boolean green = i % 5 == 3;
            // The fourth argument is the white-key index; a green string gets the index of the
            // next white key, so it sits on the join before it.
            keys.add(new Key(CODES[i], i + 1, green, white));
            if (!green) {
                white++;
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp at the screen's scaled density.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setKeyListener(KeyListener listener) {
        keyListener = listener;
        // The keyboard may be laid out before this (under the policy dialog): report where it is.
        listener.currentFirstKeyPosition(firstPosition);
    }

    public void setGreenButtonHeightRatio(float ratio) {
        greenHeightRatio = ratio;
        invalidate();
    }

    public void setGreenButtonWidthRatioToWhiteButtonWidth(float ratio) {
        greenWidthRatio = ratio;
        invalidate();
    }

    public void setPronuncTextDimension(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    public int getMaxMovePosition() {
        return WHITES - SHOWN;
    }

    public void showPrevious() {
        // Moves a whole page, clamped: from 7, next gives 10, not 14.
        moveToPosition(firstPosition - SHOWN);
    }

    public void showNext() {
        moveToPosition(firstPosition + SHOWN);
    }

    public void moveToPosition(int position) {
        // Clamped to 0..10; -3 becomes 0.
        firstPosition = Math.max(0, Math.min(position, getMaxMovePosition()));
        invalidate();
        // Null until the activity has set up the keyboard (the policy dialog may still be open).
        if (keyListener != null) {
            keyListener.currentFirstKeyPosition(firstPosition);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Re-clamps and reports the position once the view has a size.
        moveToPosition(firstPosition);
    }

    private RectF bounds(Key key) {
        // Each white slot is a seventh of the width; off-screen keys get x below 0 or beyond the
        // width.
        float w = (float) getWidth() / SHOWN, x = (key.position - firstPosition) * w;
        if (!key.green) {
            return new RectF(x, 0, x + w, getHeight());
        }
        // A green key is greenWidthRatio of a white key wide, centered on the slot's left edge,
        // and greenHeightRatio tall from the top.
        float half = w * greenWidthRatio / 2;
        return new RectF(x - half, 0, x + half, getHeight() * greenHeightRatio);
    }

    // A green key lies over two white keys and takes the touch first.
    private Key keyAt(float x, float y) {
        Key found = null;
        for (Key key : keys) {
            // White keys never overlap, so only a green one can replace an earlier hit.
            if (bounds(key).contains(x, y) && (found == null || key.green)) {
                found = key;
            }
        }
        return found;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedKey = keyAt(event.getX(), event.getY());
            if (pressedKey != null) {
                PlayTool.play(pressedKey.number);
                keyListener.onKeyPressed(pressedKey);
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && pressedKey != null) {
            // Only the key hit on down gets an up; moving across keys plays nothing new.
            keyListener.onKeyUp(pressedKey);
            pressedKey = null;
        }
        // Always consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = paint.getTextSize();
        for (Key key : keys) {
            if (key.green) {
                continue;
            }
            RectF r = bounds(key);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRect(r, paint);
            paint.setColor(Color.BLACK);
            // Jianpu of the D pentatonic tuning: 1 2 3 6 on white keys (5 is the green string), with
            // octave dots below the digit for the two low octaves and above it for the two high ones.
            float y = r.bottom - 2 * size;
            // position 0 shows 1 and position 6 shows 3, the digits cycling every four white keys.
            canvas.drawText(String.valueOf("1236".charAt(key.position % 4)), r.centerX(), y, paint);
            // Positions 0..3 get two dots below, 4..7 one, 8..11 none, 12..15 one above and 16 two
            // above.
            int octave = key.position / 4 - 2;
            for (int i = 1; i <= Math.abs(octave); i++) {
                canvas.drawCircle(r.centerX(), octave < 0 ? y + size * 0.3f * i : y - size * (0.8f + 0.3f * i), size / 10, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            // The black outline separates neighbouring white keys.
            canvas.drawRect(r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0, 150, 60));
        // Green keys are drawn last so they cover the joins of the white keys.
        for (Key key : keys) {
            if (key.green) {
                canvas.drawRect(bounds(key), paint);
            }
        }
    }
}
