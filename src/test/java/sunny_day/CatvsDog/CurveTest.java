/*
 * Checks ParabolicCurve's motion and the speed range that AutoSpeedMachine computes. The first
 * test traces a bone at speed 10 and angle 30, whose x speed drops by 0.38 each frame while its y
 * speed stays the same. The second test checks that, for each animal and difficulty, the low and
 * high speeds come within 8 pixels of their target points, and that the range narrows as
 * difficulty rises.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurveTest {

	@Test
	public void theBoneSlowsAlongXOnlyAndTurnsWithIt() {
		ParabolicCurve curve = new ParabolicCurve();
		curve.setVelocity(10, 30);
		// The direction is atan(vy / vx), where vx = 10·sin 30 = 5 and vy = 10·cos 30 ≈ 8.66,
		// which gives 60 degrees.
		assertEquals(60, curve.getSpeedDegree(), 1e-9);
		// After ten frames x is 10·5 − 0.38·10²/2 = 50 − 19 = 31, less a hair, so the expected
		// value is 30; y has moved 8.66 per frame.
		for (int i = 0; i < 10; i++) {
			curve.nextframe();
		}
		// sin 30 comes out a hair under 0.5, and the distance is truncated
		assertEquals((int) (10 * Math.sin(Math.toRadians(30)) * 10 - 0.38 * 100 / 2), curve.getXDistance());
		assertEquals(86, curve.getYDistance());   // 8.66 * 10
		// After 20 frames vx = 5 − 7.6 = −2.6, so atan gives about −73 degrees, and adding 180
		// gives about 107.
		for (int i = 0; i < 10; i++) {
			curve.nextframe();
		}
		// x now runs backwards: the direction folds into 90..180 degrees
		assertEquals(180 + Math.toDegrees(Math.atan(Math.sqrt(75) / (5 - 0.38 * 20))), curve.getSpeedDegree(), 1e-9);
		// resetTime restarts the frame count, so the distance falls back to 0 with the same
		// velocity kept.
		curve.resetTime();
		assertEquals(0, curve.getXDistance());
	}

	/** The nearest that a bone thrown by the animal at this speed comes to the point. */
	private static double miss(Animal animal, double speed, int x, int y) {
		ParabolicCurve curve = new ParabolicCurve();
		curve.setVelocity(speed, animal.getStartThrowAngle());
		// The result is the distance to the nearest of the 200 sampled frame positions, measured
		// from the animal's throw start, not the distance to the continuous curve.
		double nearest = Double.MAX_VALUE;
		for (int t = 0; t < 200; t++, curve.nextframe()) {
			nearest = Math.min(nearest, Math.hypot(animal.getStartThrowX() + curve.getXDistance() - x,
					animal.getStartThrowY() + curve.getYDistance() - y));
		}
		return nearest;
	}

	@Test
	public void theComputersSpeedsReachItsRangeWhichNarrowsWithDifficulty() {
		// Sets a view on MainGame because this test starts no activity.
		MainGame.getInstance().setView(new View(RuntimeEnvironment.getApplication()));
		for (Animal animal : new Animal[] {new Cat(), new Dog()}) {
			// The arrays have size 4 so that grades can index them directly, which works while
			// HARD is at most 3.
			double[] low = new double[4];
			double[] high = new double[4];
			for (int grade = Animal.EASY; grade <= Animal.HARD; grade++) {
				animal.setAutomatic(true, grade);
				AutoSpeedMachine machine = new AutoSpeedMachine(animal);
				low[grade] = machine.getLowVelocity();
				high[grade] = machine.getHighVelocity();
				assertTrue(miss(animal, low[grade], animal.getThrowDestLowRangeX(grade), animal.getThrowDestLowRangeY(grade)) < 8);
				assertTrue(miss(animal, high[grade], animal.getThrowDestHighRangeX(grade), animal.getThrowDestHighRangeY(grade)) < 8);
			}
			// Low speeds rise and high speeds fall as difficulty goes up, and at hard the low
			// speed is still below the high one, so harder grades get a narrower band that is
			// never empty.
			assertTrue(low[Animal.EASY] < low[Animal.MIDDLE] && low[Animal.MIDDLE] < low[Animal.HARD]);
			assertTrue(low[Animal.HARD] < high[Animal.HARD]);
			assertTrue(high[Animal.HARD] < high[Animal.MIDDLE] && high[Animal.MIDDLE] < high[Animal.EASY]);
		}
	}
}
