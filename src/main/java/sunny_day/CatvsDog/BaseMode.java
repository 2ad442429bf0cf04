/*
 * Does nothing when drawn and declines every touch by returning false.
 */
package sunny_day.CatvsDog;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class BaseMode {

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
	
	public void onDraw(Canvas canvas) {
		
	}
	
}
