/*
 * Hosts the settings fragment under a close button.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Activity;
import android.os.Bundle;

public class SettingsPreferences extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.btn_close).setOnClickListener(new SettingsCloseListener(this));
        // On recreation the fragment manager restores the earlier fragment itself, so a fragment
        // is added only on a first start.
        if (bundle == null) {
            getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsPreferencesFragment()).commit();
        }
    }
}
