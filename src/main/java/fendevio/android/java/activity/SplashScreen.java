/*
 * Shows the splash layout, then after two seconds runs SplashScreenLaunchTask, which StartTest
 * shows opening MainActivity and finishing this screen.
 */
package fendevio.android.java.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import fendevio.android.java.R;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Delay in milliseconds.
        new Handler().postDelayed(new SplashScreenLaunchTask(this), 2 * 1000);
    }
}
