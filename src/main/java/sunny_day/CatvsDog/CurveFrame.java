/*
 * Frame whose on-screen displacement and tilt come from a parabolic curve it owns, driven by
 * changes of frame index instead of stored part positions.
 */
package sunny_day.CatvsDog;

public class CurveFrame extends Frame{
	
	private ParabolicCurve moveCurve = new ParabolicCurve();
	
	CurveFrame(double speed, double angle){
		moveCurve.setVelocity(speed,angle);
	}
	
	public void setVelocity(double speed, double angle){
		moveCurve.setVelocity(speed,angle);
	}
	
	public double getPastTime() {
		return  moveCurve.getPastTime();
	}

	public double getSpeedDegree() {
		return moveCurve.getSpeedDegree();
	}
	
	public double getAngle(){
		return moveCurve.getAngle();
	}
	
	public double getVelocity(){
		return moveCurve.getVelocity();
	}

	protected void finalize() { 
		moveCurve = null;
	}
	
	/**
	 * -1 marks this as a curve frame; CurveFrameManager checks for it.
	 */
	public int size(){
		return -1;
	}
	
	public void setFrameIdx(int frameIdx){
		super.setFrameIdx(frameIdx);
		// Index 0 restarts the curve; any other index steps it once without using the value, so
		// indices must advance one at a time.
		if (frameIdx == 0) {
			moveCurve.resetTime();
		}else {
			moveCurve.nextframe();
		}
	}
	
	public int getMoveX(){
		return moveCurve.getXDistance();
	}
	
	public int getMoveY(){
		return moveCurve.getYDistance();
	}
}
