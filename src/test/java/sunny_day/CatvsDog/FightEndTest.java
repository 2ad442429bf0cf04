/*
 * Checks the end of a one-player fight that the cat loses. Setup cuts the cat to 10 life, and the
 * dog's head hit finishes it. The tests then check that the winner picture shows and throws stop,
 * that replay restores both animals to 100 at the same level, and that return finishes the
 * activity.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightEndTest {
	// a spot inside the winner picture, which is drawn at 79,127, clear of its words and buttons
	private static final int WINNER_X = 89;
	private static final int WINNER_Y = 147;
	private Fight fight;
	private int fieldShown;

	/** The dog's head hit takes the cat's last 10 life. */
	@Before
	public void catLosesItsLastLife() {
		fight = Fight.level(MODE.ONE_PLAYER_DOG_FIRST_EASY_MODE);
		// One tick draws the field so that the winner spot can be compared later with its look
		// before the end.
		fight.tick(1);
		fieldShown = fight.pixel(WINNER_X, WINNER_Y);
		// Taking 90 from 100 leaves 10, and a head hit of 10, as HitTest shows, takes that to 0.
		fight.cat.decreaseLife(90);
		fight.throwBone(fight.dog, 10, 0);
		// Ticks on so that the end state has been drawn before each test reads it.
		fight.tick(15);
	}

	@Test
	public void atNoLifeTheWinnerShowsAndThrowsStop() {
		assertEquals(0, fight.cat.getLifeValue());
		assertTrue(fight.cat.isDead());
		assertTrue(Fight.parts(fight.cat).contains(CatInfo.PIC_LOSE));
		assertNotEquals(fieldShown, fight.pixel(WINNER_X, WINNER_Y));

		// The bone position and both throw chances are read again after 400 held ticks: once the
		// fight has ended it neither charges, throws nor hands the turn over.
		int boneX = fight.mode.getBoneX();
		fight.touch(MotionEvent.ACTION_DOWN, FightMode.dogSpeedRect.centerX(), FightMode.dogSpeedRect.centerY());
		fight.tick(400);
		assertFalse(fight.dog.isMouseDown());
		assertEquals(boneX, fight.mode.getBoneX());
		assertTrue(fight.dog.isHasThrowChance());
		assertFalse(fight.cat.isHasThrowChance());
	}

	@Test
	public void replayRestartsTheLevelAtFullLife() {
		fight.tap(FightMode.replayRect);
		// A tick after the tap redraws the field, so the winner spot should again match the pixel
		// read during setup.
		fight.tick(1);

		assertEquals(100, fight.cat.getLifeValue());
		assertEquals(100, fight.dog.getLifeValue());
		assertTrue(fight.dog.isHasThrowChance());
		// The cat, which the computer plays at this level, stays automatic after replay.
		assertTrue(fight.cat.getIsAuto());
		assertEquals(fieldShown, fight.pixel(WINNER_X, WINNER_Y));
		assertFalse(fight.activity.isFinishing());
	}

	@Test
	public void returnFinishesTheFight() {
		fight.tap(FightMode.returnRect);

		assertTrue(fight.activity.isFinishing());
	}
}
