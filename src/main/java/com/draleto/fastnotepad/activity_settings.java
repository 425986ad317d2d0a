/*
 * Shows the app's preferences from an XML resource under the theme the application reports.
 */
package com.draleto.fastnotepad;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen built from R.xml.settings. activity_main.onResume applies the changes.
 */
public class activity_settings extends PreferenceActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The theme must be set before super.onCreate builds the window.
		setTheme(((MyApp)getApplicationContext()).getThemeId());
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
