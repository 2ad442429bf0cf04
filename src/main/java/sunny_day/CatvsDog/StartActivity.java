/*
 * Shows the start screen full screen and turns a press into one of three actions by testing the
 * touch point against fixed pixel boxes. The three actions are: open LevelActivity, start
 * FleabagVsMutt with MODE.TWO_PLAYER_DOG_FIRST_MODE as its GAME_LEVEL extra, or finish this
 * activity.
 */
package sunny_day.CatvsDog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class StartActivity extends Activity
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);            //不显示标题 
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);      //设置全屏 
		setContentView(R.layout.start);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int iAction = event.getAction();
        int x =(int) event.getX();
        int y =(int) event.getY();
		// Only ACTION_DOWN is handled, so a tap acts on press, not on release. The boxes do not
		// overlap vertically, so at most one branch matches; for example, a press at (150,300)
		// lies only in the two-player box.
		switch(iAction)
        {                 
        	case MotionEvent.ACTION_DOWN:                   		
   			Intent intent = new Intent();
			if(isHitIn_1Player(x,y))
			{
	            //点击此区域选择关卡
				intent.setClass(StartActivity.this,LevelActivity.class);
                startActivity(intent);
			}
			else if(isHitIn_2Player(x,y))
			{
	            //点击此区域开始双人对战
				intent.setClass(StartActivity.this,FleabagVsMutt.class);
				intent.putExtra(FleabagVsMutt.GAME_LEVEL,MODE.TWO_PLAYER_DOG_FIRST_MODE);
                startActivity(intent);

			}
			else if(isHitIn_Exit(x,y))
			{
				//点击此区域退出游戏
				finish();
			}                		
        	break;
        }
		return super.onTouchEvent(event);
	}
	
	private boolean isHitIn_1Player(int x,int y)
	{
		// The bounds are strict, so a touch exactly on an edge, such as x=105, misses the box.
		if(x>105&&x<220 && y>95&&y<235)
			return true;
		return false;
	}
	
	private boolean isHitIn_2Player(int x,int y)
	{
		if(x>95&&x<225 && y>250&&y<375)
			return true;
		return false;
	}
	
	private boolean isHitIn_Exit(int x,int y)
	{
		if(x>120&&x<190 && y>405&&y<455)
			return true;
		return false;
	}

}
