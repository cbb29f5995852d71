package com.talvalia.myguzheng.gzkey;

import android.content.Context;
import android.media.SoundPool;

import com.talvalia.myguzheng.R;

import java.util.HashMap;

/**
 * The keyboard's notes, shared by every screen that has a GZButton.
 */
public class PlayTool {
    private static SoundPool soundPool;
    private static HashMap<Integer,Integer> soundID=new HashMap<>();

    //加载音频文件
    public static void init(Context context) {
        // A second init releases the old pool, whose sound IDs then stop working; the loop below
        // overwrites every map entry with a new ID.
        if (soundPool!=null){
            soundPool.release();
        }
        soundPool=new SoundPool.Builder().setMaxStreams(10).build();
        // Key 1 (press1) gets sound21 ... key 21 (press21) gets sound1, as in StartEnjoyActivity.
        int[] raw={R.raw.sound21,R.raw.sound20,R.raw.sound19,R.raw.sound18,R.raw.sound17,R.raw.sound16,
                R.raw.sound15,R.raw.sound14,R.raw.sound13,R.raw.sound12,R.raw.sound11,R.raw.sound10,R.raw.sound9,
                R.raw.sound8,R.raw.sound7,R.raw.sound6,R.raw.sound5,R.raw.sound4,R.raw.sound3,R.raw.sound2,R.raw.sound1};
        for (int i=0;i<raw.length;i++){
            // i+1 keeps the map keys at 1..21, the same range as Key.number.
            soundID.put(i+1,soundPool.load(context,raw[i],1));
        }
    }

    /**
     * Needs init first and a number from 1 to 21. Plays at full volume on both sides, once, at
     * normal rate.
     */
    static void play(int number) {
        soundPool.play(soundID.get(number),1,1,0,0,1.0f);
    }
}
