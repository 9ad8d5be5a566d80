/*
 * Shows the app name on a plain text view, prepares the database, then posts the switch to the
 * next screen.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The launcher: copies the bundled database when it is newer, then opens MainActivity after a
 * short delay.
 */
public class SplashScreen extends Activity {
    /**
     * Package-visible so that tests can wait exactly this long for the switch.
     */
    static final int SPLASH_DELAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView splash = new TextView(this);
        splash.setText(R.string.app_name);
        splash.setGravity(Gravity.CENTER);
        setContentView(splash);
        // Runs on the main thread before the delay starts, so the splash time adds to the copy
        // time.
        new NewsDatabaseHelper(this).copyDatabaseIfUpdated();
        // The Handler is made on the main thread, so the runnable runs there once the delay has
        // passed.
        new Handler().postDelayed(new SplashScreenRunnable(this), SPLASH_DELAY_MILLIS);
    }
}
