/*
 * Tracks one thrower's turn: a tick counter that drives a countdown bar and clock, a charge speed
 * raised in steps while the press is held, clamped life, and the automation level. Subclasses
 * supply the sprite frames, hit tests and throw geometry. resetMember must run before charging,
 * because it sets the speed step that increaseSpeed and getSpeedAngle rely on.
 */
package sunny_day.CatvsDog;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Shared state for a thrower: a throw timer, life kept in 0..100, and a charge speed that climbs
 * in SPEEDSTEP increments from getMinSpeed to getMaxSpeed.
 */
public abstract class Animal {

	public static final int SPEEDSTEP = 15;
	
	/**
	 * Levels passed to setAutomatic and to the throw range getters; Cat maps any other value,
	 * INVALID included, to its default ranges.
	 */
	public static final int INVALID = 0;
	public static final int EASY = 1;
	public static final int MIDDLE = 2;
	public static final int HARD = 3;
	
	/**
	 * Play count that Cat gives each of its repeated animation frames.
	 */
	protected static final int PLAYCOUNT = 2;

	private int MAX_TIME_TO_THROW = 300;
	
	/**
	 * Zero until resetMember sets it, so increaseSpeed changes nothing before then.
	 */
	private double speedStep = 0;

	/**
	 * 300 / 2 / 40 = 3.75 ticks per bar unit, so the bar in getTimeLeftHeight starts at 80 and
	 * loses one unit every 3.75 ticks.
	 */
	private double timeStep = MAX_TIME_TO_THROW / 2.0
			/ 40.0;

	private int mTimePass = 0;
	private int mLifeValue = 0;
	
	private double mSpeedValue = 0;
	private boolean mbMouseDown = false;
	private boolean mbThrowChance = false;
	private boolean mbAutomation = false;
	private int meLevel = EASY;

	public void resetMember() {
		mbMouseDown = false;
		mTimePass = 0;
		mLifeValue = 100;
		mSpeedValue = getMinSpeed();
		
		// Example: with min 0.16 and max 18.16 the step is 18 / 15 = 1.2, so 15 calls to
		// increaseSpeed reach the maximum.
		speedStep = (getMaxSpeed() - getMinSpeed()) / SPEEDSTEP;
	}
	
	public int getTimeLeftHeight() {
		// Example: after 150 ticks the bar is (300 - 150) / 3.75 = 40.
		return (int)((MAX_TIME_TO_THROW - mTimePass) / timeStep);
	}
	
	public void increaseSpeed() {
		mSpeedValue += speedStep;
		if(mSpeedValue > getMaxSpeed()) {
			mSpeedValue = getMaxSpeed();
		}
	}
	
	public int getSpeedAngle() {
		// The count of whole steps charged is truncated before it is multiplied by the per-step
		// angle; with a max angle of -150, each step turns the gauge -10 degrees.
		double percent = (mSpeedValue - getMinSpeed()) / speedStep;
		return (int)percent * getSpeedStepAngle();
	}
	 
	public double getSpeedValue() {
		return mSpeedValue;
	}
	
	public int getLifeValue() {
		return mLifeValue;
	}
	
	public void decreaseLife(int value) {
		mLifeValue -= value;
		// Dropping below zero clamps life to 0, which makes isDead true.
		if(mLifeValue < 0 || mLifeValue > 100) {
			mLifeValue = 0;
		}
	}
	
	public void increaseLife(int value) {
		mLifeValue += value;
		if(mLifeValue > 100) {
			mLifeValue = 100;
		}
	}
	
	public boolean isDead() {
		return (mLifeValue < 1);
	}

	public abstract boolean getFinishedPlay();
	
	public boolean isHasThrowChance() {
		return mbThrowChance;
	}
	
	public void setThrowChance(boolean bChance) {
		mbThrowChance = bChance;
	}
	
	public boolean isShowClock() {
		// The clock appears only while the press is not held and after more than half of the 300
		// ticks, that is, past 150.
		if((mbMouseDown == false) && mTimePass > MAX_TIME_TO_THROW / 2) {
			return true;
		}
		return false;
	}
	
	public boolean isMouseDown() {
		return mbMouseDown;
	}
	
	public void setMouseDown(boolean bDown) {
		mbMouseDown = bDown;
		// Both pressing and releasing restart the charge from the minimum speed.
		mSpeedValue = getMinSpeed();
	}
	
	public void increaseTime() {
		mTimePass += 1;
	}
	
	public int leftTime() {
		return MAX_TIME_TO_THROW - mTimePass;
	}
	
	/**
	 * Also releases the press, so the next countdown starts from zero with nothing held.
	 */
	public void resetTime() {
		mTimePass = 0;
		mbMouseDown = false;
	}
	
	public void setAutomatic(boolean bAuto, int level) {
		mbAutomation = bAuto;
		meLevel = level;
	}
	
	public boolean getIsAuto() {
		return mbAutomation;
	}
	
	public int getLevel() {
		return meLevel;
	}
	
	public int getSpeedStepAngle() {
		return getSpeedMaxAngle() / SPEEDSTEP;
	}
	
	public abstract int getSpeedMaxAngle();
	public abstract int getSpeedStartAngle();
	
	public abstract int getStartThrowX();
	public abstract int getStartThrowY();
	public abstract int getStartThrowAngle();
	
	public abstract int getThrowDestLowRangeX(int level);
	public abstract int getThrowDestLowRangeY(int level);
	public abstract int getThrowDestHighRangeX(int level);
	public abstract int getThrowDestHighRangeY(int level);
	
	public abstract void onDraw(Canvas canvas);
	
	public abstract boolean inSeriouslyWounded(Rect boneRect);
	public abstract boolean inSlightWounded(Rect boneRect);
	
	public abstract void addStandFrame_4(boolean bReplacePrevious);
	
	public abstract void addPrepareStrengthThrowFrame_2(boolean bReplacePrevious);
	
	public abstract void addThrowBoneFrame_3(boolean bReplacePrevious);
	
	public abstract void addPickBoneFrames_1(boolean bReplacePrevious);
	
	public abstract void addSickStandFrame_5();
	
	public abstract void addSlightWoundedFrame_6();
	
	public abstract void addCryFrame_7();
	
	public abstract void addLaughFrame_8();
	
	public abstract void addDeadFrame_10();
	
	public abstract double getBloodStep();
	public abstract double getMaxSpeed();
	public abstract double getMinSpeed();
}
