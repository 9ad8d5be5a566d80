/*
 * Leaves the splash screen for MainActivity.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;

class SplashScreenRunnable implements Runnable {
    final SplashScreen activity;

    SplashScreenRunnable(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing after the start removes the splash from the back stack, so Back does not
        // return to it.
        this.activity.finish();
    }
}
