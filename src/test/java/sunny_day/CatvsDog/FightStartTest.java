/*
 * Checks how FleabagVsMutt sets up each level from its intent, and that its redraw thread follows
 * the activity's pause and resume. Levels 1 to 7 are built through Fight, checked for turn order,
 * computer side, difficulty and full life, then drawn for 20 ticks. A missing or out-of-range
 * level must behave as level 1.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FightStartTest {

	/** Who throws first, who is the computer and at what difficulty, and full life on both sides. */
	private static void assertFight(String level, Fight fight, boolean dogFirst, Animal auto, int grade) {
		// The level string labels each assertion, so a failure names the level.
		assertEquals(level, dogFirst, fight.dog.isHasThrowChance());
		assertEquals(level, !dogFirst, fight.cat.isHasThrowChance());
		assertEquals(level, auto == fight.dog, fight.dog.getIsAuto());
		assertEquals(level, auto == fight.cat, fight.cat.getIsAuto());
		if (auto != null) {
			assertEquals(level, grade, auto.getLevel());
		}
		assertEquals(level, 100, fight.dog.getLifeValue());
		assertEquals(level, 100, fight.cat.getLifeValue());
	}

	@Test
	public void eachLevelBuildsItsFightAndDrawsIt() {
		for (int level = 1; level <= 7; level++) {
			Fight fight = Fight.level(level);
			// Odd levels start with the dog, with the cat as the computer, and even levels swap
			// both. (level+1)/2 gives 1, 2 and 3 for levels 1–2, 3–4 and 5–6. Level 7 has no
			// computer, so its grade of 4 is never checked.
			boolean dogFirst = level % 2 == 1;
			Animal auto = level == 7 ? null : dogFirst ? fight.cat : fight.dog;
			assertFight("level " + level, fight, dogFirst, auto, (level + 1) / 2);
			fight.tick(20);
		}
		// After drawing, any log entry whose tag contains "Frame" fails the test, with its
		// message.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.tag.contains("Frame"));
		}
	}

	@Test
	public void aMissingOrInvalidLevelFallsBackToLevelOne() {
		Fight missing = new Fight(new Intent());
		assertFight("missing", missing, true, missing.cat, Animal.EASY);
		// MODE.INVALID_PLAYER_MODE and 8, one past the last level, must both fall back like a
		// missing extra: the dog throws first and the cat is the easy computer.
		for (int level : new int[] {MODE.INVALID_PLAYER_MODE, 8}) {
			Fight invalid = Fight.level(level);
			assertFight("level " + level, invalid, true, invalid.cat, Animal.EASY);
		}
	}

	@Test
	public void theRedrawThreadStopsWhenTheFightPausesAndStartsAgainOnResume() throws InterruptedException {
		ActivityController<FleabagVsMutt> fight = Robolectric.buildActivity(FleabagVsMutt.class).setup();
		// Threads are counted before pausing because other redraw threads may still be running;
		// only the difference of one is asserted.
		int running = redrawThreads();
		fight.pause();
		assertEquals(running - 1, redrawThreads());
		fight.resume();
		assertEquals(running, redrawThreads());
	}

	private static int redrawThreads() throws InterruptedException {
		// The 300 ms sleep gives a stopping or starting thread time to leave or reach run before
		// the stacks are sampled.
		Thread.sleep(300);
		int count = 0;
		// Counts every stack frame in ThreadCanvas.run across all live threads.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement call : stack) {
				if (call.getClassName().equals(ThreadCanvas.class.getName()) && call.getMethodName().equals("run")) {
					count++;
				}
			}
		}
		return count;
	}
}
