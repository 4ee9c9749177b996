/*
 * Each method builds and starts one intent for a shared menu item, to another app or to an in-app
 * screen; MenuAndPagesTest clicks the items on two screens and checks exactly these intents.
 */
package fendevio.android.java.base;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import fendevio.android.java.R;
import fendevio.android.java.activity.HelpActivity;
import fendevio.android.java.util.ActivityTransitions;

/**
 * The menu actions that the app's screens share.
 */
public class BaseActivity extends AppCompatActivity {

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // getPackageName makes the store link follow the installed package.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser asks every time instead of using a remembered default.
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    public void sendFeedback() {
        // A bare mailto URI limits handlers to mail apps and leaves the recipient empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(intent);
    }

    public void showMoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url))));
    }

    public void showHelp() {
        startActivity(new Intent(this, HelpActivity.class));
        // MenuAndPagesTest expects slide_in_right as the pending enter animation after this.
        ActivityTransitions.slideInFromRight(this);
    }
}
