/*
 * Robolectric tests for how a cat and a dog take hits: which rectangles count as a serious head
 * wound or a slight body wound, and how life is clamped when lost or regained.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WoundTest {
	private Cat cat;
	private Dog dog;

	/**
	 * Each test gets fresh animals, created after a view is set on the shared game instance.
	 */
	@Before
	public void animals() {
		MainGame.getInstance().setView(new View(RuntimeEnvironment.getApplication()));
		cat = new Cat();
		dog = new Dog();
		cat.resetMember();
		dog.resetMember();
	}

	@Test
	public void aHeadHitNeedsTheBoneOverMoreThanHalfTheHeadsHeight() {
		// the cat's head is 15 high, so 9 rows of overlap count and 8 do not
		assertTrue(cat.inSeriouslyWounded(new Rect(92, 46, 100, 70)));
		assertFalse(cat.inSeriouslyWounded(new Rect(92, 47, 100, 70)));
		// the dog's head is 18 high, so 11 rows count and 10 do not
		assertTrue(dog.inSeriouslyWounded(new Rect(70, 422, 80, 450)));
		assertFalse(dog.inSeriouslyWounded(new Rect(70, 423, 80, 450)));
	}

	@Test
	public void aGrazedHeadIsNoBodyHitEitherButAnyBodyOverlapIs() {
		// This is the rectangle that just misses a serious cat head hit, so it touches the head
		// yet counts as neither wound.
		Rect graze = new Rect(92, 47, 100, 70);
		assertFalse(cat.inSeriouslyWounded(graze));
		assertFalse(cat.inSlightWounded(graze));

		assertTrue(cat.inSlightWounded(new Rect(50, 20, 61, 31)));
		assertFalse(cat.inSlightWounded(new Rect(40, 20, 60, 30)));
		assertTrue(dog.inSlightWounded(new Rect(10, 440, 25, 460)));
		assertFalse(dog.inSlightWounded(new Rect(71, 380, 90, 404)));
	}

	@Test
	public void lifeStaysBetweenNoneAndAHundred() {
		cat.decreaseLife(95);
		assertFalse(cat.isDead());
		// From 100, losing 95 and then 10 would reach -5; the value is expected to stop at 0.
		cat.decreaseLife(10);
		assertEquals(0, cat.getLifeValue());
		assertTrue(cat.isDead());

		dog.decreaseLife(5);
		dog.increaseLife(10);
		// Losing 5 and then regaining 10 would reach 105; the value is expected to cap at 100.
		assertEquals(100, dog.getLifeValue());
	}
}
