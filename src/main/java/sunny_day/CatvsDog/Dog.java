/*
 * Builds and plays the dog's animations and supplies its throw and hit parameters. Each add…Frame
 * method makes frames from FramePart pieces, sized by DogInfo rectangles and placed at fixed
 * offsets from FLOORX and the base height 410, and queues them on one FramesManager over the dog
 * drawable, some also playing a sound. The builders and onDraw all lock that manager, so a redraw
 * never sees a half-built queue. The numeric getters give the start point, angle, target bands per
 * difficulty and speed limits for a throw.
 */
package sunny_day.CatvsDog;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class Dog extends Animal{
	/**
	 * Horizontal anchor for every part; vertical positions are written as offsets from the literal
	 * 410.
	 */
	public static final int FLOORX = 24;
	private FramesManager mFrameManager = null;
	
	/**
	 * Needs MainGame's view to exist already, since the manager is built from it.
	 */
	public Dog(){
		View view = MainGame.getInstance().getView();
		mFrameManager = new FramesManager(view, R.drawable.dog);
	
	}
	
	/**
	 * One frame: arm with bone tilted 147 degrees and dog body tilted 6.
	 */
	@Override
	public void addPrepareStrengthThrowFrame_2(boolean bReplacePrevious) {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {			
				// When false, the new frame is appended after whatever is still queued instead of
				// replacing it.
				if (bReplacePrevious) mFrameManager.clearFrame(); 
				Frame standMainFrm = new Frame();
				standMainFrm.addPart(getDogBasin());	
				
				standMainFrm.addPart(getHandWithBone(FLOORX + 22, 410 + 12 + 13, 147.0f));				
				standMainFrm.addPart(getStandMainDogPart(6.0f));
				mFrameManager.addFrame(standMainFrm);	
			}
		}
	}
	
	/**
	 * One frame with the throwing paw and upright dog; the throw sound plays while the lock is
	 * held.
	 */
	@Override
	public void addThrowBoneFrame_3(boolean bReplacePrevious) {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {			
				if (bReplacePrevious) mFrameManager.clearFrame(); 
				
				Frame standMain = new Frame();
				standMain.addPart(getDogBasin());					
				
				standMain.addPart(getHandThrowBone(FLOORX + 47, 410 - 6, 0.0f));
				standMain.addPart(getStandMainDogPart(0.0f));
				mFrameManager.addFrame(standMain);	
				SoundManager.getInstance().playSound(SoundManager.THROW_BONE);
			}
		}
	}
	
	@Override
	public void addPickBoneFrames_1(boolean bReplacePrevious) {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {			
				if (bReplacePrevious) mFrameManager.clearFrame();
				
				int rotate = -20;
				int moveX = 0;
				// Six shovel frames, then a held-bone pose. rotate flips sign each pass, so the
				// paw angle (rotate - 20) alternates 0, -40, 0, ...; moveX toggles between -1 and
				// 0, bobbing the side piece between y 389 and 390.
				for (int i = 0; i < 6; ++i){
					Frame pickBoneFrm = new Frame();
					pickBoneFrm.setPlayCount(PLAYCOUNT);
					pickBoneFrm.addPart(getDogBasin());						
					Rect rectTemp = DogInfo.getInstance().getImgRect(DogInfo.PIC_DOG_SIDE);
					
					//铲骨头特效
					rotate = -rotate;
					pickBoneFrm.addPart(getHandWithoutBone(FLOORX + 14, 410 - 7, rotate - 20));
					
					//骨头
					if (moveX == 0) --moveX;
					else moveX = 0;
					
					FramePart part = new FramePart(R.drawable.dog, DogInfo.PIC_DOG_SIDE, FLOORX + 3, 410 - 20 + moveX, rectTemp.width(), rectTemp.height());
					pickBoneFrm.addPart(part);
					mFrameManager.addFrame(pickBoneFrm);
				}
				Frame standMain = new Frame();
				standMain.addPart(getDogBasin());					
				
				standMain.addPart(getHandWithBone(FLOORX + 25, 13 + 397 - 4, 0.0f));
				standMain.addPart(getStandMainDogPart(0.0f));
				mFrameManager.addFrame(standMain);	
				
				resetTime();
				SoundManager.getInstance().playSound(SoundManager.TURN_CHANGE);
			}
		}
	}
	
	/**
	 * A missing manager counts as finished.
	 */
	@Override
	public boolean getFinishedPlay(){
		return mFrameManager == null ? true : mFrameManager.finishedPlay();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// Locks the same manager as the builders and skips drawing while nothing is queued.
		synchronized (mFrameManager){
			if (mFrameManager.size() > 0){
				mFrameManager.onDraw(canvas);
			}
		}
	}

	/**
	 * Basin piece shared by every pose, placed at FLOORX and y 372.
	 */
	private FramePart getDogBasin(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_BASIN);
		FramePart basin = new FramePart(R.drawable.dog, DogInfo.PIC_BASIN, FLOORX, 410 - 38, rect.width(), rect.height());
		return basin;
	}
	
	//不持骨头的手
	private FramePart getHandWithoutBone(int distx, int disty, float degree){
		//不持骨头的爪子
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_SEARCH_HAND);
		FramePart hand = new FramePart(R.drawable.dog, DogInfo.PIC_SEARCH_HAND, distx, disty, rect.width(), rect.height());
		hand.setRotate(degree);
		return hand;
	}
	
	//持骨头的手
	private FramePart getHandThrowBone(int distx, int disty, float degree){
		//持骨头的爪子
		Rect rectTemp = DogInfo.getInstance().getImgRect(DogInfo.PIC_HAND);
		FramePart armThrowBone = new FramePart(R.drawable.dog, DogInfo.PIC_HAND, distx, disty, rectTemp.width(), rectTemp.height());
		armThrowBone.setRotate(degree);
		return armThrowBone;
	}
	
	//持骨头的胳膊
	private FramePart getHandWithBone(int distx, int disty, float degree){
		//持骨头的爪子
		Rect boneHandRect = DogInfo.getInstance().getImgRect(DogInfo.PIC_HAND_WITH_BONE);
		FramePart armWithBone = new FramePart(R.drawable.dog, DogInfo.PIC_HAND_WITH_BONE, distx, disty, boneHandRect.width(), boneHandRect.height());
		armWithBone.setRotate(degree);
		return armWithBone;
	}
	
	private FramePart getStandMainDogPart(float degree){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_DOG);
		FramePart main = new FramePart(R.drawable.dog, DogInfo.PIC_DOG, FLOORX, 410+2, rect.width(), rect.height());
		main.setRotate(degree);
		return main;
	}

	@Override
	public void addStandFrame_4(boolean bReplacePrevious) {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {
				if (bReplacePrevious) mFrameManager.clearFrame();
				Frame f = new Frame();
				f.addPart(getDogBasin());	
				f.addPart(getDogFront());	
				mFrameManager.addFrame(f);	
			}
		}
	}
	
	private FramePart getDogFront(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_DOG_FRONT);
		FramePart front = new FramePart(R.drawable.dog, DogInfo.PIC_DOG_FRONT, FLOORX - 2, 396, rect.width(), rect.height());
		return front;
	}
	
	private FramePart getSickDog(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_SICK_DOG);
		FramePart sick = new FramePart(R.drawable.dog, DogInfo.PIC_SICK_DOG, FLOORX - 2, 396, rect.width(), rect.height());
		return sick;
	}

	/**
	 * Unlike the first four builders, this and the later ones always clear the queue first.
	 */
	@Override
	public void addSickStandFrame_5() {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				Frame f = new Frame();
				f.addPart(getDogBasin());	
				f.addPart(getSickDog());	
				mFrameManager.addFrame(f);	
			}
		}
	}
	
	private FramePart getDogDown(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_DOWN_DOG);
		FramePart dogDown = new FramePart(R.drawable.dog, DogInfo.PIC_DOWN_DOG, FLOORX - 6, 410 - 22, rect.width(), rect.height());
		return dogDown;
	}

	/**
	 * Two frames: the star at full size with a play count of 10, then at two thirds size using
	 * integer math, so a width of 15 becomes 10.
	 */
	@Override
	public void addSlightWoundedFrame_6() {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				
				Frame f = new Frame();
				f.addPart(getDogBasin());	
				f.addPart(getDogDown());	
				
				Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_STAR);
				FramePart eye = new FramePart(R.drawable.dog, DogInfo.PIC_STAR, FLOORX + 36, 410 + 1, rect.width(), rect.height());
				f.addPart(eye);
				mFrameManager.addFrame(f);	
				f.setPlayCount(10);
				
				Frame f1 = new Frame();
				f1.addPart(getDogBasin());		
				f1.addPart(getDogDown());	
				FramePart eye1 = new FramePart(R.drawable.dog, DogInfo.PIC_STAR, FLOORX + 34, 410 + 4, rect.width()*2/3 , rect.height()*2/3);
				f1.addPart(eye1);
				f1.setPlayCount(PLAYCOUNT);
				mFrameManager.addFrame(f1);	
				
				SoundManager.getInstance().playSound(SoundManager.LIGHT_HIT_DOG);
			}
		}
	}
	
	private FramePart getDogHead(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_DOG_HEAD);
		FramePart dogHead = new FramePart(R.drawable.dog, DogInfo.PIC_DOG_HEAD, FLOORX + 21, 414 - 16, rect.width(), rect.height());
		return dogHead;
	}
	
	private FramePart getDogBody(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_DOG_BODY);
		FramePart body = new FramePart(R.drawable.dog, DogInfo.PIC_DOG_BODY, FLOORX + 1, 410 + 2, rect.width(), rect.height());
		return body;
	}

	/**
	 * Base of the crying frames: basin, head, body and crying eye; each call builds new parts, so
	 * frames share no part objects.
	 */
	private Frame getCryDog(){
		Frame f = new Frame();
		f.addPart(getDogBasin());
		f.addPart(getDogHead());		
		f.addPart(getDogBody());
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_CRY_EYE);
		FramePart mouth = new FramePart(R.drawable.dog, DogInfo.PIC_CRY_EYE, FLOORX + 41, 410 + 6, rect.width(), rect.height());
		f.addPart(mouth);		
		return f;
	}
	
	@Override
	public void addCryFrame_7() {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				// Tears grow in thirds (i/3 of full size, integer math) while moving left 2 per
				// step, to x 68, 66, 64; the second loop grows the burst the same way and raises
				// it 1 per step, to y 420, 419, 418.
				for (int i = 1; i < 4; ++i){
					Frame f = getCryDog();
					f.setPlayCount(PLAYCOUNT);
					Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_EYE_WATER);
					FramePart mouth = new FramePart(R.drawable.dog, DogInfo.PIC_EYE_WATER
							, FLOORX + 46 - 2*i, 410 + 24, rect.width()*i/3, rect.height()*i/3);
					f.addPart(mouth);
					mFrameManager.addFrame(f);
				}
				for (int i = 1; i < 4; ++i){
					Frame f = getCryDog();
					f.setPlayCount(PLAYCOUNT);
					Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_BAO);
					FramePart eye = new FramePart(R.drawable.dog, DogInfo.PIC_BAO
							, FLOORX + 46 + 8, 410 + 11 - i, rect.width()*i/3, rect.height()*i/3);
					f.addPart(eye);
					mFrameManager.addFrame(f);
				}
				SoundManager.getInstance().playSound(SoundManager.STRONG_HIT);
			}
		}
	}

	/**
	 * iUp is 0 or 1 from the caller; each unit moves the head 5 pixels left.
	 */
	private FramePart getHappyHead(int iUp){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_HAPPY_HEAD);
		FramePart head = new FramePart(R.drawable.dog, DogInfo.PIC_HAPPY_HEAD
				, FLOORX + 21 - iUp*5, 396 - 3, rect.width(), rect.height());
		return head;
	}
	
	private FramePart getHappyBody2(){
		Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_HAPPY_BODY_2);
		FramePart body = new FramePart(R.drawable.dog, DogInfo.PIC_HAPPY_BODY_2, FLOORX, 410 + 2, rect.width(), rect.height());
		return body;
	}

	@Override
	public void addLaughFrame_8() {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				
				for (int i = 0; i < 8; ++i){
					Frame f = new Frame();
					f.addPart(getDogBasin());
					f.setPlayCount(PLAYCOUNT);
					// Even frames use the plain body and put the head at x 45; odd frames switch
					// body and shift the head to 40.
					if (i % 2 == 0) f.addPart(getDogBody());
					else  f.addPart(getHappyBody2());
					f.addPart(getHappyHead(i % 2));		
					mFrameManager.addFrame(f);	
				}
				SoundManager.getInstance().playSound(SoundManager.NOT_HIT_DOG);
			}
		}
	}

	/**
	 * A single frame of basin and losing pose; no sound is played.
	 */
	@Override
	public void addDeadFrame_10() {
		if (mFrameManager != null)
		{
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				
				Frame f = new Frame();
				f.addPart(getDogBasin());	
				
				Rect rect = DogInfo.getInstance().getImgRect(DogInfo.PIC_LOSE);
				FramePart dead = new FramePart(R.drawable.dog, DogInfo.PIC_LOSE
						, FLOORX - 5, 410 - 14, rect.width(), rect.height());
				f.addPart(dead);
				
				mFrameManager.addFrame(f);	
			}
		}
	}

	/**
	 * Rect.intersect clips boneRect to the overlap when they meet, so the height test uses only
	 * the overlapped part: against a 15-tall zone, an overlap 9 tall gives 16.2 and counts, 8
	 * gives 14.4 and does not. The caller's Rect is changed.
	 */
	@Override
	public boolean inSeriouslyWounded(Rect boneRect) {
		if ( boneRect.intersect(DogInfo.seriousRect) )
		{
			return (boneRect.height() * 1.8 > DogInfo.seriousRect.height());
		}
		return false;
	}

	/**
	 * Any overlap counts; a hit also clips boneRect, so running both tests on one Rect gives the
	 * second test the clipped area.
	 */
	@Override
	public boolean inSlightWounded(Rect boneRect) {
		return  boneRect.intersect(DogInfo.slightRect);
	}

	/**
	 * The throw starts at x 84, y 422, at 120 degrees.
	 */
	@Override
	public int getStartThrowX() {
		return FLOORX + 60;
	}

	@Override
	public int getStartThrowY() {
		return 410 + 12;
	}

	@Override
	public int getStartThrowAngle() {
		return 120;
	}

	/**
	 * Both X bounds are 58 for every level; only Y varies.
	 */
	@Override
	public int getThrowDestLowRangeX(int level) {
		return FLOORX + 34;
	}

	@Override
	public int getThrowDestLowRangeY(int level) {
		// EASY, MIDDLE and HARD give 130, 100 and 70; any other value gives 149.
		int ret = FLOORX + 125;
		switch(level)
		{
		case EASY:
			ret = FLOORX + 106;
			break;
		case MIDDLE:
			ret = FLOORX + 76;
			break;
		case HARD:
			ret = FLOORX + 46;
			break;
		}
		return ret;
	}

	@Override
	public int getThrowDestHighRangeX(int level) {
		return FLOORX + 34;
	}

	@Override
	public int getThrowDestHighRangeY(int level) {
		// EASY, MIDDLE and HARD give -34, -4 and 26; any other value gives 240.
		int ret = FLOORX + 216;
		switch(level)
		{
		case EASY:
			ret = FLOORX - 58;
			break;
		case MIDDLE:
			ret = FLOORX - 28;
			break;
		case HARD:
			ret = FLOORX + 2;
			break;
		}
		return ret;
	}

	/**
	 * The speed angle runs from -60 to 150 degrees.
	 */
	@Override
	public int getSpeedStartAngle() {
		return -60;
	}

	@Override
	public int getSpeedMaxAngle() {
		return 180 - 30;
	}

	/**
	 * 16 * 0.1 in doubles is about 1.6, not exactly 1.6.
	 */
	@Override
	public double getBloodStep() {
		return  16 * 0.1;
	}

	/**
	 * Speeds range from 0.98 to 18.98, a span of 18.
	 */
	@Override
	public double getMaxSpeed() {
		return 18.98;
	}

	@Override
	public double getMinSpeed() {
		return 0.98;
	}
}
