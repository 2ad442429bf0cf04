/*
 * Checks that in one-player fights the computer animal throws by itself once the human's turn has
 * passed, at a bone speed inside the low-to-high range that AutoSpeedMachine gives for that
 * animal.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComputerTest {

	/** Ticks without a touch until the computer's bone flies; its speed lies in the range. */
	private static void assertThrowsByItself(Fight fight, Animal computer) {
		// Waits at most 100 ticks; if no bone appears by then, the assertNotNull below fails. The
		// 1e-9 margins allow for floating-point error at the ends of the range.
		for (int i = 0; i < 100 && fight.bone() == null; i++) {
			fight.tick(1);
		}
		CurveFrame bone = fight.bone();
		assertNotNull(bone);
		AutoSpeedMachine range = new AutoSpeedMachine(computer);
		assertTrue(bone.getVelocity() >= range.getLowVelocity() - 1e-9);
		assertTrue(bone.getVelocity() <= range.getHighVelocity() + 1e-9);
	}

	@Test
	public void theComputerThrowsOnItsTurnWithinItsRange() {
		Fight dogComputer = Fight.level(MODE.ONE_PLAYER_CAT_FIRST_EASY_MODE);
		// The human's 5-tick throw ends the human's turn, and the computer's turn follows.
		dogComputer.throwBone(dogComputer.cat, 5, 0);
		dogComputer.untilTurnPasses(dogComputer.cat);
		assertThrowsByItself(dogComputer, dogComputer.dog);

		Fight catHard = Fight.level(MODE.ONE_PLAYER_DOG_FIRST_HARD_MODE);
		catHard.throwBone(catHard.dog, 5, 0);
		catHard.untilTurnPasses(catHard.dog);
		assertThrowsByItself(catHard, catHard.cat);
	}
}
