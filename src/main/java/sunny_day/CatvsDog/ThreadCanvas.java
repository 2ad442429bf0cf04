/*
 * Redraws a view about ten times a second from a background thread and hands both drawing and
 * touch input to the current mode object from MainGame. start launches the loop and stop
 * interrupts it. Each pass only calls postInvalidate, so the actual drawing happens on the UI
 * thread in onDraw.
 */
package sunny_day.CatvsDog;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class ThreadCanvas extends View implements Runnable {
	
	public static final int REFRESHTIME = 100;
	private Thread mThread = null;
    public ThreadCanvas(Context context) {
        super(context);
    }
    @Override    
    protected void onDraw(Canvas canvas)
    {  
    	// With no mode set nothing is drawn, and touches return false so the view does not consume
    	// them.
    	if (MainGame.getInstance().getMode() != null)
    		MainGame.getInstance().getMode().onDraw(canvas);
    }  
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
    	if (MainGame.getInstance().getMode() != null)
    		return MainGame.getInstance().getMode().onTouchEvent(event);
		return false;
	}
    /**
     * Starts the redraw thread, which runs until stop() interrupts it.
     */
    public void start(){             //启动线程
        mThread=new Thread(this);    //实例化一个以本对象为任务的线程
        mThread.start();             //启动线程->运行run方法
    }
    public void stop(){
        if(mThread != null) mThread.interrupt();
        mThread = null;
    }
    @Override
    public void run() {
        //实时刷新绘画, until interrupted
        while(true){
            try {
                // postInvalidate is used below because invalidate may only be called from the UI
                // thread, and this loop runs on its own thread.
                Thread.sleep(REFRESHTIME);     //设定线程休眠时间(毫秒)
            } catch (Exception e) {
                return;                                     // interrupted by stop()
            }
            postInvalidate();                               //刷新绘画(本视图的onDraw方法)
        }
    }
}
