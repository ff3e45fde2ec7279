/* Stand-in for the cocos2d-android engine, which no registry serves: an animation repeated with no end; nothing is drawn. */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCAnimate;

public class CCRepeatForever extends CCAction {
    public static CCRepeatForever action(CCAnimate animate) {
        return new CCRepeatForever();
    }
}
