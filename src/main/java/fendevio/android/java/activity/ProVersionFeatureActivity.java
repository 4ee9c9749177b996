/*
 * Displays the pro version feature screen from its layout. The back key and the up arrow, which is
 * enabled only if an action bar is present, both close the activity with the left slide
 * transition.
 */
package fendevio.android.java.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import fendevio.android.java.R;
import fendevio.android.java.base.BaseActivity;
import fendevio.android.java.util.ActivityTransitions;

public class ProVersionFeatureActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        finish();
        ActivityTransitions.slideInFromLeft(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version_feature);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for all items, so the up arrow and any other item count as handled here.
        return true;
    }

}
