/*
 * Static fields keep these counts for the whole process across screens, so AdsTest zeroes them
 * before each test.
 */
package fendevio.android.java.base;

import android.app.Application;

/**
 * Counts the tutorial rows opened: TutorialViewActivity shows its interstitial at 4 and
 * TutorialAdTask its rewarded ad at 3.
 */
public class MyApplicationClass extends Application {
    public static int itemClickCount = 0;
    public static int totalClickCount = 0;
}
