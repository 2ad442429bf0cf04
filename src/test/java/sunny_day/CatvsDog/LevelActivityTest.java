/*
 * Checks LevelActivity's level list. It must have six rows, whose "img" entries, pictures and
 * titles follow the order dog easy, cat easy, dog medium, cat medium, dog hard, cat hard. Clicking
 * a row must start FleabagVsMutt with that row's level.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

	@Test
	public void listsTheSixLevelsInModeOrderWithPictureAndTitle() {
		LevelActivity activity = Robolectric.setupActivity(LevelActivity.class);
		ListView list = activity.findViewById(R.id.game_levels);
		ListAdapter adapter = list.getAdapter();
		int[] pictures = {R.drawable.dog_easy, R.drawable.cat_easy, R.drawable.dog_medium,
				R.drawable.cat_medium, R.drawable.dog_hard, R.drawable.cat_hard};
		int[] titles = {R.string.dog_easy, R.string.cat_easy, R.string.dog_medium,
				R.string.cat_medium, R.string.dog_hard, R.string.cat_hard};

		// Exactly six rows are listed, so the two-player level 7 is not among them.
		assertEquals(6, adapter.getCount());
		for (int i = 0; i < 6; i++) {
			// The adapter's items are maps, and the "img" key holds the drawable id that the row
			// shows.
			assertEquals(pictures[i], ((Map<?, ?>) adapter.getItem(i)).get("img"));
			// With no view to recycle, getView builds a fresh row; its image must be set and its
			// title must match the string resource.
			View row = adapter.getView(i, null, list);
			assertNotNull(((ImageView) row.findViewById(R.id.ItemImage)).getDrawable());
			assertEquals(activity.getString(titles[i]),
					((TextView) row.findViewById(R.id.ItemTitle)).getText().toString());
		}
	}

	@Test
	public void choosingARowStartsTheFightAtItsLevel() {
		LevelActivity activity = Robolectric.setupActivity(LevelActivity.class);
		ListView list = activity.findViewById(R.id.game_levels);

		// Index 3 is the fourth row, cat medium, so the extra must be
		// ONE_PLAYER_CAT_FIRST_MIDDLE_MODE; the default of 0 below makes a missing extra fail.
		shadowOf(list).performItemClick(3);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FleabagVsMutt.class.getName(), next.getComponent().getClassName());
		assertEquals(MODE.ONE_PLAYER_CAT_FIRST_MIDDLE_MODE, next.getIntExtra(FleabagVsMutt.GAME_LEVEL, 0));
	}
}
