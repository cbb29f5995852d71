package com.qq.e.comm.plugin.antispam;

import android.view.MotionEvent;
import android.view.View;

import com.qq.e.comm.util.GDTLogger;

/**
 * Plain stand-in for the ad network's anti-spam recorder (an ad service, not rebuilt): logs the
 * touches and keeps the last one for buildInfo.
 */
public class AntiSpam {
    private final Config config;
    private String lastTouch;

    public AntiSpam(int scene) {
        config = new Config(scene);
    }

    public void recordTouch(MotionEvent event, boolean fromPage) {
        lastTouch = event.getActionMasked() + "@" + event.getX() + "," + event.getY();
        GDTLogger.d("touch " + lastTouch + " fromPage=" + fromPage);
    }

    public Config getConfig() {
        return config;
    }

    public String buildInfo(View view, int scene, String adId, String extra) {
        return "scene=" + scene + ",adId=" + adId + ",view=" + view.getWidth() + "x" + view.getHeight()
                + ",extra=" + extra + ",touch=" + lastTouch;
    }

    public static class Config {
        private final int scene;

        Config(int scene) {
            this.scene = scene;
        }

        public int getScene() {
            return scene;
        }
    }
}
