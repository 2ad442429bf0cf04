/*
 * Runs one cat-versus-dog throwing match: the constructor sets who throws first and which side, if
 * any, the computer plays, then each onDraw call draws the field, moves the flying bone or can
 * along its curve and tests it against the opponent's wound areas. Touches charge a throw, use the
 * one-shot recover, double and power tools, and release the throw; after a death they offer replay
 * or exit. The turn passes through exchangeThrowChance when a throw leaves the play area or the
 * turn timer runs out. mboneFly, mBHit and the attack flags are shared by drawing and touch
 * handling and are reset on each turn change or replay.
 */
package sunny_day.CatvsDog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class FightMode extends BaseMode
{
	// Dog Fight rect for show start time and angle
	//                                                                                                 left      top       right       bottom
	static final RectF speedCatRect = new RectF(78, 18, 144, 84);
	/**
	 * Thin bar under each speed arc where the remaining turn time is drawn; its left and top also
	 * place the clock picture 8 pixels left of it and 22 pixels above it.
	 */
	static final Rect timeCatRect = new Rect(114, 27, 118, 67);
	static final RectF speedDogRect = new RectF(64, 400, 130, 466);
	static final Rect timeDogRect = new Rect(100, 409, 104, 449);
	
	/**
	 * Bounds of the small red arc that is drawn instead of the clock when isShowClock is false.
	 */
	static final RectF waitCatRect = new RectF(102, 41, 121, 60);
	static final RectF waitDogRect = new RectF(90, 427, 109, 446);
	
	
	/**
	 * Touch areas for charging a throw: the cat's covers y 0 to 227 and the dog's y 251 to 479, so
	 * a touch in the band between them charges neither.
	 */
	static final Rect catSpeedRect = new Rect(0, 0, 175, 227);
	static final Rect dogSpeedRect = new Rect(0, 251, 175, 479);
	/**
	 * The replay and return buttons are tested only after a death, so their overlap with
	 * catSpeedRect has no effect during play.
	 */
	static final Rect replayRect = new Rect(149, 202, 168, 279);
	static final Rect returnRect = new Rect(106, 202, 124, 287);
	
	/**
	 * Tool button areas, used both to draw each button and to test touches on it; the cat's three
	 * sit above the dog's three.
	 */
	static final Rect doubleCatRect = new Rect( 235, 37, 282, 84);
	static final Rect powerCatRect = new Rect(235, 91, 282, 138);
	static final Rect recoverCatRect = new Rect( 235, 143, 282, 190);
	static final Rect doubleDogRect = new Rect( 235, 288, 282, 335);
	static final Rect powerDogRect = new Rect(235, 341, 282, 388);
	static final Rect recoverDogRect = new Rect( 235, 393, 282, 440);
	
	private Animal mDog = new Dog();
	private Animal mCat = new Cat();
	
	/**
	 * True from the launch of a throw until the turn passes; while it is set, touches cannot start
	 * a new charge and onDraw moves the projectile instead of drawing the power arcs.
	 */
	private boolean mboneFly = false;
	/**
	 * Set once the current projectile has wounded the opponent, so later steps of the same flight,
	 * the bounce included, deal no more damage and the miss taunt is skipped.
	 */
	private boolean mBHit = false;
	
	/**
	 * Each tool button works once per match per side; a flag is cleared on use and restored only
	 * by initGameParams.
	 */
	private boolean mbShowCatDouble = true;
	private boolean mbShowDogDouble = true;
	private boolean mbShowCatPower = true;
	private boolean mbShowDogPower = true;
	private boolean mbShowCatRecover = true;
	private boolean mbShowDogRecover = true;
	
	/**
	 * Tool effects for the current turn only, since exchangeThrowChance clears them.
	 */
	private boolean mbDoubleAttack = false;
	private boolean mbPowerAttack = false;
	/**
	 * Requests to draw a tool's caption; drawScene clears each one on the first frame that shows
	 * it.
	 */
	private boolean mbShowDoubleWord  = false;
	private boolean mbShowPowerWord = false;
	
	/**
	 * Wind strength from -10 to 10, drawn again each turn by generateWind.
	 */
	private int miWindNumStep = 0;
	
	/**
	 * Scale from wind step to speed change, e.g. a step of 5 shifts the speed by 5 * 0.4 = 2.
	 */
	private double mdWindPercent = 0.4;

	/**
	 * Launch speed of the last throw after wind and clamping, reused unchanged for the second
	 * throw of a double attack.
	 */
	private double mdPreviousSpeed = 0;/* the previous speed of frame */
	
	/**
	 * The mode the match was built with, kept so replay can call initGameParams with the same
	 * setup.
	 */
	private int mStatus = -1;
	
	private Bitmap bmpBk = null;
	private Bitmap bmpCatWinner = null;
	private Bitmap bmpDogWinner = null;
	private Bitmap bmpBkScene = null;
	
	private CurveFrameManager mCurveManager = null;
	/**
	 * Stays null when neither side is automatic; addThrowBoneFrame reads it only for an automatic
	 * thrower.
	 */
	private AutoSpeedMachine mAutoSpeedMachine = null;
	
	
	public FightMode(int status)
	{
		View view = MainGame.getInstance().getView();
		bmpBk = ((BitmapDrawable)view.getResources().getDrawable(R.drawable.bkfight)).getBitmap();
		bmpDogWinner = ((BitmapDrawable)view.getResources().getDrawable(R.drawable.dogwinner)).getBitmap();
		bmpCatWinner = ((BitmapDrawable)view.getResources().getDrawable(R.drawable.catwinner)).getBitmap();
		bmpBkScene = ((BitmapDrawable)view.getResources().getDrawable(R.drawable.scene)).getBitmap();
		// Must exist before initGameParams(), which clears its frames.
		mCurveManager = new CurveFrameManager(view, R.drawable.scene);
		
		mStatus = status;
		initGameParams(mStatus);
			
		// The dog is checked first; each one-player mode makes exactly one side automatic, so one
		// machine is enough.
		if(mDog.getIsAuto())
		{
			mAutoSpeedMachine = new AutoSpeedMachine(mDog);
		}
		else if(mCat.getIsAuto())
		{
			mAutoSpeedMachine = new AutoSpeedMachine(mCat);
		}
		
	}
	
	private void initAnimal(Animal animal, boolean bThrow, boolean bAuto, int iGrade)
	{
		animal.setThrowChance(bThrow);
		animal.setAutomatic(bAuto, iGrade);
	}
	
	/**
	 * Applies a mode to both animals and resets all match state; called by the constructor and by
	 * replay. Each case hands the first throw to one side and automatic play, with its grade, to
	 * the other side or, in two-player mode, to neither.
	 */
	private void initGameParams(int iStatus)
	{
		switch(iStatus)
		{
		case MODE.ONE_PLAYER_DOG_FIRST_EASY_MODE:		/* easy */
			initAnimal(mDog, true, false, Animal.INVALID);
			initAnimal(mCat, false, true, Animal.EASY);
			break;
			
		case MODE.ONE_PLAYER_CAT_FIRST_EASY_MODE:
			initAnimal(mDog, false, true, Animal.EASY);
			initAnimal(mCat, true, false, Animal.INVALID);
			break;
			
		case MODE.ONE_PLAYER_DOG_FIRST_MIDDLE_MODE:		/* normal */
			initAnimal(mDog, true, false, Animal.INVALID);
			initAnimal(mCat, false, true, Animal.MIDDLE);
			break;
			
		case MODE.ONE_PLAYER_CAT_FIRST_MIDDLE_MODE:
			initAnimal(mDog, false, true, Animal.MIDDLE);
			initAnimal(mCat, true, false, Animal.INVALID);
			break;
			
		case MODE.ONE_PLAYER_DOG_FIRST_HARD_MODE:		/* hard */
			initAnimal(mDog, true, false, Animal.INVALID);
			initAnimal(mCat, false, true, Animal.HARD);
			break;
			
		case MODE.ONE_PLAYER_CAT_FIRST_HARD_MODE:
			initAnimal(mDog, false, true, Animal.HARD);
			initAnimal(mCat, true, false, Animal.INVALID);
			break;
			
		case MODE.TWO_PLAYER_DOG_FIRST_MODE:		/* both players manual */
			initAnimal(mDog, true, false, Animal.INVALID);
			initAnimal(mCat, false, false, Animal.INVALID);
			break;
		}
		
		mDog.resetMember();
		mCat.resetMember();
		
		// The side that throws first plays its pick-up animation while the other stands.
		if(mDog.isHasThrowChance())
		{
			mDog.addPickBoneFrames_1(true);
			mCat.addStandFrame_4(true);
		}
		else
		{
			mCat.addPickBoneFrames_1(true);
			mDog.addStandFrame_4(true);
		}
		
		mCurveManager.clearFrame();
		mBHit = false;
		mboneFly = false;
		
		mbShowCatDouble = true;
		mbShowDogDouble = true;
		mbShowCatPower = true;
		mbShowDogPower = true;
		mbShowCatRecover = true;
		mbShowDogRecover = true;
		
		mbDoubleAttack = false;
		mbPowerAttack = false;
		mbShowDoubleWord = false;
		mbShowPowerWord = false;
		
		// Wind for the first turn.
		generateWind();
		
		SoundManager.getInstance().playSound(SoundManager.START_GAME);
	}
	
	/**
	 * nextInt(21) yields 0 to 20, so subtracting 10 gives a step from -10 to 10, where 0 means
	 * calm.
	 */
	private void generateWind()
	{
		// generate wind and its step 
		Random r = new Random();
		miWindNumStep = r.nextInt(21);
		miWindNumStep -= 10;
	}
	
	/**
	 * Hands the throw to the other side and opens its turn: timers restart, the flight and attack
	 * flags clear, new wind is drawn, and the new thrower picks up its projectile while the other
	 * stands, or stands sick when its life is below SHOWSICKSTANDVALUE.
	 */
	private void exchangeThrowChance()
	{
		// set the throw->unthrow  unthrow->throw for both cat and dog
		boolean bDogThrow = mDog.isHasThrowChance();
		// The cat takes the dog's old value, so exactly one side holds the throw afterwards.
		mDog.setThrowChance(!bDogThrow);
		mCat.setThrowChance(bDogThrow);
		
		// reset some flags
		mDog.resetTime();
		mCat.resetTime();
		mboneFly = false;
		mBHit = false;
		mbDoubleAttack = false;
		mbPowerAttack = false;
		
		generateWind();
		
		if(mCat.isHasThrowChance())
		{
			mCat.addPickBoneFrames_1(false);
			
			if(mDog.getLifeValue() < SceneInfo.SHOWSICKSTANDVALUE)
			{
				mDog.addSickStandFrame_5();
			}
			else
			{
			    mDog.addStandFrame_4(false);
			}
			
			// An automatic thrower starts its charge animation at once; a manual one waits for a
			// press in its speed area.
			if(mCat.getIsAuto())
			{
				mCat.addPrepareStrengthThrowFrame_2(false);
			}
		}
		else
		{
			mDog.addPickBoneFrames_1(false);
			
			if(mCat.getLifeValue() < SceneInfo.SHOWSICKSTANDVALUE)
			{
				mCat.addSickStandFrame_5();
			}
			else
			{
			    mCat.addStandFrame_4(false);
			}
			
			if(mDog.getIsAuto())
			{
				mDog.addPrepareStrengthThrowFrame_2(false);
			}
		}
	}
	
	/**
	 * Launches a throw for an automatic animal; addThrowBoneFrame takes its speed from the
	 * AutoSpeedMachine.
	 */
	private void autoThrow(Animal animal)
	{
		animal.addThrowBoneFrame_3(false);
		addThrowBoneFrame(false);
		mboneFly = true;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
	    // draw background picture and cat or dog
		PicUtil.drawPic(canvas, bmpBk, 0, 0, bmpBk.getWidth(), bmpBk.getHeight(), 0, 0, MainGame.getInstance().getScreenWidth(), MainGame.getInstance().getScreenHeight(), 0);
		mDog.onDraw(canvas);
		mCat.onDraw(canvas);
		drawScene(canvas);
		
		if(!isFinished())
		{
	        if(mboneFly)
			{
	        	int i = 0;
		        boolean bHitEnd = false;
		        
				/* draw bone fly path */
				for(i=0; i<6; ++i)
				{
					if(mDog.isHasThrowChance())    // dog throw
					{
				        bHitEnd = Animal1HitAnimal2(mDog, mCat);
				    }
					else if(mCat.isHasThrowChance())  // cat throw
					{
						bHitEnd = Animal1HitAnimal2(mCat, mDog);
					}
							
					// A hit replaces the frame with a bounce and an exit clears it or passes the
					// turn, so no more steps apply in this draw.
					if(bHitEnd)   // hit animal or exceed screen
					{
						break;
					}
							
				    synchronized(mCurveManager)
					{
				        if(mCurveManager.hasCurveFrame())
				    	{
				            mCurveManager.nextFrame();
				    	}
					}
				}
					
				// Only the position reached at the end of this draw is rendered.
				synchronized(mCurveManager)
				{
				    if(mCurveManager.hasCurveFrame())
				    {
				        mCurveManager.onDraw(canvas);
				    }
					}
			}
			else
			{
				// draw dog and cat throw power arc and time left
			    increaseSpeed(mDog, speedDogRect, canvas);  // dog attack speed
			    // increaseTime may pass the turn here, and the cat's gauge and timer below then
			    // run against the new state in the same draw.
			    increaseTime(mDog, timeDogRect, waitDogRect, canvas);
				
			    increaseSpeed(mCat, speedCatRect, canvas);  // cat attack speed
			    increaseTime(mCat, timeCatRect, waitCatRect, canvas);
			}
		}
		
		// An automatic throw fires once the automatic thrower's current animation has finished and
		// nothing is in flight; mboneFly then blocks a second launch on the next draw.
		if(mCat.isHasThrowChance() && mCat.getIsAuto())
		{
	        if(mCat.getFinishedPlay())
	    	{
	        	// start automatic throw
	    	    if(!mboneFly)
	    	    {
	    	    	autoThrow(mCat);
	    	    }
	    	}
		}
		else if(mDog.isHasThrowChance() && mDog.getIsAuto())
		{
	        if(mDog.getFinishedPlay())
	    	{
	        	// start automatic throw
	    	    if(!mboneFly)
	    	    {
	    			autoThrow(mDog);
	    	    }
	    	}
		}
	}
	
	/**
	 * Turns the projectile that just hit into a bounce: it keeps its position and picture, and its
	 * frame is replaced by a new curve at three times the thrower's speed value, e.g. 10 gives 30,
	 * at 150 degrees when the thrower's angle is over 90 and 30 degrees otherwise.
	 */
	private void popupBone(Animal animal)
	{		
		synchronized(mCurveManager)
		{
			if(mCurveManager.hasCurveFrame())
			{
				int xPos = getBoneX();
				int yPos = getBoneY();
				// The picture index is read before clearFrame discards the part it comes from.
				int PicIdx = mCurveManager.getPartIndex(0);
				
				mCurveManager.clearFrame();
				
				// bounce the bone off after a hit
				double fAngle;
				if(animal.getStartThrowAngle() > 90)
				{
					fAngle = 150;
				}
				else
				{
					fAngle = 30;
				}
				
				CurveFrame boneFrm = new CurveFrame(animal.getSpeedValue() * 3, fAngle);
				FramePart bonePart = getThrowBone(animal, PicIdx, xPos, yPos);
				bonePart.mDegree = 180;
				boneFrm.addPart(bonePart);
				mCurveManager.addFrame(boneFrm);
			}
		}
	}
	
	/**
	 * Tests animal1's projectile against animal2 and returns true when this flight step should
	 * stop, on a hit or when the projectile has left the play area. Serious wounds are tested
	 * before slight ones, so a rectangle touching both areas takes the larger SERIOUSWOUNDEDSTEP.
	 */
	private boolean Animal1HitAnimal2(Animal animal1, Animal animal2)
	{
		// judge if animal1 hit animal2
		// for example, if dog hits cat or the bone exceeds screen
		boolean bRet = false;
		
		if(animal1.isHasThrowChance() && !isFinished())
		{
			int xPos = getBoneX();
			int yPos = getBoneY();
			int width = getBoneWidth();
			int height = getBoneHeight();
			// With no curve frame all four getters return 0, which gives an empty rectangle at the
			// origin.
			Rect rectBone = new Rect(xPos, yPos, xPos + width, yPos + height);
			
		    // The !mBHit guard lets only the first contact of a flight deal damage.
		    if(!mBHit && animal2.inSeriouslyWounded(rectBone))  // seriously wounded
		    {
				animal2.decreaseLife(SceneInfo.SERIOUSWOUNDEDSTEP);
				if(animal2.isDead())
				{
					animal2.addDeadFrame_10();
					animal1.addStandFrame_4(true);
				}
			    else
			    {
			        animal2.addCryFrame_7();
			        animal2.addStandFrame_4(false);
			    }
				
				mBHit = true;
				bRet = true;
				// popupBone keeps the projectile moving, so mboneFly stays true and the flight
				// ends later through one of the exit branches below.
				popupBone(animal1);
			}
			else if(!mBHit && animal2.inSlightWounded(rectBone))  // slightly wounded
			{
				animal2.decreaseLife(SceneInfo.SLIGHTWOUNDEDSTEP);
				if(animal2.isDead())
				{
					animal1.addStandFrame_4(true);
					animal2.addDeadFrame_10();
				}
				else
				{
				    animal2.addSlightWoundedFrame_6();
				    animal2.addStandFrame_4(false);
				}
				mBHit = true;
				bRet = true;
				popupBone(animal1);
			}
			else if((animal1 instanceof Dog) && ((yPos < 0) || (xPos < 14)))
			{
				// The opponent laughs only when the throw has missed.
				if(!mBHit)
				{			
					if(mCurveManager.hasCurveFrame())
					{
				        animal2.addLaughFrame_8();
				    }
				}

				clearThrowBoneFrame();
				
				// A double attack throws again at mdPreviousSpeed once the opponent's animation is
				// done. Until then the frame stays cleared and the bone getters return 0, so x of
				// 0 stays below 14 and this test keeps holding on later flight steps until the
				// throw is made.
				if(mbDoubleAttack) // throw once again
				{
					if(animal2.getFinishedPlay())
					{
						mbDoubleAttack = false;
						mBHit = false;
						addThrowBoneFrame(true);
					}
				}
				else
				{
				    exchangeThrowChance();
				}
				bRet = true;
			}
			else if((animal1 instanceof Cat) && ((yPos > MainGame.getInstance().getScreenHeight()) || (xPos < 14)))
			{
				if(!mBHit)
				{			
					if(mCurveManager.hasCurveFrame())
					{
				        animal2.addLaughFrame_8();
				    }
				}
					
				clearThrowBoneFrame();
				
				if(mbDoubleAttack)  // throw once again
				{
					if(animal2.getFinishedPlay())
					{
						mBHit = false;
						mbDoubleAttack = false;
						addThrowBoneFrame(true);
					}
				}		
				else
				{
				    exchangeThrowChance();
				}
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	/**
	 * Draws a thrower's power gauge only while its press lasts; each draw raises the charge, then
	 * paints both arcs from the same start angle so the red sweep grows inside the white one.
	 */
	private void increaseSpeed(Animal animal, RectF animalRect, Canvas canvas)
	{
		if(animal.isHasThrowChance())
		{
		    if(animal.isMouseDown())
		    {
		            animal.increaseSpeed();
		            // translucent white: full range
		            PicUtil.drawArc(canvas, 0x88FFFFFF,
                            animalRect, animal.getSpeedStartAngle(), animal.getSpeedMaxAngle());
		            // translucent red: current power
		            PicUtil.drawArc(canvas, 0x88FF0000, 
			       animalRect, animal.getSpeedStartAngle(), animal.getSpeedAngle());
		    }
		}
	}
	
	/**
	 * Turn timer for a thrower that is not pressing: once leftTime drops below 0 the turn passes,
	 * otherwise the timer ticks. It then draws either the clock with a red bar getTimeLeftHeight
	 * tall, or a red arc from -15 spanning 30 degrees inside waitRect.
	 */
	private void increaseTime(Animal animal, Rect animalRect, RectF waitRect, Canvas canvas)
	{
		if(animal.isHasThrowChance())
		{
			if(!animal.isMouseDown())		
			{
				if(animal.leftTime() < 0)   // if exceed time, pass attack rights to opponent
				{
					exchangeThrowChance();
				}
				else
				{
				    animal.increaseTime();
				}
				
				if(animal.isShowClock())
				{
					Rect rectClock = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_CLOCK);
					PicUtil.drawPic(canvas, bmpBkScene, rectClock.left, rectClock.top, rectClock.width(), rectClock.height(), animalRect.left - 8, animalRect.top - 22, rectClock.width(), rectClock.height(), 0);
					PicUtil.drawRect(canvas, Color.RED, animalRect.left, animalRect.top, 4, animal.getTimeLeftHeight());
				}
				else
				{
 					PicUtil.drawArc(canvas, Color.RED,
						    waitRect, -15, 30);  
				}
			}
		}
	}
	
	/**
	 * Draws the side panel: a winner picture for a dead side or else its health bar, then the
	 * panel frames, the wind gauge and the tool buttons and captions.
	 */
	private void drawScene(Canvas canvas)
	{		
		if(mDog.isDead())
		{
			// The dog's death shows the cat's winner picture, and the cat's death below shows the
			// dog's.
			PicUtil.drawPic(canvas, bmpCatWinner, 0, 0, bmpCatWinner.getWidth(), bmpCatWinner.getHeight(), 79, 127, bmpCatWinner.getWidth(), bmpCatWinner.getHeight(), 0);
		}
		else
		{
			// The white bar is the full-health height, 100 * getBloodStep, and the red bar is the
			// current life on the same scale, e.g. life 40 covers 40% of the white bar.
			PicUtil.drawRect(canvas, Color.WHITE, 289, 284, 8, (int)(100 * mDog.getBloodStep()));
			PicUtil.drawRect(canvas, Color.RED, 289, 284, 8, (int)(mDog.getLifeValue() * mDog.getBloodStep())); 
		}
		
		if(mCat.isDead())
		{
			PicUtil.drawPic(canvas, bmpDogWinner, 0, 0, bmpDogWinner.getWidth(), bmpDogWinner.getHeight(), 79, 127, bmpDogWinner.getWidth(), bmpDogWinner.getHeight(), 0);
		}
		else
		{	
		    PicUtil.drawRect(canvas, Color.WHITE, 289, 200, 8, (int)(100 * mCat.getBloodStep())); 
		    PicUtil.drawRect(canvas, Color.RED, 289, 200, 8, (int)(mCat.getLifeValue() * mCat.getBloodStep())); 
		}
		
		/* draw blood frame */
		Rect rectBlood = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_BLOOD);
		PicUtil.drawPic(canvas, bmpBkScene, rectBlood.left, rectBlood.top, rectBlood.width(), rectBlood.height(), 285, 29, rectBlood.width(), rectBlood.height(), 0);
		
		/* draw blood symbol */
		Rect rectBloodSymbol = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_BLOODSYMBOL);
		PicUtil.drawPic(canvas, bmpBkScene, rectBloodSymbol.left, rectBloodSymbol.top, rectBloodSymbol.width(), rectBloodSymbol.height(), 285, 184, rectBloodSymbol.width(), rectBloodSymbol.height(), 0);
		
		/* draw wind frame */
		Rect rectWind = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_WIND);
		PicUtil.drawPic(canvas, bmpBkScene, rectWind.left, rectWind.top, rectWind.width(), rectWind.height(), 251, 198, rectWind.width(), rectWind.height(), 0);
		
		/* draw wind */
		if(miWindNumStep < 0) // -
		{
			rectWind = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_ARROWLEFT);
			PicUtil.drawPic(canvas, bmpBkScene, rectWind.left, rectWind.top, rectWind.width(), rectWind.height(), 267, 204, rectWind.width(), rectWind.height(), 0);
			PicUtil.drawRect(canvas, Color.BLUE, 255, 240, 6, (int)(2.4 * miWindNumStep));
		}
		else if(miWindNumStep > 0) // +
		{
			Rect rectWindDir = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_ARROWRIGHT);
			PicUtil.drawPic(canvas, bmpBkScene, rectWindDir.left, rectWindDir.top, rectWindDir.width(), rectWindDir.height(), 267, 264, rectWindDir.width(), rectWindDir.height(), 0);
			PicUtil.drawRect(canvas, Color.RED, 255, 241, 6, (int)(2.4 * miWindNumStep));
		}
		
		/* draw tool button */
		Rect rectTool;
		// Tool buttons appear only for a manual side that has not used them yet.
		if(mbShowCatDouble && !mCat.getIsAuto())
		{
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_DOUBLE);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), doubleCatRect.left, doubleCatRect.top, rectTool.width(), rectTool.height(), 0);
		}
		
		// A caption is drawn for a single frame; clearing the flag here also makes the dog's check
		// below find it false.
		if(mbShowDoubleWord && mCat.isHasThrowChance())
		{
			mbShowDoubleWord = false;
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_DOUBLEWORD);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), 96, 207, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowCatPower && !mCat.getIsAuto())
		{
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_POWER);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), powerCatRect.left, powerCatRect.top, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowPowerWord && mCat.isHasThrowChance())
		{
			mbShowPowerWord = false;
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_POWERWORD);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), 96, 207, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowCatRecover && !mCat.getIsAuto())
		{
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_RECOVER);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), recoverCatRect.left, recoverCatRect.top, rectTool.width(), rectTool.height(), 0);
		}
			
		if(mbShowDogDouble && !mDog.getIsAuto())
		{
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_DOUBLE);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), doubleDogRect.left, doubleDogRect.top, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowDoubleWord && mDog.isHasThrowChance())
		{
			mbShowDoubleWord = false;
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_DOUBLEWORD);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), 96, 207, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowDogPower && !mDog.getIsAuto())
		{
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_POWER);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), powerDogRect.left, powerDogRect.top, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowPowerWord && mDog.isHasThrowChance())
		{
			mbShowPowerWord = false;
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_POWERWORD);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), 96, 207, rectTool.width(), rectTool.height(), 0);
		}
		
		if(mbShowDogRecover && !mDog.getIsAuto())
		{
			rectTool = SceneInfo.getInstance().getImgRect(SceneInfo.PIC_SCENE_RECOVER);
			PicUtil.drawPic(canvas, bmpBkScene, rectTool.left, rectTool.top, rectTool.width(), rectTool.height(), recoverDogRect.left, recoverDogRect.top, rectTool.width(), rectTool.height(), 0);
		}
	}
	
	/**
	 * The match ends when either animal is dead; throws, timers and tool touches stop then.
	 */
	private boolean isFinished()
	{
		return mDog.isDead() || mCat.isDead();
	}
	
	/**
	 * Rect.contains counts the left and top edges but not the right and bottom ones.
	 */
	private boolean isHitInRegion(int xPos, int yPos, Rect rect)
	{
		return rect.contains(xPos, yPos);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int iAction = event.getAction();
		int yPos = (int)event.getY();
		int xPos = (int)event.getX();
		switch (iAction)
		{
		// A press counts only for a manual thrower whose animation has finished while nothing is
		// flying; the dog is tested first, and one press does one thing: start charging, recover,
		// or arm double or power.
		case MotionEvent.ACTION_DOWN:
			if(!mboneFly && !isFinished() && (mDog.isHasThrowChance()) 
				&& mDog.getFinishedPlay() && !mDog.getIsAuto())
			{
				if(isHitInRegion(xPos, yPos, dogSpeedRect))
				{
				    mDog.addPrepareStrengthThrowFrame_2(true);
				    mDog.setMouseDown(true);
				}
				else if(mbShowDogRecover && isHitInRegion(xPos, yPos, recoverDogRect))
				{
					// Recover adds 10 life and is used up only when life is below 100; at full
					// life the button stays.
					if(mDog.getLifeValue() < 100)
					{
					    mDog.increaseLife(10);		
					    mbShowDogRecover = false;
					    SoundManager.getInstance().playSound(SoundManager.DOUBLE_ATTACK);
					}
				}
				else if(mbShowDogDouble && !mbPowerAttack && isHitInRegion(xPos, yPos, doubleDogRect))
				{	
					mbShowDogDouble = false;
					mbDoubleAttack = true;
				    mbShowDoubleWord = true;
				    SoundManager.getInstance().playSound(SoundManager.DOUBLE_ATTACK);
				}
				else if(mbShowDogPower && !mbDoubleAttack && isHitInRegion(xPos, yPos, powerDogRect))
				{	
					mbShowDogPower = false;
					mbPowerAttack = true;
				    mbShowPowerWord = true;
				    SoundManager.getInstance().playSound(SoundManager.DOUBLE_ATTACK);
				}
				break;
			}
			else if(!mboneFly && !isFinished() &&
					 mCat.isHasThrowChance() && mCat.getFinishedPlay() && !mCat.getIsAuto())
		    {
				if(isHitInRegion(xPos, yPos, catSpeedRect))
				{
				    mCat.addPrepareStrengthThrowFrame_2(true);
				    mCat.setMouseDown(true);
				}
				else if(mbShowCatRecover && isHitInRegion(xPos, yPos, recoverCatRect))
				{
					if(mCat.getLifeValue() < 100) 
					{
					    mCat.increaseLife(10);		
					    mbShowCatRecover = false;
					    SoundManager.getInstance().playSound(SoundManager.DOUBLE_ATTACK);
					}
				}
				else if(mbShowCatDouble && !mbPowerAttack && isHitInRegion(xPos, yPos, doubleCatRect))
				{
					mbShowCatDouble = false;
					mbDoubleAttack = true;
				    mbShowDoubleWord = true;
				    SoundManager.getInstance().playSound(SoundManager.DOUBLE_ATTACK);
				}
				else if(mbShowCatPower && !mbDoubleAttack && isHitInRegion(xPos, yPos, powerCatRect))
				{
					mbShowCatPower = false;
					mbPowerAttack = true;
				    mbShowPowerWord = true;
				    SoundManager.getInstance().playSound(SoundManager.DOUBLE_ATTACK);
				}
				
				
				break;
		     }
			
			break;
		// A cancelled gesture drops the press on both sides, so neither charge keeps growing.
		case MotionEvent.ACTION_CANCEL:
			mDog.setMouseDown(false);
			mCat.setMouseDown(false);
			break;
		case MotionEvent.ACTION_UP:		
			if(!mboneFly && !isFinished() && mDog.isHasThrowChance() && !mDog.getIsAuto())
			{
				// A throw needs a press that began in the speed area and a release inside it too;
				// any other release ends the press.
				if(isHitInRegion(xPos, yPos, dogSpeedRect) && mDog.isMouseDown())
				{
						mDog.addThrowBoneFrame_3(true);
						addThrowBoneFrame(false);
						mDog.setMouseDown(false);
						mboneFly = true;
				}
				else mDog.setMouseDown(false);
			}
			else if(!mboneFly && !isFinished()
		            && mCat.isHasThrowChance() && !mCat.getIsAuto())
		    {
				if(isHitInRegion(xPos, yPos, catSpeedRect) && mCat.isMouseDown())
				{
						mCat.addThrowBoneFrame_3(true);
						addThrowBoneFrame(false);
						mCat.setMouseDown(false);
						mboneFly = true;
				}
				else mCat.setMouseDown(false);
		    }
			else if(isFinished())
			{
				if(isHitInRegion(xPos, yPos, replayRect))
				{
				    initGameParams(mStatus);
				}
				else if(isHitInRegion(xPos, yPos, returnRect))
				{
					MainGame.getInstance().getActivity().finish();
				}
			}
			
			break;
		}
		
		return true;
	}
	
	/**
	 * Bone getters read part 0 of the current curve frame under the manager's lock and return 0
	 * when there is no frame.
	 */
	public int getBoneX()
	{
		synchronized(mCurveManager)
		{
			if(mCurveManager.hasCurveFrame())
			{
			    return mCurveManager.getX(0);
			}
		}
		
		return 0;
	}
	
	public int getBoneY()
	{
		synchronized(mCurveManager)
		{
			if(mCurveManager.hasCurveFrame())
			{
			    return mCurveManager.getY(0);
			}
				
		}
		
		return 0;
	}
	
	public int getBoneWidth()
	{
		synchronized(mCurveManager)
		{
			if(mCurveManager.hasCurveFrame())
			{
			    return mCurveManager.getWidth(0);
			}
		}
		
		return 0;
	}
	
	public int getBoneHeight()
	{
		synchronized(mCurveManager)
		{
			if(mCurveManager.hasCurveFrame())
			{
			    return mCurveManager.getHeight(0);
			}
		}
	
		return 0;
	}

	
	/**
	 * Builds the projectile part at the given point with the picture's size from SceneInfo;
	 * returns null when the animal does not hold the throw, so callers pass only the thrower.
	 */
	private FramePart getThrowBone(Animal animal, int bonePic, int boneX, int boneY)
	{
		FramePart throwBone;
				
		if(!animal.isHasThrowChance())
		{
			throwBone = null;
    	}
		else
		{
		    Rect rect = SceneInfo.getInstance().getImgRect(bonePic);
			throwBone = new FramePart(R.drawable.scene, bonePic, boneX, boneY, rect.width(), rect.height());
		}
	
		return throwBone;
    }
	
	/**
	 * Replaces the curve with a new flight for whichever side holds the throw, the dog tested
	 * first. With bPreviousSpeed the stored speed is reused; otherwise the charged speed is
	 * shifted by wind, replaced by the AutoSpeedMachine velocity for an automatic thrower, and
	 * clamped to the animal's range.
	 */
	private void addThrowBoneFrame(boolean bPreviousSpeed)
	{
		if(mDog.isHasThrowChance())
		{
			synchronized(mCurveManager)
			{
		        mCurveManager.clearFrame();
			    double speed;			    
		        if(bPreviousSpeed)
				{
					speed = mdPreviousSpeed;					
				}
				else
				{
				    speed = mDog.getSpeedValue();
			        // Wind acts in opposite ways on the two sides: a step of 5 turns a dog speed
			        // of 20 into 18 but a cat speed of 20 into 22.
			        speed -=miWindNumStep * mdWindPercent;
			        
			        if(mDog.getIsAuto())
					{
			    	    // The automatic velocity replaces the wind-adjusted value, so wind has no
			    	    // effect on it here, but it is still clamped.
			    	    speed = mAutoSpeedMachine.getVelocity();		    	    
					}
			        
				    /* limit the speed */
				    if(speed < mDog.getMinSpeed())
					{
					    speed = mDog.getMinSpeed();
					}
				    else if(speed > mDog.getMaxSpeed())
					{
					    speed = mDog.getMaxSpeed();
					}
				}			    
			    
		        mdPreviousSpeed = speed;
			
			    CurveFrame boneFrm = new CurveFrame(speed, mDog.getStartThrowAngle());
			    
				int nPic = SceneInfo.PIC_SCENE_DOGBONE;
				
				// In this class a power attack only changes which picture the projectile uses.
				if(mbPowerAttack)
				{
					nPic = SceneInfo.PIC_SCENE_BIGDOGBONE;
				}
			    
			    FramePart bonePart = getThrowBone(mDog, nPic, mDog.getStartThrowX(), mDog.getStartThrowY());
			    bonePart.mDegree = -45;
			    boneFrm.addPart(bonePart);
			    mCurveManager.addFrame(boneFrm);
		    }
		}
		else if(mCat.isHasThrowChance())
		{
			synchronized(mCurveManager)
			{
			    mCurveManager.clearFrame();
			    		    
			    double speed;
				if(bPreviousSpeed)
				{
					speed = mdPreviousSpeed;					
				}
				else
				{		    
			        speed = mCat.getSpeedValue();
			
			        speed += miWindNumStep * mdWindPercent;
			    
			        if(mCat.getIsAuto())
					{
				        speed = mAutoSpeedMachine.getVelocity();			        
					}
			    
			        if(speed < mCat.getMinSpeed())
					{
					    speed = mCat.getMinSpeed();
					}
			        else if(speed > mCat.getMaxSpeed())
					{
					    speed = mCat.getMaxSpeed();
					}
			     }
			    			    
			     mdPreviousSpeed = speed;
			    
			     CurveFrame boneFrm = new CurveFrame(speed, mCat.getStartThrowAngle());
			     
			     int nPic = SceneInfo.PIC_SCENE_CAN;
			     if(mbPowerAttack)
				 {
					 nPic = SceneInfo.PIC_SCENE_BIGCATCAN;
			     }
			     
	    	     FramePart bonePart = getThrowBone(mCat, nPic, mCat.getStartThrowX(), mCat.getStartThrowY());
			     bonePart.mDegree = 45;
			     boneFrm.addPart(bonePart);
			     mCurveManager.addFrame(boneFrm);
			}
		}
		
	}
	
	/**
	 * Drops the current flight under the manager's lock; the bone getters then return 0.
	 */
	private void clearThrowBoneFrame()
	{
		synchronized(mCurveManager)
		{
	        mCurveManager.clearFrame();
	    }
	}

}
