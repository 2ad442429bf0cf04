package sunny_day.CatvsDog;

/**
 * A part of a picture (dog or cat) placed on the screen;
 * a frame might contain several parts combined together.
 */
public class FramePart {
		
	public int mPicID = 0;		//The picture ID, for example: dog, cat
	/**
	 * Key into DogInfo or CatInfo, chosen by mPicID when drawn.
	 */
	public int mPart = -1;		//Part of the picture
	/**
	 * Screen position and size of the drawn part. Width and height are given in pixels, not as a
	 * right/bottom edge.
	 */
	public int mScreenLeft = -1;	//the offset of the mPart
	public int mScreenTop = -1;
	public int mScreenWidth = -1;
	public int mScreenHeight = -1;
	/**
	 * Degrees of rotation. Values within 0.0005 of zero are drawn without rotation.
	 */
	public float mDegree = 0;
	
	public FramePart(int iPicID, int nPartIdx, int nLeft,int nTop){}
	
	public FramePart(int iPicID, int nPartIdx, int nLeft, int nTop, int nWidth, int nHeight) {
		setPart(iPicID,nPartIdx, nLeft, nTop,nWidth, nHeight);
	}
	
	public void setPart(int iPicID, int nPartIdx, int nLeft, int nTop, int nWidth, int nHeight) {
		mPicID = iPicID;
		mPart = nPartIdx;
		mScreenLeft = nLeft;
		mScreenTop = nTop;
		mScreenWidth = nWidth;
		mScreenHeight = nHeight;
	}
	
	public void setRotate(float degree) {
		mDegree = degree;
	}
}
