package sunny_day.CatvsDog;

import android.app.Activity;
import android.view.View;

/**
 * MainGame is the Main game Controller
 * This class is a singleton model
 */
public class MainGame {
	private static final MainGame _INSTANCE = new MainGame();
	private View mView = null;
	private Activity mActivity = null;
	private BaseMode mMode = null; //save the data relative to the game mode
	private int mStatus = -1;
	/**
	 * Screen size stays -1 until FleabagVsMutt stores the display metrics.
	 */
	private int mScreenWidth = -1;
	private int mScreenHeight = -1;
	
	public int getScreenWidth() {
		return this.mScreenWidth;
	}
	
	public int getScreenHeight() {
		return this.mScreenHeight;
	}
	
	public void setScreenWidth(int nWidth) {
		this.mScreenWidth = nWidth;
	}
	
	public void setScreenHeight(int nHeight) {
		this.mScreenHeight = nHeight;
	}
	
	public Activity getActivity() {
		return mActivity;
	}
	
	public void setActivity(Activity activity) {
		this.mActivity = activity;
	}
	public static synchronized MainGame getInstance () {
		return _INSTANCE;
	}
	
	public BaseMode getMode() {
		return this.mMode;
	}
	public void setView(View view) {
		mView = view;
	}
	
	public View getView() {
		return mView;
	}
	/**
	 * When the status differs, the current mode is dropped first. Any valid level is recorded
	 * and builds a new FightMode. An invalid one only records INVALID_PLAYER_MODE and builds
	 * nothing.
	 */
	public void controlMode(int status) {
        if(mStatus != status && mMode != null) {
        	mMode = null;
        	System.gc();
        }
		if(FleabagVsMutt.isValidLevel(status)) {
			mStatus = status;
			mMode = new FightMode(status);
		} else {
			mStatus = MODE.INVALID_PLAYER_MODE;
		}
	}
}
