package com.talvalia.myguzheng.gzkey;

/**
 * One string of the GZButton keyboard.
 */
public class Key {
    private int keyCode;
    // 1..21, left to right: the press marker it lights and the note PlayTool plays for it.
    int number;
    /**
     * True for a key on a join between white keys; it changes what position counts.
     */
    boolean green;
    // A white key's index among the white keys; for a green key, the join it sits on (white keys to its left).
    int position;

    Key(int keyCode, int number, boolean green, int position) {
        this.keyCode = keyCode;
        this.number = number;
        this.green = green;
        this.position = position;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
