/*
 * Checks that every picture key from the first to the last constant of CatInfo, DogInfo and
 * SceneInfo maps to a rectangle inside its decoded sprite sheet; only keys between those constants
 * are tested.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {

	private static void assertInside(int sheet, int key, Rect part) {
		// The failure messages name the key and the rectangle, so a bad entry can be found
		// directly.
		Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), sheet);
		assertNotNull("part " + key, part);
		// Rect's right and bottom edges are exclusive, so they may equal the sheet's width and
		// height.
		assertTrue("part " + key + " " + part, part.left >= 0 && part.top >= 0
				&& part.right <= bitmap.getWidth() && part.bottom <= bitmap.getHeight());
	}

	@Test
	public void everyListedPartLiesInsideItsSheet() {
		for (int key = CatInfo.PIC_CAT_FRONT; key <= CatInfo.PIC_LOSE; key++) {
			assertInside(R.drawable.cat, key, CatInfo.getInstance().getImgRect(key));
		}
		for (int key = DogInfo.PIC_DOG; key <= DogInfo.PIC_LOSE; key++) {
			assertInside(R.drawable.dog, key, DogInfo.getInstance().getImgRect(key));
		}
		for (int key = SceneInfo.PIC_SCENE_FISHBONE; key <= SceneInfo.PIC_SCENE_BIGCATCAN; key++) {
			assertInside(R.drawable.scene, key, SceneInfo.getInstance().getImgRect(key));
		}
	}
}
