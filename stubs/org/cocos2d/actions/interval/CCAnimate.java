/* Stand-in for the cocos2d-android engine, which no registry serves: plays an animation's frames once. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;

public class CCAnimate extends CCAction {
    private CCAnimation animation;

    public static CCAnimate action(CCAnimation animation) {
        CCAnimate a = new CCAnimate();
        a.animation = animation;
        return a;
    }
}
