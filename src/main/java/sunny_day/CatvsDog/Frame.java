package sunny_day.CatvsDog;

import java.util.Vector;

/**
 * Frame Storage a full picture such as a cat or a dog
 */
public class Frame {

	private int nIdx = 0;
	/**
	 * The number of onDraw calls this frame stays on screen before FramesManager moves on.
	 */
	private int nPlayCount = 1;
	public Vector FrameParts = new Vector();
	
	
	@Override
	protected void finalize(){
		FrameParts.clear();
		FrameParts = null;
	}
	public void setPlayCount(int nCount)
	{
		nPlayCount = nCount;
	}
	
	public void addPart(FramePart partInfo)
	{
		FrameParts.addElement(partInfo);
	}
	
	public int getPartSize()
	{
		return FrameParts.size();
	}
	
	public FramePart getPart(int idx)
	{
		// Out-of-range or empty gives null instead of an exception.
		if (idx >= getPartSize() || idx < 0 || getPartSize() == 0)
		{
			return null;
		}
		
		return ((FramePart)FrameParts.get(idx));
	}
	
	
	/**
	 * Returns the play count, not the number of parts.
	 */
	public int size()
	{
		return nPlayCount;
	}
	
	public int frameIdx()	//get the current playing phrase
	{
		return (nIdx);
	}
	
	public void setFrameIdx(int idx)
	{
		nIdx = idx;
	}
	
	//Offset Methods
	public int getMoveX(){ return 0;}
	public int getMoveY(){ return 0;}
}
