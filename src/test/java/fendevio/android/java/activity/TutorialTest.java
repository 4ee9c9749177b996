/*
 * Checks that each list tab shows its TutorialData rows and that a tapped row opens
 * TutorialViewActivity on the right asset page and title. Its static helpers, shared with other
 * tests, show a pager page and find its view, pick a tab's list, and build a tutorial screen from
 * a started intent.
 */
package fendevio.android.java.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fendevio.android.java.R;
import fendevio.android.java.util.TutorialData;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /** Shows the pager's page at position and returns its view. */
    public static View shownPage(ViewPager pager, int position) {
        // No smooth scroll, so after idling the pager has settled at position.
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps neighbouring pages as children too; the shown one is the child whose
            // left edge matches the current scroll.
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("page " + position + " not shown");
    }

    /**
     * Meant for the list tabs 0 to 5.
     */
    static RecyclerView showTab(MainActivity main, int tab) {
        return shownPage((ViewPager) main.findViewById(R.id.viewpager), tab).findViewById(R.id.recyclerView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static TutorialViewActivity open(Intent intent) {
        TutorialViewActivity activity = Robolectric.buildActivity(TutorialViewActivity.class, intent).setup().get();
        // Idling lets the tutorial's pager lay out its pages before they are searched.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static WebView shownPage(TutorialViewActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The activity's pager already sits on the tapped row's page, so its current item is the
        // page to find.
        return shownPage(pager, pager.getCurrentItem()).findViewById(R.id.webView);
    }

    @Test
    public void listTabsShowTheirRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[][] paths = {TutorialData.categoryPaths, TutorialData.levelPaths, TutorialData.scorePaths,
                TutorialData.historyPaths, TutorialData.itemPaths, TutorialData.topicPaths};
        String[][] messages = {TutorialData.categoryMessages, TutorialData.levelMessages,
                TutorialData.scoreMessages, TutorialData.historyMessages, TutorialData.itemMessages,
                TutorialData.topicMessages};
        for (int tab = 0; tab < 6; tab++) {
            RecyclerView list = showTab(main, tab);
            // Checking the last row as well shows the list laid out every row.
            assertEquals(paths[tab].length, list.getAdapter().getItemCount());
            View last = list.getChildAt(paths[tab].length - 1);
            assertEquals(paths[tab][paths[tab].length - 1], text(last, R.id.textView));
            assertEquals(messages[tab][paths[tab].length - 1], text(last, R.id.textViewMessage));
        }
        // Tab 5 rows also carry a "Read more" label.
        assertEquals("Read more", text(showTab(main, 5).getChildAt(0), R.id.textViewMore));
    }

    @Test
    public void tappingARowOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 of tab 1 is "Loops".
        showTab(main, 1).getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialViewActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the row's position plus the tab's whole Names and Paths arrays under
        // these keys.
        assertEquals(1, intent.getIntExtra("itemPosition", -1));
        assertArrayEquals(TutorialData.levelNames, intent.getStringArrayExtra("itemListName"));
        assertArrayEquals(TutorialData.levelPaths, intent.getStringArrayExtra("itemListPath"));

        TutorialViewActivity tutorial = open(intent);
        WebView page = shownPage(tutorial);
        assertEquals("file:///android_asset/" + TutorialData.levelNames[1], shadowOf(page).getLastLoadedUrl());
        assertEquals(TutorialData.levelPaths[1], tutorial.getSupportActionBar().getTitle());

        // A link tapped in the page loads in the same WebView.
        String link = "file:///android_asset/java/classes.html";
        // Returning true means the client handled the link itself, loading it into this WebView
        // instead of another app.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());

        // Back finishes with the slide-in-from-left transition.
        tutorial.onBackPressed();
        assertTrue(tutorial.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(tutorial).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void titleFollowsThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 0 of tab 5 opens on page 0; switching the pager to page 2 must retitle the bar and
        // load that page's asset.
        showTab(main, 5).getChildAt(0).findViewById(R.id.card_view).performClick();
        TutorialViewActivity tutorial = open(shadowOf(main).getNextStartedActivity());
        assertEquals(TutorialData.topicPaths[0], tutorial.getSupportActionBar().getTitle());
        ((ViewPager) tutorial.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(TutorialData.topicPaths[2], tutorial.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/" + TutorialData.topicNames[2],
                shadowOf(shownPage(tutorial)).getLastLoadedUrl());
    }
}
