/*
 * Animates the cat thrower and supplies its throw geometry. Each add...Frame method locks the
 * shared FramesManager and clears it, either optionally or always. It then appends Frame objects
 * built from FramePart sprites cut from the cat sheet and placed relative to FLOORX, and some of
 * these methods also play a sound. onDraw and getFinishedPlay read that queue. The hit tests
 * compare a bone rectangle with CatInfo's serious and slight areas, and the remaining overrides
 * fix the launch point, angle, per-level target ranges and speed limits used by Animal and
 * AutoSpeedMachine.
 */
package sunny_day.CatvsDog;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class Cat extends Animal {
	
	/**
	 * Base x of 58 for most body parts; other parts sit at offsets from it, such as FLOORX - 11 =
	 * 47 for the search pose or FLOORX - 35 = 23 for the losing pose.
	 */
	public static final int FLOORX = 75 - 17;
	
	private FramesManager mFrameManager = null;
	
	public Cat() {
		// MainGame's view must already exist when a Cat is built, since the frame manager binds to
		// it.
		View view = MainGame.getInstance().getView();
		mFrameManager = new FramesManager(view, R.drawable.cat);
	}
	
	@Override
	public boolean getFinishedPlay() {
		// A missing manager is reported as finished.
		if(mFrameManager == null) {
			return true;
		}
		return mFrameManager.finishedPlay();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// Draws only when at least one frame is queued.
		if(mFrameManager.size() > 0) {
			mFrameManager.onDraw(canvas);
		}
	}
	
	private FramePart getCatGarbageBin() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_GARBAGE_BIN);
		// The bin sits at (21, 25), and every frame this class builds includes it, so it stays on
		// screen whenever the queue is cleared and refilled; its width and height come from the
		// sprite's rect in CatInfo.
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_GARBAGE_BIN, 21, 25, rect.width(), rect.height());
		return fp;
	}
	
	private FramePart getCatFront() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_CAT_FRONT);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_CAT_FRONT, FLOORX, 29, rect.width(), rect.height());
		return fp;
	}
	
	@Override
	public void addStandFrame_4(boolean bReplacePrevious) {
		if(mFrameManager != null) {
			// Locking the manager makes the clear and the append a single step for any other code
			// that locks the same object.
			synchronized (mFrameManager) {
				// With false, the stand frame is queued after whatever is already there.
				if(bReplacePrevious) {
					mFrameManager.clearFrame();
				}
					Frame f = new Frame();
					f.addPart(getCatGarbageBin());
					f.addPart(getCatFront());
					mFrameManager.addFrame(f);//add frame to list
			}
		}//end of if(mFrameManager != null)
	}

	private FramePart getPrepareThrowFront() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_PREPARE_THROW);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_PREPARE_THROW, FLOORX, 29, rect.width(), rect.height());
		return fp;
	}
	
	private FramePart getHandWithGarbage() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_HAND_WITH_GARBAGE);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_HAND_WITH_GARBAGE, FLOORX, 31, rect.width(), rect.height());
		return fp;
	}
	
	private FramePart getPrepareThrowTail() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_THROW_TAIL);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_THROW_TAIL, FLOORX + 2, 16, rect.width(), rect.height());
		// The wind-up pose draws the tail at FLOORX + 2, tilted by -20 degrees.
		fp.setRotate(-20.0f);
		return fp;
	}
	
	@Override
	public void addPrepareStrengthThrowFrame_2(boolean bReplacePrevious) {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				if(bReplacePrevious) {
					mFrameManager.clearFrame();
				}
				Frame f = new Frame();
				f.addPart(getCatGarbageBin());
				f.addPart(getPrepareThrowTail());
				f.addPart(getPrepareThrowFront());
				mFrameManager.addFrame(f);
			}
		}//end of if(mFrameManager != null)
	}
	
	private FramePart getThrow() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_CAT_THROW);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_CAT_THROW, FLOORX, 27, rect.width(), rect.height());
		return fp;
	}

	@Override
	public void addThrowBoneFrame_3(boolean bReplacePrevious) {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				if(bReplacePrevious) {
					mFrameManager.clearFrame();
				}
					Frame f = new Frame();
					f.addPart(getCatGarbageBin());
					f.addPart(getThrow());
					mFrameManager.addFrame(f);
					// The sound plays when the frame is queued, while the lock is still held.
					SoundManager.getInstance().playSound(SoundManager.THROW_BONE);
			}
		}//end of if(mFrameManager != null)
	}
	
	private FramePart getSearch(int i) {
		FramePart fp;
		if(i == 0) {
			Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_SEARCH_1);
			fp = new FramePart(R.drawable.cat, CatInfo.PIC_SEARCH_1, FLOORX - 11, 20, rect.width(), rect.height());
		}
		else {
			Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_SEARCH_2);
			fp = new FramePart(R.drawable.cat, CatInfo.PIC_SEARCH_2, FLOORX - 11, 20, rect.width(), rect.height());
		}
		return fp;
	}
	
	@Override
	public void addPickBoneFrames_1(boolean bReplacePrevious) {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				if(bReplacePrevious == true) {
					mFrameManager.clearFrame();
				}
				// Five search frames alternate PIC_SEARCH_1 (i = 0, 2, 4) and PIC_SEARCH_2 (i = 1,
				// 3), each with play count PLAYCOUNT = 2.
				for(int i = 0; i < 5; ++i) {
					Frame f = new Frame();
					f.setPlayCount(PLAYCOUNT);
					f.addPart(getCatGarbageBin());
					f.addPart(getSearch(i%2));	
					mFrameManager.addFrame(f);
				}
				// The closing frame shows the cat holding the garbage, with its tail at FLOORX + 9
				// = 67 and no rotation, unlike the -20 degree wind-up tail.
				Frame f = new Frame();
				f.addPart(getCatGarbageBin());
				Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_THROW_TAIL);
				FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_THROW_TAIL, FLOORX + 9, 16, rect.width(), rect.height());
				f.addPart(fp);
				f.addPart(getHandWithGarbage());
				mFrameManager.addFrame(f);
				SoundManager.getInstance().playSound(SoundManager.TURN_CHANGE);
			}
		}
	}
	
	@Override
	public void addSickStandFrame_5() {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				// This method and every add method below it clear the queue unconditionally, so
				// they replace anything still queued.
				mFrameManager.clearFrame();
				Frame f = new Frame();
				f.addPart(getCatGarbageBin());
				Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_SICK_CAT);
				FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_SICK_CAT, FLOORX, 29, rect.width(), rect.height());
				f.addPart(fp);
				mFrameManager.addFrame(f);
			}
		}//end of if(mFrameManager != null)
	}
	
	private FramePart getHitHead(float degree) {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_CI_HEAD);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_CI_HEAD, FLOORX + 21, 28, rect.width(), rect.height());
		fp.setRotate(degree);
		return fp;
	}
	
	private FramePart get3HitStar(float degree) {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_3_STAR);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_3_STAR, FLOORX + 42, 28, rect.width(), rect.height());
		fp.setRotate(degree);
		return fp;
	}
	
	@Override
	public void addSlightWoundedFrame_6() {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				// Six frames alternate PIC_HURT_1 on even i and PIC_HURT_2 on odd i; only the
				// first two get star overlays, one star at i = 0 and two at i = 1.
				for(int i = 0; i < 6; ++i) {
					Frame f = new Frame();
					f.addPart(getCatGarbageBin());
					f.setPlayCount(PLAYCOUNT);
					
					int iKey;
					FramePart fp;
					
					if(i % 2 == 0) {
						iKey = CatInfo.PIC_HURT_1;
					} else {
						iKey = CatInfo.PIC_HURT_2;
					}
					Rect rect = CatInfo.getInstance().getImgRect(iKey);
					fp = new FramePart(R.drawable.cat, iKey, FLOORX, 32, rect.width(), rect.height());
					
					f.addPart(fp);
					
					if(i == 0) {
						rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_STAR);
						fp = new FramePart(R.drawable.cat, CatInfo.PIC_STAR, FLOORX + 27, 41, rect.width(), rect.height());
						f.addPart(fp);
					}
					else if(i == 1) {
						rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_STAR);
						fp = new FramePart(R.drawable.cat, CatInfo.PIC_STAR, FLOORX + 22, 37, rect.width(), rect.height());
						f.addPart(fp);
						fp = new FramePart(R.drawable.cat, CatInfo.PIC_STAR, FLOORX + 32, 57, rect.width(), rect.height());
						f.addPart(fp);
					}
					mFrameManager.addFrame(f);
				}//end of for(int i = 0; i < 6; ++i)
				SoundManager.getInstance().playSound(SoundManager.LIGHT_HIT_CAT);
			}
		}//end of if(mFrameManager != null)
	}
	
	@Override
	public void addCryFrame_7() {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				// i runs from 1 to PLAYCOUNT * 3 = 6. Odd frames use body 1, a -4 degree tilt and
				// the first tear; even frames use body 2, a +4 degree tilt and the second tear at
				// another spot.
				for(int i = 1; i < PLAYCOUNT * 3 + 1; ++i) {
					Frame f = new Frame();
					int iFrameCnt = PLAYCOUNT * 3;
					
					f.setPlayCount(PLAYCOUNT);

					f.addPart(getCatGarbageBin());
					
					int iModI = i % 2;
					float degree = iModI == 0 ? 4 : -4;
					
					int iBodyRC;
					
					if(iModI == 0) {
						iBodyRC = CatInfo.PIC_CI_BODY_2;
					} else {
						iBodyRC = CatInfo.PIC_CI_BODY_1;
					}
					
					Rect rect = CatInfo.getInstance().getImgRect(iBodyRC);
					FramePart fp = new FramePart(R.drawable.cat, iBodyRC, FLOORX, 28, rect.width(), rect.height());
					f.addPart(fp);

					// the ring grows with each frame
					rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_BAO);
					// Size scales by i / 6 with the multiply done first, since i / 6 alone would
					// be 0 in integer math: a 30-pixel-wide ring is 5 wide at i = 1 and 15 at i =
					// 3, while its y rises from 42 to 37.
					fp = new FramePart(R.drawable.cat, CatInfo.PIC_BAO, FLOORX + 38, 43 - i, rect.width() * i / iFrameCnt, rect.height() * i / iFrameCnt);
					fp.setRotate(degree);
					f.addPart(fp);
					
					// The head and the three-star overlay share the frame's tilt, so they rock
					// together with the ring.
					f.addPart(getHitHead(degree));
					f.addPart(get3HitStar(degree));

					if(iModI != 0) {
						rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_EYE_WATER_1);
						fp = new FramePart(R.drawable.cat, CatInfo.PIC_EYE_WATER_1, FLOORX + 20, 28, rect.width(), rect.height());
					} else {
						rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_EYE_WATER_2);
						fp = new FramePart(R.drawable.cat, CatInfo.PIC_EYE_WATER_2, FLOORX + 28, 60, rect.width(), rect.height());
					}
					f.addPart(fp);
					
					mFrameManager.addFrame(f);
					
				}
				SoundManager.getInstance().playSound(SoundManager.STRONG_HIT);
			}
		}//end of if(mFrameManager != null)
	}

	private FramePart getCatBody() {
		Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_CAT_BODY);
		FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_CAT_BODY, FLOORX, 29, rect.width(), rect.height());
		return fp;
	}
	
	@Override
	public void addLaughFrame_8() {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				for(int i = 0; i < 7; ++i) {
					Frame f = new Frame();
					f.addPart(getCatGarbageBin());
					f.setPlayCount(PLAYCOUNT);
					
					int iTailRC;
					int iTailX = FLOORX + 10;
					int iTailY = 24;
					
					switch(i) {
					case 0:
					case 1:
					case 2:
						iTailY = 32;
						// Relies on PIC_CAT_TAIL_1, _2 and _3 being consecutive keys in CatInfo;
						// these first three tails sit lower, at y 32, while the rest use 24.
						iTailRC = CatInfo.PIC_CAT_TAIL_1 + i;
						break;
					case 3:
						iTailRC = CatInfo.PIC_CAT_TAIL_4;
						break;
					// Frames i = 4, 5 and 6 all reuse the fifth tail.
					default:
						iTailRC = CatInfo.PIC_CAT_TAIL_5;
						break;
					}
					
					Rect rect = CatInfo.getInstance().getImgRect(iTailRC);
					FramePart fp = new FramePart(R.drawable.cat, iTailRC, iTailX, iTailY, rect.width(), rect.height());
					f.addPart(fp);
					
					f.addPart(getCatBody());
					
					rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_LAUGH_HEAD);
					// Head and eye shift left on odd frames: the head goes from 82 to 78 and the
					// eye from 92 to 84, which makes the laugh bob.
					fp = new FramePart(R.drawable.cat, CatInfo.PIC_LAUGH_HEAD, FLOORX + 24 - i % 2 * 4, 23, rect.width(), rect.height());
					f.addPart(fp);
					
					rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_LAUGH_EYE);
					fp = new FramePart(R.drawable.cat, CatInfo.PIC_LAUGH_EYE, FLOORX + 34 - i % 2 * 8, 32, rect.width(), rect.height());
					f.addPart(fp);
					
					mFrameManager.addFrame(f);
				}
				SoundManager.getInstance().playSound(SoundManager.NOT_HIT_CAT);
			}
		}//end of if(mFrameManager != null)
	}

	@Override
	public void addDeadFrame_10() {
		if(mFrameManager != null) {
			synchronized (mFrameManager) {
				mFrameManager.clearFrame();
				Frame f = new Frame();
				f.addPart(getCatGarbageBin());
				Rect rect = CatInfo.getInstance().getImgRect(CatInfo.PIC_LOSE);
				FramePart fp = new FramePart(R.drawable.cat, CatInfo.PIC_LOSE, FLOORX - 35, 21, rect.width(), rect.height());
				f.addPart(fp);
				mFrameManager.addFrame(f);
			}
		}//end of if(mFrameManager != null)
	}

	@Override
	public boolean inSeriouslyWounded(Rect boneRect) {
		boolean bRet = false;

		// Rect.intersect shrinks boneRect to the overlap when the two meet, so the height check
		// uses the overlap's height and the caller's rect is changed. For example, with a serious
		// area 36 high the overlap must be taller than 20, since 20 × 1.8 = 36 is not greater.
		if(boneRect.intersect(CatInfo.seriousRect)) {
			if(boneRect.height() * 1.8 > CatInfo.seriousRect.height()) {
				bRet = true;
			}
		}
		
		return bRet;
	}

	@Override
	public boolean inSlightWounded(Rect boneRect) {
		boolean bRet = false;

		// Any overlap at all counts as slight, and boneRect is likewise cut down to the overlap.
		if(boneRect.intersect(CatInfo.slightRect)) {
				bRet = true;
		}
		
		return bRet;
	}

	@Override
	public int getStartThrowX() {
		// The launch point (92, 74) and the 60 degree angle feed AutoSpeedMachine's velocity
		// solve.
		return 92;
	}

	@Override
	public int getStartThrowY() {
		return 74;
	}

	@Override
	public int getStartThrowAngle() {
		return 60;
	}

	@Override
	public int getThrowDestLowRangeX(int level) {
		return 24;
	}

	@Override
	public int getThrowDestLowRangeY(int level) {
		// Target y ranges narrow as the level rises: EASY 342 to 508, MIDDLE 372 to 478, HARD 402
		// to 448, widths of 166, 106 and 46, so automatic throws spread less at higher levels; any
		// other level falls back to 240 to 480.
		int rangeY = 240;
		switch(level) {
		case EASY:
			rangeY = 342;
			break;
		case MIDDLE:
			rangeY = 372;
			break;
		case HARD:
			rangeY = 402;
			break;
		default:
			break;
		}
		return rangeY;
	}

	@Override
	public int getThrowDestHighRangeX(int level) {
		return 24;
	}

	@Override
	public int getThrowDestHighRangeY(int level) {
		int rangeY = 480;
		switch(level) {
		case EASY:
			rangeY = 508;
			break;
		case MIDDLE:
			rangeY = 478;
			break;
		case HARD:
			rangeY = 448;
			break;
		default:
			break;
		}
		return rangeY;
	}

	@Override
	public int getSpeedStartAngle() {
		return 60;
	}

	@Override
	public int getSpeedMaxAngle() {
		// With SPEEDSTEP at 15, the gauge turns -150 / 15 = -10 degrees per charge step.
		return -150;
	}


	@Override
	public double getBloodStep() {
		return -1.65;
	}


	@Override
	public double getMaxSpeed() {
		// After resetMember, the speed step is (18.16 - 0.16) / 15 = 1.2.
		return 18.16;
	}


	@Override
	public double getMinSpeed() {
		return 0.16;
	}

}
