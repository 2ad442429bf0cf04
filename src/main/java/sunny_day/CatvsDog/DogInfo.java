/*
 * Holds one shared table mapping each dog picture key to the rectangle it occupies in the dog
 * sprite sheet. The table is filled once by the constructor. FramesManager looks rectangles up
 * through getInstance().getImgRect() whenever a frame part's picture id is the dog drawable. Two
 * extra health-bar rectangles sit outside the table as package-visible constants.
 */
package sunny_day.CatvsDog;

import android.graphics.Rect;

import java.util.HashMap;

/**
 * 设置该工程所需要的狗的图片
 */

public class DogInfo {
	/**
	 * Created eagerly when the class loads; getInstance returns this object, but the public
	 * constructor still lets other code build separate tables.
	 */
	public static DogInfo _INSTANCE = new DogInfo();
	/**
	 * Keys run from 0 to 17 without gaps; any other key has no entry and makes getImgRect return
	 * null.
	 */
	public static final int PIC_DOG = 0; // 正面整图,(x,y,frmWidth,frmHeight) = (125,0,67,48)
	public static final int PIC_DOG_FRONT = 1; // 狗的正面,(x,y,frmWidth,frmHeight) =
											// (26,0,57,57)
	public static final int PIC_DOG_SIDE = 2; // 狗的侧面,(x,y,frmWidth,frmHeight) =
											// (40,120,51,72);
	public static final int PIC_HAND = 3;
	public static final int PIC_BASIN = 4;
	public static final int PIC_HAND_WITH_BONE = 5;
	public static final int PIC_SEARCH_HAND = 6;
	public static final int PIC_SICK_DOG = 7; // 生病的狗;
	public static final int PIC_DOWN_DOG = 8;
	public static final int PIC_STAR = 9;
	public static final int PIC_CRY_EYE = 10; // 狗哭的时候的眼睛
	public static final int PIC_DOG_BODY = 11;	//狗的身体
	public static final int PIC_DOG_HEAD = 12;	//狗的头
	public static final int PIC_EYE_WATER = 13;	//狗输掉时落的眼泪
	public static final int PIC_BAO = 14;		//赢的时候"爆"字的图
	public static final int PIC_HAPPY_BODY_2 = 15;	//比赛赢得时狗的身体图片
	public static final int PIC_HAPPY_HEAD = 16;	//比赛赢得时狗的头部图片
	public static final int PIC_LOSE = 17;	//用于本次狗输掉时的。
	
	private HashMap<Integer, Rect> mKeyRectMap;

	
	public static DogInfo getInstance() {
		return _INSTANCE;
	}
	
	
	public DogInfo() {
		InitKeyRectMap();
	}
	/**
	 * Returns the stored Rect itself, so a caller that changes it changes the rectangle for every
	 * later lookup of that key.
	 */
	public Rect getImgRect(int iKey) {
		return mKeyRectMap.get(iKey);
	}

	private void InitKeyRectMap() {
		mKeyRectMap = new HashMap<Integer, Rect>();
		Rect rect = new Rect();
		// Rect.set takes left, top, right and bottom, not a size: (125,0,192,48) gives 67 wide and
		// 48 high, the frame size noted on PIC_DOG.
		rect.set(125, 0, 192, 48);
		mKeyRectMap.put(PIC_DOG, rect); // 整图
		// Each entry needs a new Rect because the map keeps references; reusing one object would
		// leave every key with the last values set.
		rect = new Rect();
		rect.set(26, 0, 83, 57);
		mKeyRectMap.put(PIC_DOG_FRONT, rect); // 狗的正面

		rect = new Rect();
		rect.set(40, 120, 91, 192);
		mKeyRectMap.put(PIC_DOG_SIDE, rect); // 狗的侧面，开始动画

	        //手
		rect = new Rect();
		rect.set(3,97,18,115);				
		mKeyRectMap.put(PIC_HAND, rect); // 空手
		rect = new Rect();
		rect.set(181, 130, 210, 193);
		mKeyRectMap.put(PIC_BASIN, rect); // 脸盆
		rect = new Rect();
		rect.set(193,45,214,75);
		mKeyRectMap.put(PIC_HAND_WITH_BONE, rect); // 拿骨头的手

		rect = new Rect();              //放大镜图
		rect.set(202,84,211,100);                              
		mKeyRectMap.put(PIC_SEARCH_HAND, rect);

		rect = new Rect();
		rect.set(25, 58, 84, 120);
		mKeyRectMap.put(PIC_SICK_DOG, rect); // 狗生病的动画开始

		rect = new Rect();
		rect.set(0, 126, 35, 207);
		mKeyRectMap.put(PIC_DOWN_DOG, rect); // 蹲着的狗

		rect = new Rect();
		rect.set(194, 0, 216, 29);
		mKeyRectMap.put(PIC_STAR, rect); // 头上的星

		rect = new Rect();
		rect.set(188, 82, 198, 104);
		mKeyRectMap.put(PIC_CRY_EYE, rect); // 狗哭的时候的眼睛
		
		rect = new Rect();
		rect.set(117, 63, 144, 107);							//狗身体
		mKeyRectMap.put(PIC_DOG_BODY, rect); 
		
		rect = new Rect();							
		rect.set(146, 60, 181, 115);							//狗的头部
		mKeyRectMap.put(PIC_DOG_HEAD, rect); 
		
		rect = new Rect();
		rect.set(188, 111, 197, 117);							//狗输了时的眼泪
		mKeyRectMap.put(PIC_EYE_WATER, rect); 
		
		rect = new Rect();
		rect.set(203, 108, 213, 124);							//狗赢时的"爆"
		mKeyRectMap.put(PIC_BAO, rect); 
		
		rect = new Rect();
		rect.set(87, 63, 115,107);								//高兴的身体
		mKeyRectMap.put(PIC_HAPPY_BODY_2, rect); 
		
		rect = new Rect();
		rect.set(34, 198, 77,264);							//高兴的头部
		mKeyRectMap.put(PIC_HAPPY_HEAD, rect); 
		
		rect = new Rect();
		rect.set(89, 212, 141,293);							//本轮狗输掉
		mKeyRectMap.put(PIC_LOSE, rect); 
		
	}
	
    /**
     * Built with the four-edge constructor, so seriousRect is 8 wide and 18 high; neither
     * rectangle is in the map, so getImgRect cannot return them.
     */
    static final Rect slightRect = new Rect( 24, 404, 71, 446);    //轻伤时血槽的区域
    static final Rect seriousRect = new Rect(69, 415, 77, 433);    //重伤时血槽的区域
	
}
