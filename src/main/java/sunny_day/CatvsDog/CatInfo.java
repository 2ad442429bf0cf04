/*
 * Keeps a fixed table from integer picture IDs to pixel rectangles and hands them out by ID
 * through a shared instance. The eager static instance runs the constructor, which fills the table
 * once; getImgRect then only reads it. Each rectangle is given to Rect.set as left, top, right,
 * bottom, mostly written as origin plus size. Each of the 28 ID constants, 1 through 28, has
 * exactly one entry, and two extra static rectangles sit beside the table.
 */
package sunny_day.CatvsDog;

import android.graphics.Rect;

import java.util.HashMap;

public class CatInfo {
	
	/**
	 * Returns the instance built during class initialization; the public constructor still lets
	 * other code build separate instances, each with its own freshly filled table.
	 */
	public static CatInfo getInstance(){
		return _INSTANCE;
	}
	
	public CatInfo() {		
		InitKeyRectMap();
	}
	
	/**
	 * An ID with no entry yields null. The Rect returned is the one stored in the table, so
	 * changing it changes what every later caller gets for that ID.
	 */
	public Rect getImgRect(int iKey){
		return mKeyRectMap.get(iKey);
	}
	
	public static final int PIC_CAT_FRONT = 1;//猫头   摇头
	
	public static final int PIC_PREPARE_THROW = 2;
	public static final int PIC_THROW_TAIL = 3;//尾巴   摇尾巴
	
	public static final int PIC_CAT_TAIL_1 = 16;//尾巴   摇尾巴1
	public static final int PIC_CAT_TAIL_2 = 17;//尾巴   摇尾巴2
	public static final int PIC_CAT_TAIL_3 = 18;//尾巴  摇尾巴3
	public static final int PIC_CAT_TAIL_4 = 19;//尾巴  摇尾巴4
	public static final int PIC_CAT_TAIL_5 = 20;//尾巴  摇尾巴5
	
	public static final int PIC_GARBAGE_BIN = 4;//垃圾桶  stand
	public static final int PIC_HAND_WITH_GARBAGE = 5;//垃圾铲
	public static final int PIC_CAT_THROW = 6;
	public static final int PIC_SICK_CAT = 7;
	
	public static final int PIC_SEARCH_1 = 8;
	public static final int PIC_SEARCH_2 = 9;
	
	public static final int PIC_STAR = 10;
	
	public static final int PIC_HURT_1 = 11;
	public static final int PIC_HURT_2 = 12;
	
	public static final int PIC_LAUGH_HEAD = 13;
	public static final int PIC_LAUGH_EYE = 14;
	
	public static final int PIC_CAT_BODY = 15;
	
	public static final int PIC_EYE_WATER_1 = 21;
	public static final int PIC_EYE_WATER_2 = 22;
	
	//撕咬特效
	public static final int PIC_CI_BODY_1 = 23;
	public static final int PIC_CI_BODY_2 = 24;
	public static final int PIC_CI_HEAD = 25;
	
	//打砸特效
	public static final int PIC_BAO = 26;
	
	//气泡
	public static final int PIC_3_STAR = 27;
	
	public static final int PIC_LOSE = 28;
	
	/**
	 * Declared after the ID constants, but those are compile-time constants, so building the
	 * instance here during class initialization still sees them all set.
	 */
	public static CatInfo _INSTANCE = new CatInfo();
	private HashMap<Integer, Rect> mKeyRectMap;
	private void InitKeyRectMap(){
		mKeyRectMap = new HashMap<Integer, Rect>();
		
//		垃圾桶
		Rect rectBin = new Rect();
		// Example: set(0, 2, 69, 140) gives a rectangle 69 wide and 138 tall whose corner is at x
		// 0, y 2.
		rectBin.set(0, 2, 1+68, 1+139);
		mKeyRectMap.put(PIC_GARBAGE_BIN, rectBin);
//		猫头
		Rect CatFront = new Rect();
		CatFront.set(103, 0,  103+46, 44);
		mKeyRectMap.put(PIC_CAT_FRONT, CatFront);
//		扔垃圾
		Rect ThrowTail = new Rect();
		ThrowTail.set(153, 43, 153+46, 91);
		mKeyRectMap.put(PIC_PREPARE_THROW, ThrowTail);
//		尾巴
		Rect CatTail = new Rect();
		CatTail.set(128, 117, 128+18, 117 + 28);
		mKeyRectMap.put(PIC_THROW_TAIL, CatTail);
		
//		猫手
		Rect rectHand = new Rect();
		rectHand.set(153, 2, 153+ 45, 2+40);
		mKeyRectMap.put(PIC_HAND_WITH_GARBAGE, rectHand); 
		
		Rect rectCatThrow = new Rect();
		rectCatThrow.set(102, 153, 102+47, 153+48);
		mKeyRectMap.put(PIC_CAT_THROW, rectCatThrow); 
		
		Rect rectSickCat = new Rect();
		rectSickCat.set(70, 45, 70+46, 45+41);
		mKeyRectMap.put(PIC_SICK_CAT, rectSickCat); 
		
//		寻找道具
		Rect rectSearch_1 = new Rect();
		rectSearch_1.set(55, 202, 55+59, 202+54);
		mKeyRectMap.put(PIC_SEARCH_1, rectSearch_1); 
		
		Rect rectSearch_2 = new Rect();
		rectSearch_2.set(55, 264, 55+61, 264+51);
		mKeyRectMap.put(PIC_SEARCH_2, rectSearch_2); 
		
//		奖励星
		Rect rectStar = new Rect();
		// Here, and for the body further down, the bottom is written as an absolute value rather
		// than origin plus height: 92 to 105 makes the star 13 by 13.
		rectStar.set(170, 92, 170+13, 105);
		mKeyRectMap.put(PIC_STAR, rectStar); 
		
//		受伤——道具飞过，撞到头上
		Rect rectCatHurt_1 = new Rect();
		rectCatHurt_1.set(125, 234, 125+41, 234+41);
		mKeyRectMap.put(PIC_HURT_1, rectCatHurt_1); 
		
		Rect rectCatHurt_2 = new Rect();
		rectCatHurt_2.set(125, 277, 125+41, 277+42);
		mKeyRectMap.put(PIC_HURT_2, rectCatHurt_2);
		
//		嘴巴，笑出了声
		Rect rectLaughHead = new Rect();
		rectLaughHead.set(172, 146, 172+27, 146+54);
		mKeyRectMap.put(PIC_LAUGH_HEAD, rectLaughHead); 
		
//		眼睛 ，笑出了声
		Rect rectLaughEye = new Rect();
		rectLaughEye.set(156, 115, 156+10, 115+33);
		mKeyRectMap.put(PIC_LAUGH_EYE, rectLaughEye); 
		
//		摇尾巴
		Rect rectCatBody = new Rect();
		rectCatBody.set(70, 0, 70+ 30, 44);
		mKeyRectMap.put(PIC_CAT_BODY, rectCatBody); 
		
		Rect rectCatTail_1 = new Rect();
		rectCatTail_1.set(130, 47, 130+15, 47+ 11);
		mKeyRectMap.put(PIC_CAT_TAIL_1, rectCatTail_1); 
		
		Rect rectCatTail_2 = new Rect();
		rectCatTail_2.set(130, 63, 130+15, 63+ 8);
		mKeyRectMap.put(PIC_CAT_TAIL_2, rectCatTail_2); 
		
		Rect rectCatTail_3 = new Rect();
		rectCatTail_3.set(130, 76, 130+19, 76+ 14);
		mKeyRectMap.put(PIC_CAT_TAIL_3, rectCatTail_3); 
		
		Rect rectCatTail_4 = new Rect();
		rectCatTail_4.set(95, 93, 95 + 29, 93 + 15);
		mKeyRectMap.put(PIC_CAT_TAIL_4, rectCatTail_4); 
		
		Rect rectCatTail_5 = new Rect();
		rectCatTail_5.set(130, 93, 130 + 32, 93 + 17);
		mKeyRectMap.put(PIC_CAT_TAIL_5, rectCatTail_5); 
		
//		眼睛受伤流眼泪
		Rect rectEye_water_1 = new Rect();
		rectEye_water_1.set(135, 144, 135 + 18, 144 + 9);
		mKeyRectMap.put(PIC_EYE_WATER_1, rectEye_water_1); 
		
		Rect rectEye_water_2 = new Rect();
		rectEye_water_2.set(148, 198, 148 + 9, 198 + 10);
		mKeyRectMap.put(PIC_EYE_WATER_2, rectEye_water_2); 
		
//		撕咬特效
		Rect rectCiBody_1 = new Rect();
		rectCiBody_1.set(167, 202, 167 + 29, 202 + 40);
		mKeyRectMap.put(PIC_CI_BODY_1, rectCiBody_1); 

		Rect rectCiBody_2 = new Rect();
		rectCiBody_2.set(167, 243, 167 + 29, 243 + 41);
		mKeyRectMap.put(PIC_CI_BODY_2, rectCiBody_2);
		
		Rect rectCiHead = new Rect();
		rectCiHead.set(150, 158, 150 + 21, 158 + 38);
		mKeyRectMap.put(PIC_CI_HEAD, rectCiHead);	
		
		Rect rectBao = new Rect();
		rectBao.set(108, 115, 108 + 16, 115 + 18);
		mKeyRectMap.put(PIC_BAO, rectBao);	
		
		Rect rect3Star = new Rect();
		rect3Star.set(172, 286, 172 + 13, 286 + 31);
		mKeyRectMap.put(PIC_3_STAR, rect3Star);	
		
		Rect rectLose = new Rect();
		rectLose.set(24, 144, 24 + 64, 144 + 54);
		mKeyRectMap.put(PIC_LOSE, rectLose);	
	}
	
	/**
	 * Built with the four-argument constructor, also left, top, right, bottom: seriousRect is 10
	 * by 15 and slightRect 30 by 35, and the two share only the edge x = 90. The fields are final
	 * but Rect is mutable, so changing one changes it for every user.
	 */
	final static Rect seriousRect = new Rect(90, 40, 100, 55);
	final static Rect slightRect = new Rect(60, 30, 90, 65);
}
