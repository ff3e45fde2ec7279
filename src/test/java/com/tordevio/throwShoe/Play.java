package com.tordevio.throwShoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.ccColor3B;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Plays the game as a person would: launches MainActivity, taps the engine's view at a place in
 * GL coordinates and lets the main looper's clock run.
 */
final class Play {
	final View view;

	Play() {
		SoundEngine.sharedEngine().realesAllSounds();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Past the splash into a new round, with the counters and points that outlive a scene set afresh. */
	static Play round() {
		Play play = new Play();
		play.idle(MainActivity.SPLASH_MILLIS);
		GameLayer.points = 0;
		GameLayer.high_score = 0;
		GameLayer.i = 1;
		GameLayer.j = GameLayer.k = GameLayer.l = GameLayer.m = 0;
		return play;
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@SuppressWarnings("unchecked")
	<T> T layer() {
		return (T) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	void tap(float x, float y) {
		float height = CCDirector.sharedDirector().winSize().height;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height - y, 0));
	}

	/** Just inside the node's lower left corner. */
	void tap(CCNode node) {
		tap((int) node.getPosition().x + 2, (int) node.getPosition().y + 2);
	}

	/** Where no sprite is hit. */
	void tapNothing() {
		tap(5, 5);
	}

	/** Lets time run until the target shows and a tap on it would hit no other item. */
	void waitAlone(GameLayer game, CCSprite target) {
		CCSprite[] items = { game.mole, game.bunny_2, game.bomb, game.carrot };
		for (int step = 0; step < 500; step++) {
			idle(100);
			boolean alone = target.isVisible();
			for (CCSprite item : items) {
				alone &= item == target || !hits(item, (int) target.getPosition().x + 2, (int) target.getPosition().y + 2);
			}
			if (alone) {
				return;
			}
		}
		fail("the item never showed alone");
	}

	private static boolean hits(CCSprite item, int a, int b) {
		int x = (int) item.getPosition().x, y = (int) item.getPosition().y;
		int c = (int) (item.getContentSize().width * item.getScaleX()), d = (int) (item.getContentSize().height * item.getScaleY());
		return x < a && a <= x + c && y < b && b <= y + d;
	}

	static ShadowSoundPool sounds() {
		try {
			Field pool = SoundEngine.class.getDeclaredField("pool");
			pool.setAccessible(true);
			return shadowOf((SoundPool) pool.get(SoundEngine.sharedEngine()));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void assertColor(int r, int g, int b, ccColor3B color) {
		assertEquals(r + "," + g + "," + b, color.r + "," + color.g + "," + color.b);
	}
}
