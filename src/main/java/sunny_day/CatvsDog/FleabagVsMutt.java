/*
 * Hosts the game screen. onCreate reads the level from the launching intent, creates a
 * ThreadCanvas as the content view, and hands view, activity, screen size and level to the
 * MainGame singleton, whose controlMode builds the mode. onResume starts the canvas and onPause
 * stops it, so it runs only while the activity is in front. Touches go to the canvas first, and
 * the options menu toggles the static sound flag in SoundManager.
 */
package sunny_day.CatvsDog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * The main Activity of the game FleabagVsMutt 
 */
public class FleabagVsMutt extends Activity {
	
	/**
	 * Intent extra key, which LevelActivity also uses when it starts this activity.
	 */
	public static final String GAME_LEVEL = "level";
	protected static final int MENU_SOUND = Menu.FIRST;
	private int mGameLevel = MODE.ONE_PLAYER_DOG_FIRST_EASY_MODE;
	private ThreadCanvas mThreadCanvas = null;
	/**
	 * Accepts 1 through 7 inclusive, so INVALID_PLAYER_MODE (0) and anything above the two-player
	 * mode are rejected.
	 */
	public static boolean isValidLevel(int iLevel) {
		return (iLevel >= MODE.ONE_PLAYER_DOG_FIRST_EASY_MODE) && (iLevel <= MODE.TWO_PLAYER_DOG_FIRST_MODE);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		   //hide the title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        //set the fullscreen mode
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Intent intent = getIntent();
        // A missing extra also yields the dog-first easy level.
        mGameLevel = intent.getIntExtra(GAME_LEVEL, MODE.ONE_PLAYER_DOG_FIRST_EASY_MODE);
        if(false == isValidLevel(mGameLevel)) {
        	mGameLevel = MODE.ONE_PLAYER_DOG_FIRST_EASY_MODE;
        }
        mThreadCanvas = new ThreadCanvas(this);
		// The display metrics give the pixel size passed to MainGame below, before controlMode
		// runs.
		DisplayMetrics dm = new DisplayMetrics();  
        //get device info
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		  //DIsplayer setting
		setContentView(mThreadCanvas);
		MainGame.getInstance().setView(mThreadCanvas);
		MainGame.getInstance().setActivity(this);
		
		//setScreenHeight
		MainGame.getInstance().setScreenHeight(dm.heightPixels);
		MainGame.getInstance().setScreenWidth(dm.widthPixels);
		// controlMode runs only after the view, activity and screen size are stored in MainGame.
		MainGame.getInstance().controlMode(mGameLevel);
		SoundManager.getInstance().init(this);
	}
	
    @Override //call back
    protected void onResume(){
    	super.onResume();
    	// Focus is requested before start so the canvas can receive input as soon as it runs
    	// again.
    	mThreadCanvas.requestFocus();
    	mThreadCanvas.start();
    }

    @Override
    protected void onPause(){
    	super.onPause();
    	mThreadCanvas.stop();
    }

	// override the function to handle your touch event.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The canvas gets the first chance at each touch; only unhandled events reach the default
		// Activity handling.
		if(mThreadCanvas.onTouchEvent(event)){
			return true;
		}else{
			//if return false, pass through to the onTouch function
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// The label names the action, not the state: while sound is on, the item offers to turn it
		// off.
		if(SoundManager.mbSoundOn){
			menu.add(0,MENU_SOUND, 0, R.string.SoundOff);
		}else{
			menu.add(0,MENU_SOUND, 0, R.string.SoundOn);
		}
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean r = true;
		
		switch(item.getItemId()){
			case MENU_SOUND:
				// Flips the global flag and retitles the same item, so the label keeps naming the
				// opposite of the new state.
				SoundManager.mbSoundOn = !SoundManager.mbSoundOn;
				if(SoundManager.mbSoundOn){
					item.setTitle(R.string.SoundOff);
				}else{
					item.setTitle(R.string.SoundOn);
				}
				break;
			default:
				// Any other item falls back to the default handling and its result.
				r = super.onOptionsItemSelected(item);
				break;
		
		}
		return r;
	}

}
