/*
 * Keeps one lazily created SoundEffect whose SoundPool is built and loaded by the first init call.
 * Later init calls change nothing.
 */
package us.sellalix.android.onehundreddaychallenge.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import us.sellalix.android.onehundreddaychallenge.R;

/**
 * Holds the app's one click sound. init loads it once; playSound(1) plays it, and plays nothing
 * before init.
 */
public class SoundEffect {
    private static SoundEffect instance;
    SoundPool soundPool;
    int clickSound;

    SoundEffect() {
    }

    /**
     * Synchronized, so two threads asking at once still get the same object.
     */
    public static synchronized SoundEffect getInstance() {
        if (instance == null) {
            instance = new SoundEffect();
        }
        return instance;
    }

    public void init(Context context) {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            // The application context is passed so the pool holds no Activity; load returns the id
            // that playSound later hands to play.
            clickSound = soundPool.load(context.getApplicationContext(), R.raw.click, 1);
        }
    }

    public void playSound(int sound) {
        if (sound == 1 && soundPool != null) {
            soundPool.play(clickSound, 1, 1, 0, 0, 1);
        }
    }
}
