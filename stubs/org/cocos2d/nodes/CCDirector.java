/*
 * Stand-in for the cocos2d-android engine, which no registry serves: runs one scene at a time on
 * the view it is attached to. Time comes from one frame loop on the main looper.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector shared = new CCDirector();
    private static final long FRAME_MILLIS = 16;

    private Activity activity;
    private CGSize size = new CGSize(0, 0);
    private CCScene runningScene;
    private Handler handler;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastFrame) / 1000f;
            lastFrame = now;
            handler.postDelayed(this, FRAME_MILLIS);
            if (runningScene != null) {
                ((CCNode) runningScene).tick(dt, runningScene);
            }
        }
    };

    public static CCDirector sharedDirector() {
        return shared;
    }

    /** Takes the activity and the display size from the view, and (re)starts the frame loop with no scene. */
    public void attachInView(View view) {
        activity = (Activity) view.getContext();
        runningScene = null;
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        size = new CGSize(metrics.widthPixels, metrics.heightPixels);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(frame);
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    public CGSize displaySize() {
        return size;
    }

    public CGSize winSize() {
        return size;
    }

    /** View coordinates, y growing downward, to GL coordinates, y growing upward. */
    public CGPoint convertToGL(CGPoint point) {
        return CGPoint.ccp(point.x, size.height - point.y);
    }

    /** Only for the first scene on the view; later scenes go through replaceScene. */
    public void runWithScene(CCScene scene) {
        if (runningScene != null) {
            throw new IllegalStateException("a scene is already running: use replaceScene");
        }
        runningScene = scene;
    }

    public void replaceScene(CCScene scene) {
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public Activity getActivity() {
        return activity;
    }
}
