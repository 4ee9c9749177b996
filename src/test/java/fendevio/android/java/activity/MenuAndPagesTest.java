/*
 * Drives the shared options menu, the main pager's back handling, the static pages' up, back and
 * swipe exits and the floating button's hide-on-scroll through real Robolectric activities.
 * Results are read from queued started intents, pending transitions, toasts and view state rather
 * than from app internals. checkMenu and the touch helpers are static so that other tests and
 * screens can reuse them, and TutorialTest supplies the shown-page and tutorial-opening helpers.
 */
package fendevio.android.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fendevio.android.java.R;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPagesTest {

    /**
     * Clicks the four menu items in turn; each getNextStartedActivity pops one intent from the
     * shadow queue, so every check reads the intent of the click just before it.
     */
    static void checkMenu(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The store link must end with this app's package, fendevio.android.java.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=fendevio.android.java"));

        shadowOf(activity).clickMenuItem(R.id.action_Send_Feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
        assertEquals("Android and Java Lessons", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(activity).clickMenuItem(R.id.action_moreapp);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/search?q=pub:"));

        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-thread work before the toolbar menu is inspected.
        ShadowLooper.idleMainLooper();
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_help));
        checkMenu(main);

        // Opens the first Android row and repeats every menu check on the tutorial screen.
        TutorialTest.showTab(main, 0).getChildAt(0).findViewById(R.id.card_view).performClick();
        checkMenu(TutorialTest.open(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void backOnTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Jumps to tab 2 without animation; each back press then steps one tab left until tab 0.
        pager.setCurrentItem(2, false);
        main.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());

        // On tab 0 a first press only warns with a toast; a press two seconds later warns again as
        // a first press, while a press one second after that finishes, so the window is longer
        // than one second and at most two.
        main.onBackPressed();
        assertEquals("Tap again to Close Learn Android Java", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void staticPagesOpenAndClose() {
        for (Class<? extends AppCompatActivity> page : java.util.Arrays.asList(
                HelpActivity.class, AboutUsActivity.class, ProVersionFeatureActivity.class)) {
            AppCompatActivity up = Robolectric.buildActivity(page).setup().get();
            // Home as up must be on; clicking home then finishes with the slide-in-from-left
            // transition.
            assertTrue((up.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(up).clickMenuItem(android.R.id.home);
            assertTrue(up.isFinishing());
            assertEquals(R.anim.slide_in_left, shadowOf(up).getPendingTransitionEnterAnimationResourceId());

            // A fresh instance, since the first is already finishing.
            AppCompatActivity back = Robolectric.buildActivity(page).setup().get();
            back.onBackPressed();
            assertTrue(back.isFinishing());
        }
    }

    /**
     * Sends one down, move and up sequence to HelpActivity's layout root, starting at (100, 100)
     * and ending dx, dy away 60 ms later, and reports whether the page finished.
     */
    static boolean swipeCloses(float dx, float dy) {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View root = ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        return help.isFinishing();
    }

    @Test
    public void aRightSwipeClosesAPage() {
        // Rightward 250 with 40 down closes; 150 right is too short, 250 left is the wrong way,
        // and 210 right with 230 down is too steep, so only a long, mostly horizontal rightward
        // swipe is expected to close.
        assertTrue(swipeCloses(250, 40));
        assertFalse(swipeCloses(150, 0));
        assertFalse(swipeCloses(-250, 0));
        assertFalse(swipeCloses(210, 230));
    }

    /**
     * Drags straight up or down by dy in five equal moves, e.g. dy -60 gives steps of -12 ending
     * at y 90, then idles one second so posted work and animations finish.
     */
    static void drag(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, 50, 150 + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 50, 150 + dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void theButtonHidesOnScrollDownAndShowsOnScrollUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TutorialTest.showTab(main, 0);
        FloatingActionButton button = null;
        // The button is found by type among the pager's siblings; if none is there, button stays
        // null and the visibility check throws.
        ViewGroup coordinator = (ViewGroup) main.findViewById(R.id.viewpager).getParent();
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof FloatingActionButton) {
                button = (FloatingActionButton) coordinator.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, button.getVisibility());
        // A negative dy drags content up, scrolling the list down, which must hide the button;
        // dragging back must show it again.
        drag(list, -60);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertTrue(button.getVisibility() != View.VISIBLE);
        drag(list, 60);
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
