/*
 * Builds a splash layer with a background stretched to fill the display and a logo placed by
 * screen fractions, and scene() wraps it in a scene for the director.
 */
package com.tordevio.throwShoe;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SplashLayer extends CCLayer {

	private static CGSize winSize = CCDirector.sharedDirector().displaySize();
	CCBitmapFontAtlas high, current;
	float generalscalefactor = 0;

	public SplashLayer() {

		generalscalefactor = CCDirector.sharedDirector().winSize().height
				/ 500f;

		CCSprite background = CCSprite.sprite("splash.png");
		background.setScale(winSize.width / background.getContentSize().width);
		background.setAnchorPoint(CGPoint.ccp(0, 0));
		background.setPosition(CGPoint.ccp(0, 0));
		addChild(background, -5);

		// Overrides the uniform scale above so that width and height fill independently.
		float b_x = winSize.getWidth() / background.getContentSize().width;
		float b_y = winSize.getHeight() / background.getContentSize().height;
		background.setScaleX(b_x);
		background.setScaleY(b_y);
		
		// Puts the logo's bottom-left corner at 20% of the width and 30% of the height, for
		// example (256, 216) on 1280x720.
		float s_a = winSize.width - ((winSize.width * 80) / 100);
        float s_b = winSize.height - ((winSize.height * 70) / 100);

		CCSprite fairy_logo = CCSprite.sprite("fairy_logo.png");
		fairy_logo.setAnchorPoint(CGPoint.ccp(0, 0));
		fairy_logo.setPosition(CGPoint.ccp(s_a, s_b));
		// The logo reuses the background's horizontal scale, so it grows with the screen width.
		fairy_logo.setScale(b_x);
		addChild(fairy_logo);

	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new SplashLayer();
		scene.addChild(layer);
		return scene;
	}

}
