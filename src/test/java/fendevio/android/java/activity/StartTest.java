/*
 * Follows the app's start: the splash screen's delayed launch, then MainActivity built from the
 * intent it sent, checked for its seven tabs and for the first tab's rows from TutorialData.
 */
package fendevio.android.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import fendevio.android.java.R;
import fendevio.android.java.util.TutorialData;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityWithItsTabsAndRows() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // One second in nothing has started; the next second completes the two-second delay, which
        // starts MainActivity and finishes the splash.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash.get()).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the splash's intent so the start matches a real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        assertEquals("Android", tabs.getTabAt(0).getText());
        assertEquals("Quiz", tabs.getTabAt(6).getText());
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 0 is the pager's first child right after setup, so no page switch is needed.
        RecyclerView list = ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.recyclerView);
        // Every row is laid out, so the child count equals the row count.
        assertEquals(TutorialData.categoryPaths.length, list.getChildCount());
        assertEquals(TutorialData.categoryPaths[0],
                ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString());
    }
}
