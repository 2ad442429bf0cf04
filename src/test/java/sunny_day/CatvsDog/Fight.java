package sunny_day.CatvsDog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;

/**
 * Drives a fight as the app joins it: FleabagVsMutt started with a level in its intent, touches
 * dispatched to the activity, and each draw of the game view one tick, as ThreadCanvas's redraw
 * makes it. Wind is random, so a test that aims a throw sets it first.
 */
class Fight {
	final FleabagVsMutt activity;
	final FightMode mode;
	final Animal dog;
	final Animal cat;
	final Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	Fight(Intent intent) {
		activity = Robolectric.buildActivity(FleabagVsMutt.class, intent).setup().get();
		mode = (FightMode) MainGame.getInstance().getMode();
		dog = field(mode, "mDog");
		cat = field(mode, "mCat");
	}

	static Fight level(int level) {
		return new Fight(new Intent().putExtra(FleabagVsMutt.GAME_LEVEL, level));
	}

	void tick(int count) {
		for (int i = 0; i < count; i++) {
			MainGame.getInstance().getView().draw(canvas);
		}
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(Rect area) {
		touch(MotionEvent.ACTION_DOWN, area.centerX(), area.centerY());
		touch(MotionEvent.ACTION_UP, area.centerX(), area.centerY());
	}

	/** Ticks until the animal's animation has played out, so that its touches count. */
	void waitFor(Animal animal) {
		for (int i = 0; i < 100 && !animal.getFinishedPlay(); i++) {
			tick(1);
		}
	}

	/** The thrower presses in its area, holds it for the given ticks, and releases there. */
	void throwBone(Animal thrower, int charge, int wind) {
		Rect area = thrower == dog ? FightMode.dogSpeedRect : FightMode.catSpeedRect;
		waitFor(thrower);
		setWind(wind);
		touch(MotionEvent.ACTION_DOWN, area.centerX(), area.centerY());
		tick(charge);
		touch(MotionEvent.ACTION_UP, area.centerX(), area.centerY());
	}

	/** Ticks until the thrower's turn is over; returns how many ticks that took. */
	int untilTurnPasses(Animal thrower) {
		int ticks = 0;
		while (thrower.isHasThrowChance() && ticks < 1000) {
			tick(1);
			ticks++;
		}
		return ticks;
	}

	/** The flying bone's frame, or null while none flies. */
	CurveFrame bone() {
		CurveFrameManager curve = field(mode, "mCurveManager");
		return curve.hasCurveFrame() ? (CurveFrame) curve.getElementAt(0) : null;
	}

	int wind() {
		return (Integer) field(mode, "miWindNumStep");
	}

	void setWind(int step) {
		try {
			declared(mode, "miWindNumStep").setInt(mode, step);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	int pixel(int x, int y) {
		return screen.getPixel(x, y);
	}

	/** The picture keys of every part in the animation that the animal has queued. */
	static Set<Integer> parts(Animal animal) {
		FramesManager frames = field(animal, "mFrameManager");
		Set<Integer> keys = new HashSet<Integer>();
		for (int i = 0; i < frames.size(); i++) {
			Frame frame = frames.getElementAt(i);
			for (int p = 0; p < frame.getPartSize(); p++) {
				keys.add(frame.getPart(p).mPart);
			}
		}
		return keys;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			return (T) declared(owner, name).get(owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field declared(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}
}
