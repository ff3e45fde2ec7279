/* Stand-in for the cocos2d-android engine, which no registry serves: a text label in a font from the app's assets. */
package org.cocos2d.opengl;

import android.graphics.Typeface;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.ccColor3B;

public class CCBitmapFontAtlas extends CCNode {
    private String string;
    private Typeface font;
    private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

    public static CCBitmapFontAtlas bitmapFontAtlas(String string, String fontFile) {
        CCBitmapFontAtlas label = new CCBitmapFontAtlas();
        label.font = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontFile);
        label.string = string;
        return label;
    }

    /**
     * The content size stays zero here whatever the string, unlike the engine, which sizes the
     * label to its glyphs.
     */
    public void setString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }

    public ccColor3B getColor() {
        return color;
    }
}
