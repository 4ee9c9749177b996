/*
 * Hosts the tabbed home screen: a ViewPager filled with seven fragments through PageAdapter and
 * linked to a TabLayout. If the launching intent's anotherActivity extra is exactly "True",
 * onCreate forwards the message and URL extras to AnotherActivity before building the tabs. Back
 * moves one tab left, and on the first tab a second press within the reset window closes the app.
 * Menu items are routed to sharing, feedback, more-apps and help handlers.
 */
package fendevio.android.java.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.quiz.ui.CategoryAdFragment;
import app.quiz.ui.HistoryAdFragment;
import app.quiz.ui.ItemAdFragment;
import app.quiz.ui.LevelAdFragment;
import app.quiz.ui.QuizFragment;
import app.quiz.ui.ScoreAdFragment;
import app.quiz.ui.TopicAdFragment;
import fendevio.android.java.R;
import fendevio.android.java.base.BaseActivity;
import fendevio.android.java.util.ActivityTransitions;

public class MainActivity extends BaseActivity {

    private ViewPager viewPager;

    /**
     * While true, the next back press on the first tab closes the activity; it is set by the first
     * press there.
     */
    boolean exitPending = false;

    @Override
    public void onBackPressed() {
        // From any tab but the first, back steps one tab left with no scroll animation; for
        // example, from Quiz at index 6 it goes to index 5.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
        } else {
            try {
                if (exitPending) {
                    super.onBackPressed();
                    return;
                }
                exitPending = true;
                Toast.makeText(this,"Tap again to Close Learn Android Java",Toast.LENGTH_SHORT).show();
                // Schedules MainActivityResetTask on a Handler 2000 ms after the first press; the
                // flag stays true until then.
                new Handler().postDelayed(new MainActivityResetTask(this), 2 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes the Mobile Ads SDK with the app id resource before any fragment can request
        // an ad.
        MobileAds.initialize(this, getString(R.string.app_ad_id));

        Bundle extras = new Bundle();
        Intent intent = getIntent();
        extras = intent.getExtras();
        if (extras != null) {
            String messageAnotherActivity = extras.getString("anotherActivity");
            String messageBody = extras.getString("messageBody");
            String dataUrl = extras.getString("dataUrl");
            // The check is exact and case-sensitive, and it is written with the literal first so
            // that a missing extra, which is null, simply fails. This activity still builds its
            // tabs afterwards, so it stays beneath AnotherActivity.
            if ("True".equals(messageAnotherActivity)) {
                Intent anotherIntent = new Intent(MainActivity.this, AnotherActivity.class);
                anotherIntent.putExtra("anotherActivity", messageAnotherActivity);
                anotherIntent.putExtra("messageBody", messageBody);
                anotherIntent.putExtra("dataUrl", dataUrl);

                startActivity(anotherIntent);
                ActivityTransitions.slideInFromRight(this);
            }
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        setupPages(viewPager);
        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Pages appear in the order they are added, so the tab positions run from Android at 0 to Quiz
     * at 6.
     */
    private void setupPages(ViewPager viewPager) {
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());
        adapter.addFragment(new CategoryAdFragment(), "Android");
        adapter.addFragment(new LevelAdFragment(), "Java");
        adapter.addFragment(new ScoreAdFragment(), "Kotlin");
        adapter.addFragment(new HistoryAdFragment(), "SQLite");
        adapter.addFragment(new ItemAdFragment(), "Tutorials");
        adapter.addFragment(new TopicAdFragment(), "Interviews");
        adapter.addFragment(new QuizFragment(), "Quiz");

        viewPager.setAdapter(adapter);
    }

    /**
     * fragments and titles are parallel lists: index n of each describes page n. addFragment must
     * run before the adapter is given to the pager.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private PageAdapter(FragmentManager fm) {
            super(fm);
        }

        // fragment at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // title of the page at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appends to both lists together, keeping their sizes equal so getPageTitle never falls
         * out of range.
         */
        public void addFragment(Fragment f, String title) {
            fragments.add(f);
            titles.add(title);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item calls its handler and reports the item as handled.
        switch (item.getItemId()) {
            case R.id.action_share:
                shareApp();
                return true;
            case R.id.action_Send_Feedback:
                sendFeedback();
                return true;
            case R.id.action_moreapp:
                showMoreApps();
                return true;
            case R.id.action_help:
                showHelp();
                return true;

        }
        // Unknown ids are also reported as handled, so they never reach the default handling.
        return true;
    }

}
