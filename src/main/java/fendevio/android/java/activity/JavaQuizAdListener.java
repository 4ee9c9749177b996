/*
 * Ties the banner in JavaQuizActivity to the outcome of its ad load. The activity's adView is
 * hidden when the load fails and shown when an ad loads. The remaining callbacks only call the
 * AdListener defaults.
 */
package fendevio.android.java.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class JavaQuizAdListener extends AdListener {
    final JavaQuizActivity activity;

    JavaQuizAdListener(JavaQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // GONE removes the banner from layout, so the quiz content takes its space.
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
