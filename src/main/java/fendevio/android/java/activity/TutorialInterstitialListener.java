/*
 * Requests a new interstitial for TutorialViewActivity as soon as the current one closes, so a
 * loaded ad can be ready for the next back press.
 */
package fendevio.android.java.activity;

import com.google.android.gms.ads.AdListener;

class TutorialInterstitialListener extends AdListener {
	final TutorialViewActivity activity;

	TutorialInterstitialListener(TutorialViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialRequest();
	}
}
