/*
 * Frames manager that plays a single CurveFrame: it moves and rotates that frame's parts along the
 * curve each time nextFrame is called and draws them with rectangles from SceneInfo. It holds back
 * once its frame is finished so another manager beneath can take over drawing and motion. The
 * getters report a part's current screen position and size, or 0 when there is no curve frame or
 * the part index is past the end.
 */
package sunny_day.CatvsDog;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class CurveFrameManager extends FramesManager{

	public CurveFrameManager(View view, int IDBitmap){
		super(view, IDBitmap);
	}
	
	public int getPartIndex(int partIdx){
		int frmPart = 0;
		if (hasCurveFrame()){
			Frame frm = getElementAt(0);
			if (partIdx < frm.getPartSize())
			{
				FramePart part = frm.getPart(partIdx);
				frmPart = part.mPart;
			}
		}
		return frmPart;
	}
	
	public boolean hasCurveFrame(){
		boolean hasThrowBone = false;
		// Since size() here always returns -1, this reduces to: exactly one frame is held and that
		// frame reports size -1.
		if (frameSize() == 1 && size() == -1){
			Frame frm = getElementAt(0);
			hasThrowBone = (frm.size() == -1);
		}
		return hasThrowBone;
	}
	
	public int getX(int partIdx){
		int frmX = 0;
		if (hasCurveFrame()){
			Frame frm = getElementAt(0);
			if (partIdx < frm.getPartSize())
			{
				FramePart part = frm.getPart(partIdx);
				// Fixed part offset plus curve displacement, e.g. left 84 with a move of 30 gives
				// 114.
				frmX = part.mScreenLeft + frm.getMoveX();
			}
		}
		return frmX;
	}
	
	public int getY(int partIdx){
		int frmY = 0;
		if (hasCurveFrame()){
			Frame frm = getElementAt(0);
			if (partIdx < frm.getPartSize())
			{
				FramePart part = frm.getPart(partIdx);
				frmY = part.mScreenTop + frm.getMoveY();
			}
		}
		return frmY;
	}
	
	public int getWidth(int partIdx){
		int frmWidth = 0;
		if (hasCurveFrame()){
			Frame frm = getElementAt(0);
			if (partIdx < frm.getPartSize())
			{
				FramePart part = frm.getPart(partIdx);
				frmWidth = part.mScreenWidth;
			}
		}
		return frmWidth;
	}
	
	public int getHeight(int partIdx){
		int frmHeight = 0;
		if (hasCurveFrame()){
			Frame frm = getElementAt(0);
			if (partIdx < frm.getPartSize())
			{
				FramePart part = frm.getPart(partIdx);
				frmHeight = part.mScreenHeight;
			}
		}
		return frmHeight;
	}

	public int size(){
		return -1;
	}
	
	public void onDraw(Canvas canvas){
		if (hasCurveFrame() && finishedPlay()){ //结束后不绘画，使下面的frmmanager绘画
			return;
		}
		
		// The first frame has to be a CurveFrame; any other Frame type here makes the cast throw.
		CurveFrame frm = (CurveFrame)getElementAt(0);
		
		if (frm == null || frm.size() != -1) 
			return;
		
		FramePart part = null;

		for (int ii = 0; ii < frm.getPartSize(); ++ii){
			part = frm.getPart(ii);
//			设置coordinate参数
			Rect srcRect = SceneInfo.getInstance().getImgRect(part.mPart);				 
			// Rotation adds the curve's speed angle to the part's own angle, e.g. 30 plus 10 draws
			// at 40 degrees.
			PicUtil.drawPic(canvas, frmBmp, 
					srcRect.left, srcRect.top, srcRect.width() ,srcRect.height(),
					part.mScreenLeft + frm.getMoveX(), part.mScreenTop + frm.getMoveY(), 
					part.mScreenWidth, part.mScreenHeight, 
				(float)(frm.getSpeedDegree() + part.mDegree));
		
		}
		
	}
	
	public void nextFrame(){
		if (hasCurveFrame() && finishedPlay()){ //结束后不动，使下面的frmmanager动
			return;
		}
		CurveFrame frm = (CurveFrame)getElementAt(0);
		if (frm == null || frm.size() != -1) 
			return;
		// Through CurveFrame.setFrameIdx this steps the curve once; the index is never wrapped
		// back to 0 here.
		frm.setFrameIdx(frm.frameIdx() + 1);
	}
}
