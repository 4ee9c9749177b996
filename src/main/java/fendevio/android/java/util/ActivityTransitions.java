/*
 * Static helpers that set an Activity's next enter and exit animations to a matching horizontal
 * slide pair, applied to the transition just started or finished.
 */
package fendevio.android.java.util;

import android.app.Activity;

import fendevio.android.java.R;

@SuppressWarnings("ALL")
public class ActivityTransitions {

    public static void slideInFromLeft(Activity activity){

        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    public static void slideInFromRight(Activity activity){

        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


}
