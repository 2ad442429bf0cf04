/*
 * Each fight is two-player with the dog first; the cat's life and its queued animation parts, read
 * after the turn passes, show where the bone landed.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With no wind, ten ticks of charge send the bone onto the target's head; one step of wind
 * against the dog drops the same throw onto the cat's body, and five ticks fall short.
 */
@RunWith(RobolectricTestRunner.class)
public class HitTest {

	/**
	 * Charges and throws with the given wind, then ticks until the dog's turn is over.
	 */
	private static Fight dogThrows(int charge, int wind) {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		fight.throwBone(fight.dog, charge, wind);
		fight.untilTurnPasses(fight.dog);
		return fight;
	}

	@Test
	public void aHitCostsTenOnTheHeadWithTheCryAndFiveOnTheBodyWithTheWound() {
		// A head hit costs 10 (100 to 90) and queues the cat's head picture; the same throw with
		// wind 1 hits the body, costs 5 and queues the hurt picture.
		Fight head = dogThrows(10, 0);
		assertEquals(90, head.cat.getLifeValue());
		assertTrue(Fight.parts(head.cat).contains(CatInfo.PIC_CI_HEAD));

		Fight body = dogThrows(10, 1);
		assertEquals(95, body.cat.getLifeValue());
		assertTrue(Fight.parts(body.cat).contains(CatInfo.PIC_HURT_1));
	}

	@Test
	public void aMissMakesTheTargetLaughAndTheTurnPassesWithNewWind() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		fight.throwBone(fight.dog, 5, 0);
		// The bone is already flying when the wind is set to 99, outside the ±10 checked below, so
		// that check can pass only if a new wind is drawn when the turn changes.
		fight.tick(1);
		fight.setWind(99);
		fight.untilTurnPasses(fight.dog);

		assertEquals(100, fight.cat.getLifeValue());
		assertTrue(Fight.parts(fight.cat).contains(CatInfo.PIC_LAUGH_HEAD));
		assertTrue(fight.cat.isHasThrowChance());
		assertFalse(fight.dog.isHasThrowChance());
		assertTrue(Math.abs(fight.wind()) <= 10);
	}

	@Test
	public void theCatsBoneHitsTheDogsHead() {
		// The dog's 5-tick throw misses, as in the test above, and hands the turn over, so the cat
		// throws next with a 10-tick charge and no wind.
		Fight fight = dogThrows(5, 0);
		fight.throwBone(fight.cat, 10, 0);
		fight.untilTurnPasses(fight.cat);

		assertEquals(90, fight.dog.getLifeValue());
		assertTrue(Fight.parts(fight.dog).contains(DogInfo.PIC_DOG_HEAD));
		// After the cat's turn passes, the turn returns to the dog.
		assertTrue(fight.dog.isHasThrowChance());
	}
}
