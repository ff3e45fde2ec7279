/* Stand-in for the cocos2d-android engine, which no registry serves: the engine's view. It draws nothing and hands touches on. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {

    public CCGLSurfaceView(Context context) {
        super(context);
    }

    /** A touch down goes to each touch-enabled layer of the running scene. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CCScene scene = CCDirector.sharedDirector().getRunningScene();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scene != null) {
            for (CCNode node : new ArrayList<CCNode>(scene.getChildren())) {
                if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
                    ((CCLayer) node).ccTouchesBegan(event);
                }
            }
        }
        return true;
    }
}
