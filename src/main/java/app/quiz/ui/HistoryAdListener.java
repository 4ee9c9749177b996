/*
 * Reacts to the load outcome of the banner in HistoryAdFragment by changing fragment.adView's
 * visibility: GONE on failure, VISIBLE on success, while the remaining callbacks only defer to
 * AdListener.
 */
package app.quiz.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

// Shows the banner only once an ad has loaded.
class HistoryAdListener extends AdListener {

    /**
     * Reads adView through this reference at callback time, so the fragment's onCreateView must
     * already have set it.
     */
    final HistoryAdFragment fragment;

    HistoryAdListener(HistoryAdFragment adFragment) {
        this.fragment = adFragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // GONE rather than INVISIBLE, so the failed banner frees its layout space.
        fragment.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        fragment.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
