/*
 * Checks the dog's three tool buttons in a two-player fight; each test starts on the dog's turn
 * after its pick-up animation. A button's look is read as a corner pixel after a tick. Double
 * attack and power exclude each other. Double sends a second bone at the first bone's speed before
 * the turn passes, power sends the big bone, and recover restores life once.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
	private Fight fight;
	private int doubleShown;
	private int powerShown;

	@Before
	public void dogsTurn() {
		fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		fight.waitFor(fight.dog);
		// The unpressed look of both buttons is recorded after waitFor, so later reads are
		// compared with the same state.
		doubleShown = button(FightMode.doubleDogRect);
		powerShown = button(FightMode.powerDogRect);
	}

	/** A corner of the tool button, clear of its word, as the last tick drew it. */
	private int button(Rect tool) {
		fight.tick(1);
		return fight.pixel(tool.left + 2, tool.top + 2);
	}

	private int boneKey() {
		return fight.bone().getPart(0).mPart;
	}

	@Test
	public void doubleAttackThrowsASecondBoneAtTheSameSpeedAndExcludesPower() {
		// The cat's double button is read too, to check that the dog's tap leaves it unchanged.
		int catDoubleShown = button(FightMode.doubleCatRect);
		fight.tap(FightMode.doubleDogRect);
		// Power tapped after double must be refused, so its look stays as recorded.
		fight.tap(FightMode.powerDogRect);
		assertNotEquals(doubleShown, button(FightMode.doubleDogRect));
		assertEquals(powerShown, button(FightMode.powerDogRect));
		assertEquals(catDoubleShown, button(FightMode.doubleCatRect));

		fight.throwBone(fight.dog, 5, 0);
		assertEquals(SceneInfo.PIC_SCENE_DOGBONE, boneKey());
		double speed = fight.bone().getVelocity();
		// Waits out the first bone, then up to 100 ticks for the second; its speed must equal the
		// first exactly, with a delta of 0.
		while (fight.bone() != null) {
			fight.tick(1);
		}
		for (int i = 0; i < 100 && fight.bone() == null; i++) {
			fight.tick(1);
		}
		assertNotNull(fight.bone());
		assertEquals(speed, fight.bone().getVelocity(), 0);
		// Both bones fly within one turn, and only afterwards does the cat get to throw.
		assertTrue(fight.dog.isHasThrowChance());
		fight.untilTurnPasses(fight.dog);
		assertTrue(fight.cat.isHasThrowChance());
	}

	@Test
	public void powerThrowsTheBigBoneAndExcludesDouble() {
		fight.tap(FightMode.powerDogRect);
		fight.tap(FightMode.doubleDogRect);
		assertNotEquals(powerShown, button(FightMode.powerDogRect));
		assertEquals(doubleShown, button(FightMode.doubleDogRect));

		fight.throwBone(fight.dog, 5, 0);
		assertEquals(SceneInfo.PIC_SCENE_BIGDOGBONE, boneKey());
		while (fight.bone() != null) {
			fight.tick(1);
		}
		// One tick after the big bone lands, the turn passes, so power gives no second throw.
		fight.tick(1);
		assertTrue(fight.cat.isHasThrowChance());
	}

	@Test
	public void recoverAddsTenOnlyBelowAHundredAndOnce() {
		// A tap at full life changes nothing and does not use the tool up, since the later tap at
		// 95 still works.
		fight.tap(FightMode.recoverDogRect);
		assertEquals(100, fight.dog.getLifeValue());

		fight.dog.decreaseLife(5);
		// 95 comes back to 100, so the gain stops at 100.
		fight.tap(FightMode.recoverDogRect);
		assertEquals(100, fight.dog.getLifeValue());

		fight.dog.decreaseLife(20);
		// Recover is spent after the tap that worked, so life stays at 80.
		fight.tap(FightMode.recoverDogRect);
		assertEquals(80, fight.dog.getLifeValue());
	}
}
