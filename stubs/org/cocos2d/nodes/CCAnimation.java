/* Stand-in for the cocos2d-android engine, which no registry serves: the frames of an animation, read from the app's assets. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
    private final List<String> frames = new ArrayList<String>();

    public static CCAnimation animation(String name, float delay) {
        return new CCAnimation();
    }

    public void addFrame(String file) {
        CCSprite.imageSize(file);
        frames.add(file);
    }
}
