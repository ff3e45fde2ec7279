/*
 * Launches the activity and checks the splash layout against the display size, then checks that
 * SPLASH_MILLIS later the game scene runs with its start prompt and looping music.
 */
package com.tordevio.throwShoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsTheSplashThenARoundWithMusic() {
		Play play = new Play();
		CGSize display = CCDirector.sharedDirector().displaySize();
		SplashLayer splash = play.layer();
		CCSprite background = (CCSprite) splash.getChildren().get(0);
		CCSprite logo = (CCSprite) splash.getChildren().get(1);
		// The background is scaled to fill the display exactly; the logo takes the same width
		// factor and sits at a fifth of the width.
		assertEquals(display.width, background.getContentSize().width * background.getScaleX(), 0.01f);
		assertEquals(display.height, background.getContentSize().height * background.getScaleY(), 0.01f);
		assertEquals(display.width / background.getContentSize().width, logo.getScaleX(), 0.001f);
		assertEquals(display.width * 0.2f, logo.getPosition().x, 0.01f);

		play.idle(MainActivity.SPLASH_MILLIS);
		GameLayer game = play.layer();
		assertTrue(game.getChildren().contains(game.tap_to_play));
		assertTrue(game.tap_to_play.isVisible());
		// SoundPool takes a loop count of -1 as endless repeat.
		assertEquals(-1, Play.sounds().getResourcePlaybacks(R.raw.back_music).get(0).loop);
	}
}
