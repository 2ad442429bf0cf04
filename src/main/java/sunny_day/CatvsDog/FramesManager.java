package sunny_day.CatvsDog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import java.util.Vector;

/**
 * Manages a sequence of frames drawn from one bitmap
 */
public class FramesManager {
	
	
	private Vector<Frame> frames = null;
	protected Bitmap frmBmp = null;
	private boolean mBRepeat = false;
	public FramesManager(View view, int bmpResId) 
    {
		frmBmp = ((BitmapDrawable)view.getResources().getDrawable(bmpResId)).getBitmap();
		frames = new Vector<Frame>();
    }
	
	@Override
	protected void finalize()
	{
		frames.clear();
		frmBmp = null;
		frames = null;
	}
	
	public void addFrame(Frame frm) 
    {
    	this.frames.addElement(frm);
    	// Adding a frame makes the sequence playable again after it finished.
    	bFinishedPlay = false;
    }
	
	public Bitmap getFrameBmp() 
	{
		return (frmBmp);
	}
    
    private boolean bFinishedPlay = false;	//Is playing ended ?
    private int index = 0;					//index of played frame
    
    public boolean finishedPlay()
    {
    	return bFinishedPlay;
    }    
    
    public void stopPlay()
    {
    	bFinishedPlay = true;
    }
    
	public int size() 
	{
		return (frames.size());
	}
	
	public int frameSize() 
	{
		return (frames.size());
	}
	
	public Frame getElementAt(int idx)
	{
		if (size() == 0)
		{
			return (null);
		}
		return (frames.elementAt(idx));
	}
	public int getCurrentFrameIdx() //getting the index of the Frame that should be played
	{
		return (index);
	}
	public void setCurrentFrameIdx(int idx) //setting the index of the Frame that should be played
	{
		index = idx;
	}
	public void nextFrameIdx() //moving to next Frame
	{
		index++;
	}
	
	public void setRepeatPlay(boolean bRepeat)
	{
		mBRepeat = bRepeat;
	}
	
	public boolean getRepeatPlay()
	{
		return mBRepeat;
	}
	
	public void resetFrames()					//reset the frames to the initial state
	{
		// Per-frame counters are also cleared. Otherwise each frame would still sit at its last
		// count and be shown only once on replay.
		index = 0;
		for (int ii = 0;ii < frameSize();ii++)
		{
			Frame frm = getElementAt(ii);
			frm.setFrameIdx(0);
		}
	}
	
	public void clearFrame()
	{
		index = 0;
		frames.clear();
		System.gc();
	}
	
	/**
	 * index runs from 0 to size(). At size() the last frame keeps being drawn, so a finished,
	 * non-repeating animation holds its final picture. Example: two frames with play counts 3 and
	 * 1 draw frame 0 three times, then frame 1 once, and then finish.
	 */
	public void onDraw(Canvas canvas)
	{
		//no Frame should be played, since no Frame has been added
		if (size() == 0) 	return;
		//the index is past the last Frame
		if (index > size()) return;
		
		int frmIdx = index;
		if (index == size()){
			frmIdx = index - 1;
		}
		
		// get the information of this Frame
		Frame frm = getElementAt(frmIdx);

		for (int idx = 0; idx < frm.getPartSize(); idx++) {
			FramePart part = frm.getPart(idx);
			Rect srcRect;
			// Only parts from the dog bitmap use DogInfo. Every other picture ID is looked up in
			// CatInfo.
			if(part.mPicID == R.drawable.dog)
				srcRect = DogInfo.getInstance().getImgRect(part.mPart);
			else 
				srcRect = CatInfo.getInstance().getImgRect(part.mPart);
			// A failing part, including a missing rect, is logged and skipped so the remaining
			// parts still draw.
			try {
				PicUtil.drawPic(canvas, frmBmp, 
						srcRect.left,
						srcRect.top, 
						srcRect.width(), 
						srcRect.height(),
						frm.getMoveX() + part.mScreenLeft,
						frm.getMoveY() + part.mScreenTop, 
						part.mScreenWidth,
						part.mScreenHeight,
						part.mDegree);
			} catch(Exception e) {
				Log.e(this.toString(), "error: "+e.toString() + " " + srcRect);
			}
		}
		
		// Stays on this frame until its play count is used up, then advances the sequence index.
		if (frm.frameIdx() < (frm.size() - 1))
		{
			frm.setFrameIdx(frm.frameIdx() + 1);
		}
		else if (index < size() && frm.frameIdx() == (frm.size() - 1))
		{
			nextFrameIdx();
		}
		
		//all the Frame has been played
		if (getCurrentFrameIdx() == size() && frm.frameIdx() == (frm.size() - 1))
		{
			// When repeating, counters go back to zero and bFinishedPlay stays false.
			if (getRepeatPlay() == true)
			{
				resetFrames();
				return;
			}
			bFinishedPlay = true;
		}
	}
	
}
