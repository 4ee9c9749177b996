/*
 * Reacts to the load outcome of QuizFragment's native ad by changing fragment.nativeAdView's
 * visibility: it stays GONE on failure and becomes VISIBLE on success, while the remaining
 * callbacks only defer to AdListener.
 */
package app.quiz.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

// Shows the native ad only once it has loaded.
class QuizAdListener extends AdListener {

    /**
     * Reads nativeAdView through this reference, which QuizFragment assigns before it creates this
     * listener.
     */
    final QuizFragment fragment;

    QuizAdListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        fragment.nativeAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Reverses the GONE that QuizFragment.onCreateView sets before the request.
        fragment.nativeAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
