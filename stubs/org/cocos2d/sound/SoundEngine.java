/*
 * Stand-in for the cocos2d-android engine, which no registry serves: plays raw resources through
 * SoundPool, one background track at a time beside one-shot effects.
 */
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundEngine {
    private static final SoundEngine shared = new SoundEngine();

    private SoundPool pool;
    private final Map<Integer, Integer> loaded = new HashMap<Integer, Integer>();
    private int backgroundRes, backgroundStream;

    public static SoundEngine sharedEngine() {
        return shared;
    }

    /** The background track: the same id again keeps it going, another id replaces it. */
    public void playSound(Context context, int resId, boolean loop) {
        if (backgroundStream != 0 && resId == backgroundRes) {
            return;
        }
        if (backgroundStream != 0) {
            pool.stop(backgroundStream);
        }
        backgroundRes = resId;
        backgroundStream = play(context, resId, loop ? -1 : 0);
    }

    public void playEffect(Context context, int resId) {
        play(context, resId, 0);
    }

    public void realesAllSounds() {
        if (pool != null) {
            pool.release();
            pool = null;
        }
        loaded.clear();
        backgroundRes = 0;
        backgroundStream = 0;
    }

    private int play(Context context, int resId, int loop) {
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(4).build();
        }
        Integer soundId = loaded.get(resId);
        if (soundId == null) {
            soundId = pool.load(context, resId, 1);
            loaded.put(resId, soundId);
        }
        return pool.play(soundId, 1, 1, 1, loop, 1);
    }
}
