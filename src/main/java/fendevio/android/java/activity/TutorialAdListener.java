/*
 * Drives the banner adView of TutorialViewActivity. It is shown on a successful load, hidden on a
 * failed one, and given a new request when an opened ad is closed.
 */
package fendevio.android.java.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class TutorialAdListener extends AdListener {
	final TutorialViewActivity activity;

	TutorialAdListener(TutorialViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		// A fresh request follows each close. The GONE then VISIBLE pair leaves the banner shown
		// while the new ad loads.
		AdRequest adRequest = new AdRequest.Builder().build();
		activity.adView.loadAd(adRequest);
		activity.adView.setVisibility(View.GONE);
		activity.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		// Hiding on failure lets the tutorial pages use the banner's space.
		activity.adView.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}
}
