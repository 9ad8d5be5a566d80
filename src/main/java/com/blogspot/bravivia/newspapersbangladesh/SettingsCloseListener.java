/*
 * Finishes the settings screen when its close view is tapped.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
    final SettingsPreferences activity;

    SettingsCloseListener(SettingsPreferences settingsPreferences) {
        this.activity = settingsPreferences;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
