/* Stand-in for the cocos2d-android engine, which no registry serves: an animation played once; nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;

public class CCAnimate extends CCAction {
    public static CCAnimate action(CCAnimation animation) {
        return new CCAnimate();
    }
}
