package sunny_day.CatvsDog;

/**
 * The DogBone and the CatBone's parabolic curve
 */
public class ParabolicCurve {
	public static final double MAX_VELOCITY = 100.0; 
	private static final double RADIANS = Math.PI / 180.0;
    /**
     * Public, mutable and static, so a change affects every curve. Only the X axis is accelerated;
     * Y is constant.
     */
    public static  double XACCELERATION = -0.38; //加速度
    public static  double YACCELERATION = 0.0;
    private double mVelocityX = 0.0;  //velocity of the X axis
    private double mVelocityY = 0.0;  //velocity of the Y axis
    private double mVelocity  = 0.0;  //the initial velocity
    private double mAngle = 0.0;      //the initial angle
    
    private int mOriginX = 0; //the start point of X axis
    private int mOriginY = 0; //the start point of Y axis
    
    /**
     * Time is counted in frames and advanced once per nextframe().
     */
    public int mPastTime = 0; //the counter, counting the frames count or stimes

    /**
     * The angle is measured from the Y axis, so sin goes to X and cos to Y. For example, velocity
     * 10 at 30 degrees gives vx 5.0 and vy about 8.66.
     */
    public void setVelocity(double velocity, double angle) {
    	this.mVelocity = velocity;
    	this.mAngle = angle;
    	double angleRadians = RADIANS * this.mAngle;  //弧度
    	this.mVelocityX = Math.sin(angleRadians) * velocity;
    	this.mVelocityY = Math.cos(angleRadians) * velocity;
    }
    
	public double getAngle() {
		return mAngle;
	}
	
	public double getVelocity() {
		return mVelocity;
	}
	
	/**
	 * atan(vy/vx) folded into 0..180 degrees. A near-zero X velocity returns 90, a near-zero Y
	 * velocity 0.
	 */
	public double getSpeedDegree() { //direction of the current velocity, in degrees
		double velY = this.mVelocityY + ParabolicCurve.YACCELERATION * this.mPastTime;
		double velX = this.mVelocityX + ParabolicCurve.XACCELERATION * this.mPastTime;
		double degree = 90.0;
		if( velX > -0.005 && velX < 0.005 ) {
			degree = 90.0;
		} else if( velY > -0.005 && velY < 0.005 ) {
			degree = 0.0;
		} else {
			degree = Math.toDegrees(Math.atan(velY/velX));
			if(degree < 0) {
				degree = 180 + degree;
			}
		}
		
		return degree;
	}
  
	public void setOriginX(int originX) {
    	this.mOriginX = originX;
    }
    public void setOriginY(int originY) {
    	this.mOriginY = originY;
    }
    public int getOriginX() {
    	return this.mOriginX;
    }
    public int getOriginY() {
    	return this.mOriginY;
    }
    
    public void nextframe()  //moving to the next frame
    {
    	mPastTime++;
    }
    public void resetTime()     //resetTime
    {
    	mPastTime = 0;
    }
    
    public double getPastTime()
    {
    	return mPastTime;
    }
    
    /**
     * x = vx*t + a*t*t/2, truncated toward zero. For example, vx 5, a -0.38, t 10 gives 50 - 19 =
     * 31.
     */
    public int getXDistance(){ 	//moving distance of the X axis
    	return(int)(mVelocityX * mPastTime + ParabolicCurve.XACCELERATION * mPastTime*mPastTime/2.0);
    }
    
    public int getYDistance(){ //moving distance of the Y axis
    	return(int)(mVelocityY * mPastTime + ParabolicCurve.YACCELERATION* mPastTime*mPastTime/2.0);
    }
    
}
