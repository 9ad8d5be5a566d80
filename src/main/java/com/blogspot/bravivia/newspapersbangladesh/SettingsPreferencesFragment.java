/*
 * Builds the settings screen from an XML preference resource. PreferenceFragment stores changes in
 * the default shared preferences.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsPreferencesFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings_preferences);
    }
}
