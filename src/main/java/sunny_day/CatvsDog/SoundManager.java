/*
 * Loads nine raw sound resources into a SoundPool and plays them by game-level sound constants.
 * init builds the pool and a map from each constant to the ID that SoundPool.load returns.
 * playSound looks the constant up in that map and plays the sound at half volume, and destroy
 * releases the pool. The shared instance and the static mbSoundOn switch are global, so init must
 * run with a Context before playSound has anything to play.
 */
package sunny_day.CatvsDog;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundManager
{
	private SoundPool mSoundPool;
	/**
	 * Translates the constants below into the pool's own sound IDs. It is null before init and
	 * after destroy.
	 */
	private HashMap<Integer,Integer> mSoundPoolMap ;

	
	public static final int SOUND_CNT = (9);
	public static final int LIGHT_HIT_CAT = (1);
	public static final int LIGHT_HIT_DOG = (2);	
	public static final int NOT_HIT_CAT = (3);
	public static final int NOT_HIT_DOG = (4);
	public static final int DOUBLE_ATTACK = (5);
	public static final int START_GAME = (6);
	public static final int STRONG_HIT = (7);
	public static final int TURN_CHANGE = (8);
	public static final int THROW_BONE = (9);
	
	public static boolean mbSoundOn = true;//true:开   false:关

	public static SoundManager _INSTANCE = new SoundManager();

	public static SoundManager getInstance()
	{
		return _INSTANCE;
	}
	
    /**
     * Calling destroy first means a repeated init releases the earlier pool rather than leaving it
     * allocated beside the new one.
     */
    public void init(Context context) 
    {
    	//先摧毁
    	destroy();
        // Allows up to SOUND_CNT (9) streams to play at once, which is one per loaded sound.
        mSoundPool = new SoundPool(SOUND_CNT, AudioManager.STREAM_MUSIC,0);
        mSoundPoolMap = new HashMap<Integer,Integer>();
        mSoundPoolMap.put(LIGHT_HIT_CAT,mSoundPool.load(context, R.raw.light_hit_cat, 1));
        mSoundPoolMap.put(LIGHT_HIT_DOG,mSoundPool.load(context, R.raw.light_hit_dog, 1));
        mSoundPoolMap.put(NOT_HIT_CAT,mSoundPool.load(context, R.raw.not_hit_cat, 1));
        mSoundPoolMap.put(NOT_HIT_DOG,mSoundPool.load(context, R.raw.not_hit_dog, 1));
        mSoundPoolMap.put(DOUBLE_ATTACK,mSoundPool.load(context, R.raw.double_attack, 1));
        mSoundPoolMap.put(START_GAME,mSoundPool.load(context, R.raw.start_game, 1));
        mSoundPoolMap.put(STRONG_HIT,mSoundPool.load(context, R.raw.strong_hit, 1));
        mSoundPoolMap.put(TURN_CHANGE,mSoundPool.load(context, R.raw.turn_change, 1));
        mSoundPoolMap.put(THROW_BONE,mSoundPool.load(context, R.raw.throw_bone, 1));
		
    }
    public void destroy() 
    {
    	// The null check makes destroy before init, or a second destroy, do nothing beyond
    	// clearing the map.
    	if(mSoundPool != null)
    	{
            mSoundPool.release();
            mSoundPool = null;
    	}
    	mSoundPoolMap = null;
    }  
    public void playSound(int iSoundID)
    {
		// When the global switch is off, the call returns without touching the pool.
		if(mbSoundOn)
		{
            try
            {
            	int soundID;
            	float leftVolume; //左耳道音量【0~1】 
            	float rightVolume; //右耳道音量【0~1】 
            	int priority; //播放优先级【0表示最低优先级】 
                int loop; //循环模式【0表示不循环，-1表示一直循环，其他数字表示重复播放的次数】  
                float rate; //播放速度【1原始频率】 
            	// Before init or after destroy the map is null, and for an unmapped key get
            	// returns null, so unboxing to int throws. In either case the exception is caught
            	// below and only logged, and nothing plays.
            	soundID = mSoundPoolMap.get(iSoundID);
            	leftVolume = 0.5f;
            	rightVolume = 0.5f;
            	priority = 1;
            	loop = 0;
            	rate = 1.0f;
                mSoundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate);
            }
            catch(Exception ex)
            {
    		    Log.e(this.toString(), "error: " +ex.toString()); 
            }
		}
    }
}
