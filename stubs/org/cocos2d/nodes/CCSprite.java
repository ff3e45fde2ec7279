/* Stand-in for the cocos2d-android engine, which no registry serves: an image node, as large as its image in the app's assets. */
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {

    public static CCSprite sprite(String file) {
        CCSprite sprite = new CCSprite();
        sprite.contentSize = imageSize(file);
        sprite.setAnchorPoint(0.5f, 0.5f);
        return sprite;
    }

    /** Reads an image from the assets; a missing one throws, as on a device. */
    static CGSize imageSize(String file) {
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            return new CGSize(image.getWidth(), image.getHeight());
        } catch (IOException e) {
            throw new IllegalArgumentException("image not found: " + file, e);
        }
    }
}
