/*
 * Checks how ad views react to load results and how opening tutorial rows drives the two shared
 * counters. Successful loads are injected by calling the views' listeners directly, while failures
 * come from the SDK's real attempts with no server reachable. Row openings go through
 * MainActivity's first tab, backing out of every opened page but the last.
 */
package fendevio.android.java.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fendevio.android.java.R;
import fendevio.android.java.activity.AndroidQuizActivity;
import fendevio.android.java.activity.MainActivity;
import fendevio.android.java.activity.TutorialTest;
import fendevio.android.java.activity.TutorialViewActivity;

/**
 * The ads SDK keeps its worker threads in static state, and Robolectric ends a test's background
 * loopers: a load's failure reaches the app only in the first test of a JVM (surefire forks one per
 * class), hence the fixed order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsTest {

    /**
     * The counters are static, so values from an earlier test in the same JVM would otherwise leak
     * in.
     */
    @Before
    public void resetCounters() {
        MyApplicationClass.itemClickCount = 0;
        MyApplicationClass.totalClickCount = 0;
    }

    /** No ad server is reachable: the SDK reports the failure after its own timeout, from its threads. */
    static void awaitFailure(View ad) throws InterruptedException {
        // Each round advances the main looper 61 virtual seconds and sleeps 100 ms of real time
        // for the SDK's threads, for at most 100 rounds, about ten real seconds.
        for (int i = 0; i < 100 && ad.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        assertEquals(View.GONE, ad.getVisibility());
    }

    /**
     * Its name sorts first, so it runs first and sees the SDK's failures.
     */
    @Test
    public void adsHideOnAFailedLoadAndShowOnceLoaded() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        AdView banner = TutorialTest.shownPage(pager, 0).findViewById(R.id.adView);
        // Banners start hidden until a load succeeds, then hide again on failure.
        assertEquals(View.GONE, banner.getVisibility());
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
        awaitFailure(banner);

        NativeExpressAdView quizTab = TutorialTest.shownPage(pager, 6).findViewById(R.id.adViewNative);
        assertEquals(View.GONE, quizTab.getVisibility());
        quizTab.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, quizTab.getVisibility());
        awaitFailure(quizTab);

        AndroidQuizActivity quiz = Robolectric.buildActivity(AndroidQuizActivity.class).setup().get();
        NativeExpressAdView quizAd = quiz.findViewById(R.id.adViewNative);
        quizAd.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, quizAd.getVisibility());
        awaitFailure(quizAd);

        RecyclerView list = TutorialTest.shownPage(pager, 0).findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        TutorialViewActivity tutorial = Robolectric.buildActivity(TutorialViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AdView tutorialBanner = tutorial.findViewById(R.id.adView);
        // Unlike the others, the tutorial banner is visible before any result, hides on failure
        // and shows again on a later load.
        assertEquals(View.VISIBLE, tutorialBanner.getVisibility());
        awaitFailure(tutorialBanner);
        tutorialBanner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, tutorialBanner.getVisibility());
    }

    /**
     * Taps rows 0, 1, 2, 0 and so on, building a tutorial screen from each started intent; every
     * page but the last is closed with back, e.g. rows 4 opens four pages and leaves the fourth
     * open.
     */
    static TutorialViewActivity openRows(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup list = TutorialTest.shownPage((ViewPager) main.findViewById(R.id.viewpager), 0).findViewById(R.id.recyclerView);
        TutorialViewActivity last = null;
        for (int i = 0; i < rows; i++) {
            list.getChildAt(i % list.getChildCount()).findViewById(R.id.card_view).performClick();
            last = Robolectric.buildActivity(TutorialViewActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            if (i < rows - 1) {
                last.onBackPressed();
            }
        }
        return last;
    }

    @Test
    public void theFourthRowRestartsTheInterstitialCounterOnBack() {
        // Each opened row raises both counters by one, so four rows give 4 and 4; back from the
        // fourth page zeroes only itemClickCount.
        TutorialViewActivity tutorial = openRows(4);
        assertEquals(4, MyApplicationClass.itemClickCount);
        tutorial.onBackPressed();
        assertEquals(0, MyApplicationClass.itemClickCount);
        assertEquals(4, MyApplicationClass.totalClickCount);
    }

    @Test
    public void theThirdRowRestartsTheRewardedCounterAfter18Seconds() {
        openRows(3);
        // After three openings totalClickCount falls to 0 only at 18 seconds, not at 17, while
        // itemClickCount keeps 3.
        ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS);
        assertEquals(3, MyApplicationClass.totalClickCount);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, MyApplicationClass.totalClickCount);
        assertEquals(3, MyApplicationClass.itemClickCount);
    }

    @Test
    public void fewerRowsLeaveTheCounters() {
        // Two openings trigger neither reset, even after the 18-second mark and a back press.
        TutorialViewActivity tutorial = openRows(2);
        ShadowLooper.idleMainLooper(18, TimeUnit.SECONDS);
        tutorial.onBackPressed();
        assertEquals(2, MyApplicationClass.itemClickCount);
        assertEquals(2, MyApplicationClass.totalClickCount);
    }
}
