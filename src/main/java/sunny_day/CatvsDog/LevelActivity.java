/*
 * Shows a list of the six single-player levels, each row an image and a title, and starts
 * FleabagVsMutt with the tapped level. The row data is rebuilt on each onResume, and SimpleAdapter
 * binds the "img" and "title" keys to the ItemImage and ItemTitle views. The click listener is set
 * once in onCreate and turns the row position into a MODE value.
 */
package sunny_day.CatvsDog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelActivity extends Activity{
     private ListView mLevelList;
     
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setContentView(R.layout.levels_layout);
    	// The list registers the listener field, which is already initialized because field
    	// initializers run before onCreate.
    	mLevelList = findViewById(R.id.game_levels);
    	mLevelList.setOnItemClickListener(onSelectLevel);
    }
	
	@Override
	protected void onResume(){
		super.onResume();
		// Row order matters: row i becomes MODE i+1, so dog easy is 1, cat easy 2, dog medium 3,
		// cat medium 4, dog hard 5 and cat hard 6, matching the MODE constants.
		ArrayList<HashMap<String, Object>> levels = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> level;
		
		level = new HashMap<String, Object>();
        level.put("img", R.drawable.dog_easy);
        level.put("title", getText(R.string.dog_easy));
        levels.add(level);
        
        level = new HashMap<String, Object>();
        level.put("img", R.drawable.cat_easy);
        level.put("title", getText(R.string.cat_easy));
        levels.add(level);
        
        level = new HashMap<String, Object>();
        level.put("img", R.drawable.dog_medium);
        level.put("title", getText(R.string.dog_medium));
        levels.add(level);
        
        level = new HashMap<String, Object>();
        level.put("img", R.drawable.cat_medium);
        level.put("title", getText(R.string.cat_medium));
        levels.add(level);
        
        level = new HashMap<String, Object>();
        level.put("img", R.drawable.dog_hard);
        level.put("title", getText(R.string.dog_hard));
        levels.add(level);
        
        level = new HashMap<String, Object>();
        level.put("img", R.drawable.cat_hard);
        level.put("title", getText(R.string.cat_hard));
        levels.add(level);
        
        // The key array and the view id array are paired by position, so "img" fills ItemImage and
        // "title" fills ItemTitle.
        SimpleAdapter saLevelItems = new SimpleAdapter(
            	this,
            	levels,
            	R.layout.level_item_layout,
            	new String[]{"img","title"},
            	new int[]{R.id.ItemImage, R.id.ItemTitle}
            );
            
            //添加并且显示
        mLevelList.setAdapter(saLevelItems);	
	}

        private AdapterView.OnItemClickListener onSelectLevel = new AdapterView.OnItemClickListener()
        {

        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position,
        			long id) {
        		// The list position is shifted by one to get a MODE value, because MODE starts at
        		// 1.
        		// A position whose MODE value falls outside 1..7 starts nothing. The two-player
        		// mode (7) has no row in this list.
        		if (false == FleabagVsMutt.isValidLevel(position + 1)) {
        			return;
        		}
				
				Intent intent = new Intent();
				intent.setClass(LevelActivity.this, FleabagVsMutt.class);
				// Tapping the third row (position 2) sends 3, ONE_PLAYER_DOG_FIRST_MIDDLE_MODE.
				intent.putExtra(FleabagVsMutt.GAME_LEVEL, position + 1);
				startActivity(intent);
        	}
        	
        };
   
}
