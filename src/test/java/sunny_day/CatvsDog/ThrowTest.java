/*
 * Checks a throw in a two-player fight that the dog opens. While a press is held in its speed
 * area, the dog's speed rises one step per tick from its minimum to its maximum. The release
 * launches a bone whose speed, angle and path match a ParabolicCurve given the same inputs. The
 * other test checks that a press before the pick-up animation ends, a press by the cat out of
 * turn, or a release outside the area throws nothing.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrowTest {
	private static final double DELTA = 1e-9;

	@Test
	public void pressingChargesAndReleasingThrowsTheBoneAlongItsCurve() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		Animal dog = fight.dog;
		// SPEEDSTEP ticks carry the speed from minimum to maximum, so three ticks give min +
		// 3·step.
		double step = (dog.getMaxSpeed() - dog.getMinSpeed()) / Animal.SPEEDSTEP;
		fight.waitFor(dog);
		// Wind is set to 0 so the path can be matched against a windless ParabolicCurve.
		fight.setWind(0);
		int centreX = FightMode.dogSpeedRect.centerX();
		int centreY = FightMode.dogSpeedRect.centerY();
		fight.tick(1);
		// The pixel is read before the press so the charge arc's colour can be compared with it.
		int arcPixelBefore = fight.pixel(111, 412);

		fight.touch(MotionEvent.ACTION_DOWN, centreX, centreY);
		for (int i = 1; i <= 3; i++) {
			fight.tick(1);
			assertEquals(dog.getMinSpeed() + i * step, dog.getSpeedValue(), DELTA);
		}
		int arc = fight.pixel(111, 412);
		// Once charging has started, the arc pixel changes and leans red.
		assertTrue(arc != arcPixelBefore && Color.red(arc) > Color.green(arc));
		// Twenty more ticks, 23 in all, reach the maximum and hold it there, which works while
		// SPEEDSTEP is at most 23.
		fight.tick(20);
		assertEquals(dog.getMaxSpeed(), dog.getSpeedValue(), DELTA);
		fight.touch(MotionEvent.ACTION_UP, centreX, centreY);

		CurveFrame bone = fight.bone();
		assertNotNull(bone);
		// The bone takes the speed held at release and the animal's start angle.
		assertEquals(dog.getMaxSpeed(), bone.getVelocity(), DELTA);
		assertEquals(dog.getStartThrowAngle(), bone.getAngle(), DELTA);
		ParabolicCurve curve = new ParabolicCurve();
		curve.setVelocity(dog.getMaxSpeed(), dog.getStartThrowAngle());
		// Each tick moves the bone six curve frames, so the curve is stepped six times per tick to
		// predict the position from the throw start point.
		for (int tick = 1; tick <= 3; tick++) {
			fight.tick(1);
			for (int step6 = 0; step6 < 6; step6++) {
				curve.nextframe();
			}
			assertEquals(dog.getStartThrowX() + curve.getXDistance(), fight.mode.getBoneX());
			assertEquals(dog.getStartThrowY() + curve.getYDistance(), fight.mode.getBoneY());
		}
	}

	@Test
	public void nothingIsThrownOutsideTheAreaOrOutOfTurn() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		int dogX = FightMode.dogSpeedRect.centerX();
		int dogY = FightMode.dogSpeedRect.centerY();

		// while the dog still picks up its bone, a press does not count
		fight.touch(MotionEvent.ACTION_DOWN, dogX, dogY);
		// waitFor has not been called yet, so the dog's pick-up animation is still playing and the
		// press is ignored.
		assertFalse(fight.dog.isMouseDown());

		// the cat, whose turn it is not, can neither charge nor throw
		fight.waitFor(fight.dog);
		fight.touch(MotionEvent.ACTION_DOWN, 87, 113);
		fight.tick(3);
		fight.touch(MotionEvent.ACTION_UP, 87, 113);
		assertFalse(fight.cat.isMouseDown());
		assertNull(fight.bone());

		// a release outside the area throws nothing
		fight.touch(MotionEvent.ACTION_DOWN, dogX, dogY);
		fight.tick(3);
		// The press counts and charges; only the place of the release decides whether a bone is
		// thrown.
		assertTrue(fight.dog.isMouseDown());
		// y 200 lies outside the dog's area, so no bone flies and the turn stays with the dog.
		fight.touch(MotionEvent.ACTION_UP, dogX, 200);
		fight.tick(3);
		assertNull(fight.bone());
		assertTrue(fight.dog.isHasThrowChance());
	}
}
