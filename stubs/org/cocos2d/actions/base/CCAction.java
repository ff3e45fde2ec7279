/* Stand-in for the cocos2d-android engine, which no registry serves: what a node runs. Nothing is drawn, so none is run. */
package org.cocos2d.actions.base;

public abstract class CCAction {
}
