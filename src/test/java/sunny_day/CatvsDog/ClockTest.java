/*
 * Checks the turn clock in a two-player fight that the dog opens, using Fight's ticks and touches.
 * One test reads a pixel of the dog's clock to see when it appears, then checks that the turn
 * passes to the cat when time runs out. The other tests press a speed area: holding stops the
 * clock, while a release outside the area or a cancel lets it run out again.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

	@Test
	public void theClockShowsAfterHalfTheTimeAndTheTurnPassesWhenItRunsOut() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		// the dog's clock is drawn 8 px left of and 22 px above its time bar
		int clockX = FightMode.timeDogRect.left + 2;
		int clockY = FightMode.timeDogRect.top - 13;

		// Tick 150 leaves the clock spot not white and tick 151 paints it white, so the clock
		// appears on the 151st draw.
		fight.tick(150);
		assertNotEquals(Color.WHITE, fight.pixel(clockX, clockY));
		fight.tick(1);
		assertEquals(Color.WHITE, fight.pixel(clockX, clockY));

		// After 301 ticks the dog still holds its turn and the 302nd takes it, which is twice the
		// 151 ticks above; the cat then has the throw chance.
		fight.tick(150);
		assertTrue(fight.dog.isHasThrowChance());
		fight.tick(1);
		assertFalse(fight.dog.isHasThrowChance());
		assertTrue(fight.cat.isHasThrowChance());
	}

	@Test
	public void theClockStandsWhileTheThrowerPresses() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		fight.waitFor(fight.dog);
		// The time left is read before the press so it can be compared after 400 held ticks, more
		// than the 302 that a whole unheld turn takes.
		int left = fight.dog.leftTime();

		fight.touch(MotionEvent.ACTION_DOWN, FightMode.dogSpeedRect.centerX(), FightMode.dogSpeedRect.centerY());
		fight.tick(400);

		assertEquals(left, fight.dog.leftTime());
		assertTrue(fight.dog.isHasThrowChance());
	}

	@Test
	public void theClockRunsAgainOnceAPressEndsOutsideTheAreaOrIsCancelled() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		fight.waitFor(fight.dog);
		fight.touch(MotionEvent.ACTION_DOWN, FightMode.dogSpeedRect.centerX(), FightMode.dogSpeedRect.centerY());
		// A release at y 200 lies outside the dog's area, and ThrowTest shows that such a release
		// throws nothing, so the turn must end by the clock; a count under 1000 means
		// untilTurnPasses did not reach its cap.
		fight.touch(MotionEvent.ACTION_UP, FightMode.dogSpeedRect.centerX(), 200);
		assertTrue(fight.untilTurnPasses(fight.dog) < 1000);

		fight.waitFor(fight.cat);
		fight.touch(MotionEvent.ACTION_DOWN, FightMode.catSpeedRect.centerX(), FightMode.catSpeedRect.centerY());
		fight.touch(MotionEvent.ACTION_CANCEL, FightMode.catSpeedRect.centerX(), FightMode.catSpeedRect.centerY());
		// A cancelled press launches no bone.
		assertNull(fight.bone());
		assertTrue(fight.untilTurnPasses(fight.cat) < 1000);
	}
}
