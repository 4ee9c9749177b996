/*
 * Leaves the splash screen. It starts MainActivity, finishes SplashScreen so that going back does
 * not return to it, then applies ActivityTransitions.slideInFromRight.
 */
package fendevio.android.java.activity;

import android.content.Intent;

import fendevio.android.java.util.ActivityTransitions;

class SplashScreenLaunchTask implements Runnable {
    final SplashScreen activity;

    SplashScreenLaunchTask(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
        ActivityTransitions.slideInFromRight(this.activity);
    }
}
