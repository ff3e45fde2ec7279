/* Stand-in for the cocos2d-android engine, which no registry serves: an animation; each frame must be an image in the app's assets. */
package org.cocos2d.nodes;

public class CCAnimation {

    public static CCAnimation animation(String name, float delay) {
        return new CCAnimation();
    }

    public void addFrame(String file) {
        CCSprite.imageSize(file);
    }
}
