/*
 * Checks the start screen as opened by the package's launcher intent. A touch-down inside the 1
 * Player, 2 Players or Exit area opens LevelActivity, starts a level-7 fight, or finishes the
 * activity. Touches go straight to the activity at screen coordinates, so the points are tied to
 * the layout's button positions.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private StartActivity activity;

	/** Starts the app as a launcher would, through the manifest's MAIN and LAUNCHER entry. */
	@Before
	public void start() {
		// The launch intent must resolve to StartActivity, which shows that the manifest's
		// launcher entry points there.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("sunny_day.CatvsDog");
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		// The activity is built from that same intent, so it starts as a launcher would start it.
		activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void theLauncherShowsTheStartLayoutAndOnePlayerOpensLevels() {
		assertNotNull(activity.findViewById(R.id.RelativeLayout01));

		// 160,160 lies inside 1 Player.
		touch(MotionEvent.ACTION_DOWN, 160, 160);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void twoPlayersStartsTheFightAtLevelSeven() {
		touch(MotionEvent.ACTION_DOWN, 160, 310);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FleabagVsMutt.class.getName(), next.getComponent().getClassName());
		assertEquals(MODE.TWO_PLAYER_DOG_FIRST_MODE, next.getIntExtra(FleabagVsMutt.GAME_LEVEL, 0));
	}

	@Test
	public void exitFinishes() {
		// 155,430 lies on Exit; finishing is the only effect checked.
		touch(MotionEvent.ACTION_DOWN, 155, 430);

		assertTrue(activity.isFinishing());
	}

	@Test
	public void onlyATouchDownInsideAButtonActs() {
		touch(MotionEvent.ACTION_DOWN, 160, 243);   // between 1 Player and 2 Players
		touch(MotionEvent.ACTION_DOWN, 105, 160);   // on the left edge of 1 Player
		touch(MotionEvent.ACTION_DOWN, 190, 430);   // on the right edge of Exit
		touch(MotionEvent.ACTION_UP, 160, 160);     // a release on 1 Player
		touch(MotionEvent.ACTION_MOVE, 155, 430);   // a move over Exit

		// Neither a new activity nor a finish may follow: points on the edges or between buttons
		// lie outside, and only a touch-down acts.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
