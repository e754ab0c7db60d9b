package com.caldazo;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: the odds format, saved under Constants.ODDS_FORMAT_KEY.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
