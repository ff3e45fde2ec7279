/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a node of the scene tree.
 * It draws nothing; it keeps its place, scale, visibility, children and schedules.
 */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private final List<Timer> timers = new ArrayList<Timer>();
    private CGPoint position = CGPoint.ccp(0, 0);
    private float scaleX = 1, scaleY = 1;
    private boolean visible = true;
    protected CGSize contentSize = new CGSize(0, 0);

    /** Calls a public method name(float) every interval seconds while this node's scene runs. */
    private class Timer {
        final Method method;
        final float interval;
        float elapsed;

        Timer(Method method, float interval) {
            this.method = method;
            this.interval = interval;
        }

        void tick(float dt) {
            elapsed += dt;
            if (elapsed < interval) {
                return;
            }
            float passed = elapsed;
            elapsed -= interval;
            try {
                method.invoke(CCNode.this, passed);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    public void addChild(CCNode child, int z) {
        addChild(child, z, 0);
    }

    /** Nothing is drawn, so z orders nothing, and nothing looks a child up by its tag. */
    public void addChild(CCNode child, int z, int tag) {
        children.add(child);
    }

    public void removeChild(CCNode child, boolean cleanup) {
        children.remove(child);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void schedule(String name, float interval) {
        try {
            timers.add(new Timer(getClass().getMethod(name, float.class), interval));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no public method " + name + "(float) to schedule", e);
        }
    }

    /** One frame of dt seconds for this node and its children, while scene is the running one. */
    void tick(float dt, CCScene scene) {
        for (Timer timer : new ArrayList<Timer>(timers)) {
            if (CCDirector.sharedDirector().getRunningScene() != scene) {
                return;
            }
            timer.tick(dt);
        }
        for (CCNode child : new ArrayList<CCNode>(children)) {
            child.tick(dt, scene);
        }
    }

    /** Nothing is drawn, so actions are taken and not run. */
    public void runAction(CCAction action) {
    }

    public void stopAllActions() {
    }

    public void setPosition(CGPoint position) {
        this.position = position;
    }

    public CGPoint getPosition() {
        return position;
    }

    /** Nothing is drawn, so the anchor places nothing. */
    public void setAnchorPoint(CGPoint anchorPoint) {
    }

    public void setAnchorPoint(float x, float y) {
        setAnchorPoint(CGPoint.ccp(x, y));
    }

    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public CGSize getContentSize() {
        return contentSize;
    }
}
