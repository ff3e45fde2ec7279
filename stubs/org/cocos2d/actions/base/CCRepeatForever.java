/* Stand-in for the cocos2d-android engine, which no registry serves: repeats an animation with no end. */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCAnimate;

public class CCRepeatForever extends CCAction {
    private CCAnimate animate;

    public static CCRepeatForever action(CCAnimate animate) {
        CCRepeatForever r = new CCRepeatForever();
        r.animate = animate;
        return r;
    }
}
