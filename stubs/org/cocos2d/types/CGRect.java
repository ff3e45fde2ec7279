/* Stand-in for the cocos2d-android engine, which no registry serves: a rectangle from its lower left corner. */
package org.cocos2d.types;

public class CGRect {
    private float x, y, width, height;

    public static CGRect make(float x, float y, float width, float height) {
        CGRect r = new CGRect();
        r.x = x;
        r.y = y;
        r.width = width;
        r.height = height;
        return r;
    }

    public boolean contains(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }
}
