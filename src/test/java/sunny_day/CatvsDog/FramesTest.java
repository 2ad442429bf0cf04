/*
 * Checks how FramesManager plays frames in sequence by their play counts, and CurveFrameManager's
 * rule for when a flying bone is present. Everything is drawn onto an off-screen 320 by 480
 * canvas. The frames built here carry only a play count, so drawing them just advances the
 * sequence.
 */
package sunny_day.CatvsDog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
	private View view;

	@Before
	public void view() {
		view = new View(RuntimeEnvironment.getApplication());
	}

	private static Frame frame(int playCount) {
		Frame frame = new Frame();
		frame.setPlayCount(playCount);
		return frame;
	}

	private void draw(FramesManager frames, int times) {
		for (int i = 0; i < times; i++) {
			frames.onDraw(canvas);
		}
	}

	@Test
	public void anAnimationFinishesAfterEachFramesPlayCount() {
		FramesManager frames = new FramesManager(view, R.drawable.dog);
		draw(frames, 1);   // with no frames yet, nothing is drawn
		frames.addFrame(frame(3));
		frames.addFrame(frame(1));
		// Three draws use up the first frame's count of 3, and the fourth plays the 1-count frame
		// and finishes, so finishing takes the sum of the counts, 4.
		draw(frames, 3);
		assertFalse(frames.finishedPlay());
		draw(frames, 1);
		assertTrue(frames.finishedPlay());

		// Adding a frame after the finish opens play again, so finishedPlay follows the queued
		// frames rather than being set once.
		frames.addFrame(frame(1));
		assertFalse(frames.finishedPlay());
		draw(frames, 1);
		assertTrue(frames.finishedPlay());
	}

	@Test
	public void aRepeatingAnimationStartsOverAndNeverFinishes() {
		FramesManager frames = new FramesManager(view, R.drawable.dog);
		frames.setRepeatPlay(true);
		frames.addFrame(frame(2));
		frames.addFrame(frame(1));
		// Three draws play the counts of 2 and 1; with repeat on, both the manager's index and the
		// first frame's own index return to 0 instead of finishing.
		draw(frames, 3);
		assertFalse(frames.finishedPlay());
		assertEquals(0, frames.getCurrentFrameIdx());
		assertEquals(0, frames.getElementAt(0).frameIdx());
	}

	@Test
	public void onlyASingleCurveFrameIsAFlyingBone() {
		CurveFrameManager curve = new CurveFrameManager(view, R.drawable.scene);
		assertFalse(curve.hasCurveFrame());
		// With no frames, the position of frame 0 reads as 0.
		assertEquals(0, curve.getX(0));

		// A plain Frame is not a CurveFrame, so it does not count as a bone.
		curve.addFrame(new Frame());
		assertFalse(curve.hasCurveFrame());

		// clearFrame empties the queue, so the bone becomes the only frame.
		curve.clearFrame();
		CurveFrame bone = new CurveFrame(10, 90);
		bone.addPart(new FramePart(R.drawable.scene, SceneInfo.PIC_SCENE_DOGBONE, 50, 60, 22, 24));
		curve.addFrame(bone);
		assertTrue(curve.hasCurveFrame());
		// Two curve frames; the 19.24 that the formula gives is truncated to 19.
		curve.nextFrame();
		curve.nextFrame();
		assertEquals(50 + 19, curve.getX(0));   // 10 * 2 - 0.38 * 2 * 2 / 2
		// Angle 90 puts the whole speed on x, so y stays at the part's 60.
		assertEquals(60, curve.getY(0));

		// With a second CurveFrame queued, hasCurveFrame is false: it holds only while exactly one
		// curve frame is queued.
		curve.addFrame(new CurveFrame(10, 90));
		assertFalse(curve.hasCurveFrame());
	}
}
