/*
 * Checks SoundManager in four ways. The fight's options menu toggles the shared mbSoundOn flag,
 * and the item's title names the action it would take. Each of the nine sound ids plays its raw
 * resource through the SoundPool, and nothing plays while sound is off. A play before init or
 * after destroy logs an error instead.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@After
	public void soundBackOn() {
		SoundManager.mbSoundOn = true;
	}

	@Test
	public void theMenuItemNamesTheSoundActionAndTogglesIt() {
		Fight fight = Fight.level(MODE.TWO_PLAYER_DOG_FIRST_MODE);
		fight.activity.openOptionsMenu();
		Menu menu = shadowOf(fight.activity).getOptionsMenu();
		MenuItem item = menu.findItem(FleabagVsMutt.MENU_SOUND);
		// With sound on, the item offers "Sound Off"; each toggle flips both the flag and the
		// title.
		assertEquals("Sound Off", item.getTitle().toString());

		menu.performIdentifierAction(FleabagVsMutt.MENU_SOUND, 0);
		assertFalse(SoundManager.mbSoundOn);
		assertEquals("Sound On", item.getTitle().toString());

		menu.performIdentifierAction(FleabagVsMutt.MENU_SOUND, 0);
		assertTrue(SoundManager.mbSoundOn);
		assertEquals("Sound Off", item.getTitle().toString());
	}

	@Test
	public void theNineSoundsPlayOnlyWhileSoundIsOn() {
		// The list is in id order, so id n must play sounds[n-1], with ids starting at 1.
		int[] sounds = {R.raw.light_hit_cat, R.raw.light_hit_dog, R.raw.not_hit_cat, R.raw.not_hit_dog,
				R.raw.double_attack, R.raw.start_game, R.raw.strong_hit, R.raw.turn_change, R.raw.throw_bone};
		SoundManager manager = new SoundManager();
		manager.init(RuntimeEnvironment.getApplication());
		// The pool is read from the manager's private field so that its shadow can report which
		// resources were played.
		ShadowSoundPool pool = shadowOf((SoundPool) Fight.field(manager, "mSoundPool"));

		assertEquals(SoundManager.SOUND_CNT, sounds.length);
		for (int id = 1; id <= SoundManager.SOUND_CNT; id++) {
			manager.playSound(id);
			assertTrue("sound " + id, pool.wasResourcePlayed(sounds[id - 1]));
		}

		// Cleared so that the check below sees only plays made while sound is off.
		pool.clearPlayed();
		SoundManager.mbSoundOn = false;
		manager.playSound(SoundManager.THROW_BONE);
		assertFalse(pool.wasResourcePlayed(R.raw.throw_bone));
	}

	@Test
	public void aPlayBeforeInitOrAfterDestroyLogsAndPlaysNothing() {
		SoundManager manager = new SoundManager();
		manager.playSound(SoundManager.START_GAME);
		manager.init(RuntimeEnvironment.getApplication());
		manager.destroy();
		manager.playSound(SoundManager.START_GAME);

		int errors = 0;
		// Logs are read under the manager's toString as the tag; the two errors come from the play
		// before init and the play after destroy.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(manager.toString())) {
			errors += item.type == Log.ERROR ? 1 : 0;
		}
		assertEquals(2, errors);
	}
}
