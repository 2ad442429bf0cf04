/*
 * Static drawing helpers that share one Paint. drawPic copies a source rectangle of a bitmap into
 * a destination given as left, top, width and height. With no rotation it draws scaled to fit;
 * otherwise it builds a scaled, rotated copy first.
 */
package sunny_day.CatvsDog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * drawBitmap
 */
public class PicUtil {
	/**
	 * Shared by every call, so drawRect also keeps the anti-alias and fill settings left by an
	 * earlier drawArc.
	 */
	private static Paint mPaint = new Paint(); 
	public static void drawArc(Canvas canvas,int color, RectF oval, float startAngle, float sweepAngle ) {
		mPaint.setAntiAlias(true); 
		mPaint.setStyle(Paint.Style.FILL); 
		mPaint.setColor(color);
		canvas.drawArc( oval, startAngle,sweepAngle,true,mPaint);
	}
	
	public static void drawRect(Canvas canvas,int color, int dstLeft, int dstTop, int dstWidth, int dstHeight) {
		mPaint.setColor(color);
		Rect dst = new Rect();
		dst.left = dstLeft;
		dst.right = dstLeft + dstWidth;
		dst.top = dstTop;
		dst.bottom = dstTop + dstHeight;
		canvas.drawRect(dst, mPaint);
	}
	
	public static void drawPic(Canvas canvas,Bitmap bmp,
			int srcLeft, int srcTop, int srcWidth, int srcHeight,
			int dstLeft, int dstTop, int dstWidth, int dstHeight, float degree) {
		Rect src = new Rect();
		Rect dst = new Rect();
		src.left = srcLeft;
		src.right = srcLeft + srcWidth;
		src.top = srcTop;
		src.bottom = srcTop + srcHeight;
		dst.left = dstLeft;
		dst.right = dstLeft + dstWidth;
		dst.top = dstTop;
		dst.bottom = dstTop + dstHeight;
		// Angles within 0.0005 degrees of zero count as no rotation and take the direct draw.
		if(degree > -0.0005 && degree < 0.0005) {
			canvas.drawBitmap(bmp, src, dst, null);
		} else {
			// Example: a 67x48 source drawn into 134x96 gives sx = sy = 2.
			float sx = 1.0f*dst.width() / src.width();
			float sy = 1.0f*dst.height() / src.height();
		    Matrix matrix = new Matrix();
			matrix.setScale(sx, sy);//设置缩放

            if( degree > 0.0005 || degree < -0.0005 )
            {
            	matrix.postRotate(degree); //旋转degree
            }
			// The matrix result is sized to the rotated bounds and drawn with its top-left at
			// dst.left and dst.top, so it is not clipped to the destination rectangle.
			Bitmap bmpDraw = Bitmap.createBitmap(bmp, src.left, src.top,
					src.width(), src.height(), matrix, true);
			canvas.drawBitmap(bmpDraw, dst.left, dst.top, null);
		}
		
	}
	
}
