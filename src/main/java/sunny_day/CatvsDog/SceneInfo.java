/*
 * Holds a fixed table that maps each PIC_SCENE_ key to a Rect. The table is built once in the
 * constructor and read through getImgRect. A single shared instance is created when the class
 * loads and returned by getInstance, so callers that go through it all read the same map and the
 * same Rect objects. The wound and display thresholds are plain constants kept beside the keys.
 */
package sunny_day.CatvsDog;

import android.graphics.Rect;

import java.util.HashMap;

public class SceneInfo
{
	public static final int SHOWSICKSTANDVALUE = (50);//表示医疗值变色显示值
	public static final int SLIGHTWOUNDEDSTEP = (5);//轻伤界限值
	public static final int SERIOUSWOUNDEDSTEP = (10);//重伤界限值
	
	public static final int PIC_SCENE_FISHBONE = (1);//鱼骨头
	public static final int PIC_SCENE_DOGBONE = (2);//狗骨头
	public static final int PIC_SCENE_CAN = (3);//罐头
	public static final int PIC_SCENE_BLOOD = (4);//血条
	public static final int PIC_SCENE_BLOODSYMBOL = (5);//血条符号
	public static final int PIC_SCENE_WIND = (6);//风车
	public static final int PIC_SCENE_DOUBLE = (7);//加成
	public static final int PIC_SCENE_POWER = (8);//加力量
	public static final int PIC_SCENE_RECOVER = (9);//恢复
	public static final int PIC_SCENE_DOUBLEWORD = (10);//加成文字
	public static final int PIC_SCENE_POWERWORD = (11);//力量文字
	public static final int PIC_SCENE_ARROWLEFT = (12);//指示向左
	public static final int PIC_SCENE_ARROWRIGHT = (13);//指示向右
	public static final int PIC_SCENE_CLOCK = (14);//倒计时
	public static final int PIC_SCENE_BIGDOGBONE = (15);//狗骨头中立态
	public static final int PIC_SCENE_BIGCATCAN = (16);//猫罐头中立态
	
	/**
	 * Keyed by the PIC_SCENE_ constants 1 to 16. It is filled only by InitKeyRectMap and is not
	 * changed after the constructor returns.
	 */
	private HashMap<Integer,Rect> mKeyRectMap;
	
	/**
	 * Returns the stored Rect itself, not a copy, so changing it changes the entry for every later
	 * caller. A key without an entry, such as 0 or 17, yields null.
	 */
	public Rect getImgRect(int iKey)
	{
		return mKeyRectMap.get(iKey);
	}
	
	public static SceneInfo _INSTANCE = new SceneInfo();
	public static SceneInfo getInstance()
	{
		return _INSTANCE;
	}
    public SceneInfo()
    {
    	InitKeyRectMap();
    }
	/**
	 * Each entry gets its own new Rect, so no two keys share an object. Rect.set takes left, top,
	 * right, bottom, so the fish bone entry (3,8,17,51) is 14 wide by 43 high and the blood bar
	 * entry (72,4,86,424) is 14 by 420.
	 */
	private void InitKeyRectMap()
	{
		
		mKeyRectMap = new HashMap<Integer,Rect>();
		Rect rect;	
		//鱼骨头
		rect = new Rect();
		rect.set(3,8,17,51);
		mKeyRectMap.put(PIC_SCENE_FISHBONE, rect);
		//狗骨头
		rect = new Rect();
		rect.set(3,61,25,85);
		mKeyRectMap.put(PIC_SCENE_DOGBONE, rect);
		//罐头
		rect = new Rect();
		rect.set(3,89,14,107);
		mKeyRectMap.put(PIC_SCENE_CAN, rect);
		//血条
		rect = new Rect();
		rect.set(72,4,86,424);
		mKeyRectMap.put(PIC_SCENE_BLOOD, rect);
		//血条符号
		rect = new Rect();
		rect.set(35,310,67,420);
		mKeyRectMap.put(PIC_SCENE_BLOODSYMBOL, rect);
		//风车
		rect = new Rect();
		rect.set(3,309,28,392);
		mKeyRectMap.put(PIC_SCENE_WIND, rect);
		//加成
		rect = new Rect();
		rect.set(96,128,143,175);
		mKeyRectMap.put(PIC_SCENE_DOUBLE, rect);
		//加力量
		rect = new Rect();
		rect.set(96,180,143,227);
		mKeyRectMap.put(PIC_SCENE_POWER, rect);
		//恢复
		rect = new Rect();
		rect.set(96,233,143,280);
		mKeyRectMap.put(PIC_SCENE_RECOVER, rect);
		//加成文字
		rect = new Rect();
		rect.set(5,172,49,234);
		mKeyRectMap.put(PIC_SCENE_DOUBLEWORD, rect);
		//力量文字
		rect = new Rect();
		rect.set(5,244,49,301);
		mKeyRectMap.put(PIC_SCENE_POWERWORD, rect);	
		//指示向左
		rect = new Rect();
		rect.set(37,135,44,147);
		mKeyRectMap.put(PIC_SCENE_ARROWLEFT, rect);
		//指示向右
		rect = new Rect();
		rect.set(37,154,44,166);
		mKeyRectMap.put(PIC_SCENE_ARROWRIGHT, rect);
		//倒计时
		rect = new Rect();
		rect.set(5,114,26,133);
		mKeyRectMap.put(PIC_SCENE_CLOCK, rect);
		//狗骨头中立态
		rect = new Rect();
		rect.set(96,9,149,66);
		mKeyRectMap.put(PIC_SCENE_BIGDOGBONE, rect);	
		//猫罐头中立态
		rect = new Rect();
		rect.set(97,76,126,121);
		mKeyRectMap.put(PIC_SCENE_BIGCATCAN, rect);	
	}		
}
