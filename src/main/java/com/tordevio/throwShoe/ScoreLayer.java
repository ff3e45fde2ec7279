/*
 * Builds a score screen with a stretched background, a label showing GameLayer.points and a play
 * button sprite. scene() wraps a new layer in a scene for the director. Touches then reach
 * ccTouchesBegan, which hit-tests the play sprite and, on a hit, swaps in GameLayer's scene and
 * starts looping music.
 */
package com.tordevio.throwShoe;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class ScoreLayer extends CCLayer {

    CCSprite exit, play;

    float generalscalefactor = 0;
    private static final int SCORE_LABEL_TAG = 1;
    /**
     * Set once when the class is initialized, so the director must already know the display size
     * at that point.
     */
    private static CGSize winSize = CCDirector.sharedDirector().displaySize();
    private static final int HIGH_SCORE_LABEL_TAG = 2;

    CCBitmapFontAtlas high, current;
    float tx, ty;
    CGRect play_rec, exit_rec;
    CGPoint touch_location;

    public ScoreLayer() {
        this.setIsTouchEnabled(true);
        // Scales text and button against a 500-unit-tall reference, so an 800-pixel-tall window
        // gives 1.6.
        generalscalefactor = CCDirector.sharedDirector().winSize().height
                / 500f;

        CCSprite background = CCSprite.sprite("score_back.png");
        background.setScale(winSize.width / background.getContentSize().width);
        background.setAnchorPoint(CGPoint.ccp(0, 0));
        background.setPosition(CGPoint.ccp(0, 0));
        addChild(background, -5);

        // These per-axis scales replace the uniform scale above, so the image fills the display
        // even when the aspect ratios differ.
        float b_x = winSize.getWidth() / background.getContentSize().width;
        float b_y = winSize.getHeight() / background.getContentSize().height;
        background.setScaleX(b_x);
        background.setScaleY(b_y);

        // Uses 30% of the width and 50% of the height, so on 1280x720 the label sits at (384,
        // 360).
        float score_x = winSize.width - ((winSize.width * 70) / 100);
        float score_y = winSize.height - ((winSize.height * 50) / 100);

        // Read once here, so the label shows the points as they were when this layer was built.
        String current_score = String.valueOf(GameLayer.points);

        current = CCBitmapFontAtlas.bitmapFontAtlas("Your Score :  "
                + current_score, "bionic.fnt");
        current.setScale(1.3f * generalscalefactor);
        current.setAnchorPoint(0, 0);
        current.setColor(ccColor3B.ccc3(255, 128, 0));
        current.setPosition(CGPoint.ccp(score_x, score_y));
        addChild(current, 1, SCORE_LABEL_TAG);

        // Places the button's bottom-left corner at 40% of the width and 10% of the height.
        float play_x = winSize.width - (winSize.width * 60 / 100);
        float play_y = winSize.height - (winSize.height * 90 / 100);

        play = CCSprite.sprite("play.png");
        play.setAnchorPoint(CGPoint.ccp(0, 0));
        play.setPosition(CGPoint.ccp(play_x, play_y));
        play.setScale(0.6f * generalscalefactor);
        this.addChild(play);

        tx = play_x;
        ty = play_y;

    }

    public static CCScene scene() {
        CCScene scene = CCScene.node();
        CCLayer layer = new ScoreLayer();
        scene.addChild(layer);
        return scene;
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        // Android touches use a top-left origin, and convertToGL flips them to the bottom-left
        // origin used by node positions.
        touch_location = CCDirector.sharedDirector().convertToGL(
                CGPoint.ccp(event.getX(), event.getY()));

        // With anchor (0,0), the position is the bottom-left corner and the scaled content size
        // gives the on-screen extent.
        play_rec = CGRect.make(play.getPosition().x, play.getPosition().y,
                play.getContentSize().width * play.getScaleX(),
                play.getContentSize().height * play.getScaleY());

        if (play_rec.contains(touch_location.x, touch_location.y)) {
            CCScene scene = GameLayer.scene();
            CCDirector.sharedDirector().replaceScene(scene);
            // The true argument makes the music loop.
            SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), R.raw.back_music, true);
        }

        // Claims every touch, whether or not it hit the button.
        return true;
    }
}
