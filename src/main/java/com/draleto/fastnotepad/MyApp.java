/*
 * Holds the app-wide services, created once in onCreate: shared preferences, DataHelper,
 * FastNotifications and gv. Other classes reach them by casting getApplication() to this class. gv
 * is the inner GlobalVars held per instance, not the top-level class of the same name, and it
 * carries the theme, checkbox setting and current note between screens. getThemeId maps the saved
 * theme to a style, and isFrirstStart compares a stored version code with the installed one.
 */
package com.draleto.fastnotepad;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

public class MyApp extends Application {
	public GlobalVars gv;
	public FastNotifications fn;
	public DataHelper dh;
	public SharedPreferences settings;
	public Intent mainIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        
        // get default settings
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		
		// init
		dh = new DataHelper(this);
		fn = new FastNotifications(this);
		// The name resolves to the inner MyApp.GlobalVars, so these fields belong to this
		// instance.
		gv = new GlobalVars();
		
		// update settings to global vars 
		gv.show_checkboxes = settings.getBoolean("show_checkbox_in_notes", true);
		// Defaults to "Light"; getThemeId checks only whether the value contains "Dark".
		gv.curent_theme = settings.getString("theme", "Light");
    }
    
    // get style R.style.AppTheme_Light or R.style.AppTheme_Dark
    public int getThemeId(){
    	if (Build.VERSION.SDK_INT >= 14)
    		return getTheme_NewAPI();
    	return getTheme_Old_API();
    }
    @TargetApi(14)
	private int getTheme_NewAPI() {
		// For example "Dark" gives AppTheme_Dark, while "Light" or any value without "Dark" gives
		// AppTheme_Light. The older-API path below applies the same rule.
		if(gv.curent_theme.indexOf("Dark") != -1)
			return R.style.AppTheme_Dark;
		return R.style.AppTheme_Light;
	}
    @TargetApi(8)
	private int getTheme_Old_API() {
		if(gv.curent_theme.indexOf("Dark") != -1)
			return R.style.AppTheme_Dark;
		return R.style.AppTheme_Light;
	}
    
    public void ShowMainNotification(boolean visibility) {
    	// check for create notification
    	if (visibility) {
    		// Mode 2 ignores the icon argument and uses the add icon; id 0 is posted as
    		// notification 100.
    		fn.Show(FastNotifications.FAST_NOTIF_CREATE_ID,
    				getString(R.string.notif_in_status_bat_title),
					getString(R.string.app_name),
					0, 2);
		}
    	else 
    		fn.Cancel(FastNotifications.FAST_NOTIF_CREATE_ID);
	}
    
    /* Return:
     * 		TRUE  - if the stored version differs from the current version,
     * 		FALSE - if the stored version equals the current version
     * Attention: 
     * 		If apply is true, overwrites the stored version with the current version. 
     * */
    public boolean isFrirstStart(boolean apply){
    	boolean result = false;
    	try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// The default of 0 means a first install, with a version code of 1 or more, reports
			// true.
			int lost_version_start = settings.getInt("lost_version_start", 0);
			if (lost_version_start != pInfo.versionCode){
				// With apply false the caller can check the result without consuming it, so the
				// next call still returns true.
				if(apply){
					SharedPreferences.Editor ed = settings.edit();
					ed.putInt("lost_version_start", pInfo.versionCode);
					ed.commit();
				}
				result = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be found, the result stays false.
			e.printStackTrace();
		}
    	return result;
    }
    
    public class GlobalVars {
    	public String curent_theme;
    	public int curent_note_id = -1;
        public int curent_note_position = -1;
        public boolean show_checkboxes = true;
    }
}
