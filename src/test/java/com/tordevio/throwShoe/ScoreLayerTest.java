/*
 * Ends a round by waiting it out, then checks that only a tap on the play button leaves the score
 * screen for a new round with music.
 */
package com.tordevio.throwShoe;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreLayerTest {

	@Test
	public void playStartsANewRoundAndATapBesideItDoesNot() {
		Play play = Play.round();
		play.tapNothing();
		play.idle(61500);
		ScoreLayer score = play.layer();

		// A tap ten pixels left of the button must not count.
		play.tap(score.play.getPosition().x - 10, score.play.getPosition().y + 2);
		assertSame(score, play.layer());

		play.tap(score.play);
		GameLayer game = play.layer();
		assertTrue(game.tap_to_play.isVisible());
		assertTrue(Play.sounds().wasResourcePlayed(R.raw.back_music));
	}
}
