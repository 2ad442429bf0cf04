/*
 * Picks a launch speed for a computer-controlled thrower. It solves for the speed that reaches the
 * animal's low and high target points for its level, then draws a random value between the two.
 * YAcceleration stays 0 until setYAcceleration is called.
 */
package sunny_day.CatvsDog;

import java.util.Random;

public class AutoSpeedMachine {
	
	private Animal mAnimal = null;
	private double XAcceleration = ParabolicCurve.XACCELERATION;
	private double YAcceleration = 0;
	
	Random mRand = new Random();
	
	AutoSpeedMachine(Animal animal) {
		mAnimal = animal;
	}
	
	
	public void setYAcceleration(double yAcc) {
		YAcceleration = yAcc;
	}
	
	public double getLowVelocity() {
		// For Cat at EASY the offset is (24 - 92, 342 - 74) = (-68, 268).
		double Xdist = mAnimal.getThrowDestLowRangeX(mAnimal.getLevel()) - mAnimal.getStartThrowX();
		double Ydist = mAnimal.getThrowDestLowRangeY(mAnimal.getLevel()) - mAnimal.getStartThrowY();

		return getVelocity(Xdist, Ydist);
	}
	
	// Launch speed at the start angle that reaches the given offset under both accelerations.
	private double getVelocity(double Xdist, double Ydist) {

		// The sine goes with X: from X = v·sin·t + ax·t²/2 and Y = v·cos·t + ay·t²/2, temp2 /
		// temp3 gives v·t, and tmp1 becomes X - v·t·sin = ax·t²/2, so tmp / tmp1 is v².
		double temp2 = YAcceleration * Xdist - XAcceleration * Ydist;
		double sinValue = Math.sin(Math.toRadians(mAnimal.getStartThrowAngle()));
		double cosValue = Math.cos(Math.toRadians(mAnimal.getStartThrowAngle()));
		double temp3 = YAcceleration * sinValue - XAcceleration * cosValue;
		double tmp = Math.pow(temp2 / temp3, 2);
		tmp *= XAcceleration * 1 / 2;
		double tmp1 = (YAcceleration * Xdist - XAcceleration * Ydist) * sinValue;
		tmp1 /= YAcceleration * sinValue - XAcceleration * cosValue;
		tmp1 = -tmp1 + Xdist;
		double vel = tmp / tmp1;
		return Math.sqrt(vel);
	}
	
	public double getHighVelocity() {
		double Xdist = mAnimal.getThrowDestHighRangeX(mAnimal.getLevel()) - mAnimal.getStartThrowX();
		double Ydist = mAnimal.getThrowDestHighRangeY(mAnimal.getLevel()) - mAnimal.getStartThrowY();
		
		return getVelocity(Xdist, Ydist);
	}
	
	public double getVelocity() {
		double lowVelocity = getLowVelocity();
		double highVelocity = getHighVelocity();
		// nextInt(101) returns 0 to 100, so the result runs from low to high inclusive in 101 even
		// steps; for example, low 10, high 12 and a draw of 50 give 11.
		double step = (highVelocity - lowVelocity) / 100;
		
		int randValue = mRand.nextInt(101);
		return randValue * step + lowVelocity;
	}
}
