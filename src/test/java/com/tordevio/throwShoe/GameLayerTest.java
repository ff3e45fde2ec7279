/*
 * Drives whole rounds through Play: each test gets past the splash, starts the round with a tap on
 * empty ground, then taps sprites at their lower left corners and advances the main looper's clock
 * in steps. Assertions read the layer's fields, GameLayer's static points, high score and effect,
 * and the sounds recorded by the shadowed SoundPool. Play.round resets those statics, since they
 * outlive each scene and each test.
 */
package com.tordevio.throwShoe;

import static com.tordevio.throwShoe.Play.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLayerTest {

	private static void assertAt(CGPoint expected, CCSprite sprite) {
		assertEquals(expected.x, sprite.getPosition().x, 0.01f);
		assertEquals(expected.y, sprite.getPosition().y, 0.01f);
	}

	@Test
	public void firstTapStartsTheRoundAndItsClock() {
		Play play = Play.round();
		GameLayer game = play.layer();
		// Half a minute without a tap: the round has not started, so the clock and bunnies stay
		// hidden.
		play.idle(30500);
		assertFalse(game.timerLabel.isVisible());
		assertFalse(game.mole.isVisible());

		play.tapNothing();
		assertFalse(game.getChildren().contains(game.tap_to_play));
		assertTrue(game.mole.isVisible());
		assertTrue(game.bunny_2.isVisible());
		assertTrue(game.timerLabel.isVisible());
		play.idle(1000);
		// One second after the starting tap the clock shows 59, so a round lasts sixty seconds.
		assertEquals(" 00:59", game.timerLabel.getString());

		// A second empty tap must not restart the clock: ten more seconds give 49, not 50.
		play.tapNothing();
		play.idle(10000);
		assertEquals(" 00:49", game.timerLabel.getString());
	}

	@Test
	public void hittingEitherBunnyScoresTen() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();

		CGPoint slot = game.mole.getPosition();
		play.tap(game.mole);
		assertEquals("Points\n  10", game.score.getString());
		// A hit bunny is parked at x 10000, off its slot, while the hammer and the effect take the
		// slot.
		assertEquals(10000, game.mole.getPosition().x, 0);
		assertAt(slot, game.hammer);
		assertAt(slot, GameLayer.effect);
		assertTrue(game.hammer.isVisible());
		assertTrue(GameLayer.effect.isVisible());

		CGPoint slot2 = game.bunny_2.getPosition();
		play.tap(game.bunny_2);
		assertEquals(20, GameLayer.points);
		assertEquals("Points\n  20", game.score.getString());
		assertEquals(10000, game.bunny_2.getPosition().x, 0);
		assertAt(slot2, game.hammer);
		assertAt(slot2, GameLayer.effect);
		// Two hits, two hammer sounds.
		assertEquals(2, Play.sounds().getResourcePlaybacks(R.raw.hammer).size());
	}

	@Test
	public void aBunnyIsHitAnywhereItIsDrawn() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();
		CGPoint at = game.mole.getPosition();
		// Taps two pixels inside the upper right corner of the scaled sprite, its position taken
		// as the lower left corner.
		play.tap(at.x + game.mole.getContentSize().width * game.mole.getScaleX() - 2,
				at.y + game.mole.getContentSize().height * game.mole.getScaleY() - 2);
		assertEquals(10, GameLayer.points);
	}

	@Test
	public void theHiddenBombAndCarrotCountForNothing() {
		Play play = Play.round();
		GameLayer game = play.layer();
		// Without the starting tap the bomb and carrot are hidden, so taps on them neither cost
		// nor give points.
		GameLayer.points = 30;
		play.tap(game.bomb);
		play.tap(game.carrot);
		assertEquals(30, GameLayer.points);
		assertFalse(game.blast.isVisible());
		assertFalse(game.bonus.isVisible());
	}

	@Test
	public void bunniesBombAndCarrotMoveBetweenTheSlots() {
		Play play = Play.round();
		GameLayer game = play.layer();
		CGSize size = CCDirector.sharedDirector().winSize();
		Set<String> grid = new HashSet<String>();
		// The nine slots, in percent of the window: columns at 29, 53.5 and 76.5 of the width,
		// rows at 56, 40 and 21 of the height.
		for (float column : new float[] { 29, 53.5f, 76.5f }) {
			for (float row : new float[] { 56, 40, 21 }) {
				grid.add(Math.round(size.width * column / 100) + "," + Math.round(size.height * row / 100));
			}
		}
		CCSprite[] items = { game.mole, game.bunny_2, game.bomb, game.carrot };
		@SuppressWarnings("unchecked")
		Set<String>[] seen = new Set[items.length];
		for (int n = 0; n < items.length; n++) {
			seen[n] = new HashSet<String>();
		}
		boolean[] shown = new boolean[2], hidden = new boolean[2];
		// 116 seconds in 100 ms steps, with the round started at 58 s, so it is still running at
		// the end.
		for (int step = 0; step < 1160; step++) {
			if (step == 580) {
				play.tapNothing();
			}
			play.idle(100);
			for (int n = 0; n < items.length; n++) {
				seen[n].add(Math.round(items[n].getPosition().x) + "," + Math.round(items[n].getPosition().y));
			}
			for (int n = 0; n < 2; n++) {
				boolean visible = items[n + 2].isVisible();
				assertTrue("bomb or carrot shown before the round", step >= 580 || !visible);
				shown[n] |= visible;
				// Counts a hide only after the item has been shown once.
				hidden[n] |= shown[n] && !visible;
			}
		}
		// The one place off the grid the bomb may show, 57 percent across and 40 up, is dropped
		// before the check.
		seen[2].remove(Math.round(size.width * 0.57f) + "," + Math.round(size.height * 0.4f));
		for (int n = 0; n < items.length; n++) {
			assertTrue(seen[n].toString(), grid.containsAll(seen[n]));
			// Each item must have visited at least two places.
			assertTrue(seen[n].toString(), seen[n].size() > 1);
		}
		assertTrue(shown[0] && hidden[0] && shown[1] && hidden[1]);
	}

	@Test
	public void theBombCostsTwentyAndFlashesTheLabelForASecond() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();
		GameLayer.points = 30;
		// Waits until a tap at the bomb's corner would hit no other item.
		play.waitAlone(game, game.bomb);

		CGPoint at = game.bomb.getPosition();
		play.tap(game.bomb);
		assertEquals("Points\n  10", game.score.getString());
		assertAt(at, game.blast);
		assertTrue(game.blast.isVisible());
		assertTrue(Play.sounds().wasResourcePlayed(R.raw.bomb));
		// The hit turns the score label to 102,0,0 and scales it to 1.5 times the general factor;
		// a second later it is back to orange at 1.2 times.
		assertColor(102, 0, 0, game.score.getColor());
		assertEquals(1.5f * game.generalscalefactor, game.score.getScaleX(), 0.001f);

		play.idle(1000);
		assertColor(255, 128, 0, game.score.getColor());
		assertEquals(1.2f * game.generalscalefactor, game.score.getScaleX(), 0.001f);
		assertFalse(game.blast.isVisible());
	}

	@Test
	public void theBombNeverTakesThePointsBelowZero() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();
		GameLayer.points = 10;
		play.waitAlone(game, game.bomb);
		play.tap(game.bomb);
		// 10 minus 20 stops at 0.
		assertEquals(0, GameLayer.points);
	}

	@Test
	public void theCarrotGivesFiftyAndShowsTheBonus() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();
		play.waitAlone(game, game.carrot);

		CGPoint at = game.carrot.getPosition();
		play.tap(game.carrot);
		assertEquals("Points\n  50", game.score.getString());
		assertAt(at, game.bonus);
		assertTrue(game.bonus.isVisible());
	}

	@Test
	public void highScoreKeepsTheBestRound() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();
		// 10 points against a high score of 70 leave it as it is; 80 plus 10 lifts it to 90.
		GameLayer.high_score = 70;
		play.tap(game.mole);
		assertEquals(70, GameLayer.high_score);
		GameLayer.points = 80;
		play.tap(game.bunny_2);
		assertEquals(90, GameLayer.high_score);
	}

	@Test
	public void theClockTurnsRedThenEndsTheRoundOnTheScoreScreen() {
		Play play = Play.round();
		GameLayer game = play.layer();
		play.tapNothing();
		GameLayer.points = 70;
		// At 50.5 s the clock reads 10 seconds left, still white and silent; a second later it is
		// red and ticks.
		play.idle(50500);
		assertEquals(" 00:10", game.timerLabel.getString());
		assertColor(255, 255, 255, game.timerLabel.getColor());
		assertFalse(Play.sounds().wasResourcePlayed(R.raw.tick));

		play.idle(1000);
		assertColor(255, 0, 0, game.timerLabel.getColor());
		assertTrue(Play.sounds().wasResourcePlayed(R.raw.tick));

		play.idle(10000);
		// After 61.5 s the score screen runs, shows the round's 70 points and has reset the points
		// to 0.
		ScoreLayer score = play.layer();
		assertEquals("Your Score :  70", score.current.getString());
		assertTrue(Play.sounds().wasResourcePlayed(R.raw.cha_gaye_guru));
		assertEquals(0, GameLayer.points);
	}
}
