/*
 * Shows a swipeable set of tutorial pages, each an HTML file from the app assets in its own
 * WebView, along with a banner, an interstitial and a rewarded video ad. onCreate reads the item
 * names, paths and start position from intent extras, builds the pager adapter and attaches the ad
 * listeners. The rewarded ad is requested at creation and shown by a delayed task that checks one
 * shared click counter. Back navigation checks a second counter before showing the interstitial.
 * The helper listener classes reach back into the package-private fields actionBar, adView,
 * rewardedAd and itemPaths.
 */
package fendevio.android.java.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import fendevio.android.java.R;
import fendevio.android.java.base.BaseActivity;
import fendevio.android.java.base.MyApplicationClass;
import fendevio.android.java.util.ActivityTransitions;

public class TutorialViewActivity extends BaseActivity implements RewardedVideoAdListener {
	private String[] itemNames;
	/**
	 * Set only when the intent carried extras; TutorialPageListener uses it to retitle pages.
	 */
	ActionBar actionBar;
	/**
	 * Created in loadRewardedAd. The lifecycle methods and TutorialAdTask all use this instance.
	 */
	RewardedVideoAd rewardedAd;
	private InterstitialAd interstitialAd;
	AdView adView;
	/**
	 * Page titles indexed like itemNames; read by TutorialPageListener.
	 */
	String[] itemPaths;

	/**
	 * The rewarded video callbacks are left empty. In this code the ad is shown from
	 * TutorialAdTask, and nothing reacts to the reward or to the ad closing.
	 */
	@Override
	public void onRewardedVideoAdLoaded() {

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}


	@Override
	public void onRewarded(RewardItem rewardItem) {

	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int i) {

	}

	@Override
	public void onRewardedVideoAdClosed() {

	}


	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}

	/**
	 * Creates the rewarded ad instance with this activity as its listener, requests an ad under
	 * the rewarded unit id from resources, and schedules the delayed show check. TutorialAdTask
	 * shows the ad only if it has loaded by then.
	 */
	private void loadRewardedAd() {
		rewardedAd=MobileAds.getRewardedVideoAdInstance(this);
		rewardedAd.setRewardedVideoAdListener(this);
		rewardedAd.loadAd(getResources().getString(R.string.ad_rewarded_full_screen), new AdRequest.Builder().build());
		scheduleRewardedShow();
	}

	// Tries to show the rewarded ad after a delay of 18 seconds.
	private void scheduleRewardedShow() {
		// A Handler built with no looper argument uses the current thread's looper, which is the
		// main thread because this runs from onCreate.
		Handler handler=new Handler();
		handler.postDelayed(new TutorialAdTask(this), 18000);
	}

	@Override
	public void onBackPressed() {
		Log.d("mInterstitialAdCount", "" + MyApplicationClass.itemClickCount);
		Log.d("mRewardedVideoAd", "" + MyApplicationClass.totalClickCount);
		// The interstitial is shown once the counter reaches 4, then the counter restarts.
		if (MyApplicationClass.itemClickCount == 4) {
			// If the interstitial has not loaded, the counter still resets. For example, a count
			// of 4 with no ad ready goes back to 0 and no ad is shown.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			MyApplicationClass.itemClickCount = 0;
		}
		// super.onBackPressed is not called, so finish here is what closes the activity before the
		// slide-from-left transition.
		this.finish();
		ActivityTransitions.slideInFromLeft(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(16)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		// The ad SDK is initialized with the app id before any ad object below is created or
		// loaded.
		MobileAds.initialize(this, getString(R.string.app_ad_id));
		createInterstitial();
		loadRewardedAd();
		ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
		// The banner is shown and loaded right away; TutorialAdListener hides it if the load
		// fails.
		adView = (AdView) findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new TutorialAdListener(this));
		// Without extras the pager gets no adapter, and itemNames, itemPaths and actionBar stay
		// null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			int position = bundle.getInt("itemPosition");
			itemNames = bundle.getStringArray("itemListName");
			itemPaths = bundle.getStringArray("itemListPath");
			actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
			// The adapter is set before setCurrentItem so the start position exists. For example,
			// itemPosition 2 opens the third tutorial.
			pager.setAdapter(new TutorialPagerAdapter());
			pager.setCurrentItem(position);
		}
		pager.addOnPageChangeListener(new TutorialPageListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Runs again each time a page's web client calls invalidateOptionsMenu.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Releases the banner and the rewarded ad after super.onDestroy; rewardedAd was assigned in
	 * onCreate through loadRewardedAd.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
        rewardedAd.destroy(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item returns true, handled or not. Home goes through onBackPressed, so the up
		// arrow gets the same interstitial check and transition.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.action_Send_Feedback:
				sendFeedback();
				break;
			case R.id.action_help:
				showHelp();
				break;
			case R.id.action_moreapp:
				showMoreApps();
				break;
			case R.id.action_share:
				shareApp();
				break;
		}
		return true;
	}

	/**
	 * Pauses the banner and the rewarded ad with the activity; onResume restarts both.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
        rewardedAd.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new interstitial is built and requested on every resume. That includes the first
		// resume right after onCreate, which replaces the one onCreate made.
		createInterstitial();
		if (adView != null) {
			adView.resume();
		}
        rewardedAd.resume(this);
	}

	/**
	 * Builds one page view per tutorial name. The view itself is the key object, which
	 * isViewFromObject compares by identity and destroyItem removes.
	 */
	class TutorialPagerAdapter extends PagerAdapter {
		/**
		 * Exposes the outer activity so TutorialPageWebClient can reach it through the adapter.
		 */
		final TutorialViewActivity activity = TutorialViewActivity.this;

		private TutorialPagerAdapter() {
		}

		@Override
		public int getCount() {
			return itemNames.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public Object instantiateItem(final ViewGroup container, int position) {
			// Inflated with a null root, so the layout's own params are dropped and the container
			// supplies them on addView.
			View view = LayoutInflater.from(container.getContext()).inflate(R.layout.row_tutorial, null);
			final String tutorialName = itemNames[position];
			final WebView tutorialWebView = (WebView) view.findViewById(R.id.webView);
			final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			final String url = "file:///android_asset/" + tutorialName;
			tutorialWebView.setWebChromeClient(new TutorialChromeClient(TutorialViewActivity.this));
			tutorialWebView.setWebViewClient(new TutorialPageWebClient(this, progressBar, tutorialWebView));
			// Cache and history are cleared before loading, so each new page view starts with no
			// back stack.
			tutorialWebView.clearCache(true);
			tutorialWebView.clearHistory();
			// Pinch zoom stays available while the on-screen zoom buttons are hidden.
			tutorialWebView.getSettings().setBuiltInZoomControls(true);
			tutorialWebView.getSettings().setDisplayZoomControls(false);
			tutorialWebView.getSettings().setJavaScriptEnabled(true);
			tutorialWebView.loadUrl(url);
			container.addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * Keeps the activity as a context but overrides no callback, so it acts as a default
	 * WebChromeClient.
	 */
	private class TutorialChromeClient extends WebChromeClient {
		private Context context;

		private TutorialChromeClient(Context context) {
			this.context = context;
		}
	}

	/**
	 * Builds the interstitial on the application context with the unit id from resources, attaches
	 * the reload-on-close listener, and starts the first load.
	 */
	public void createInterstitial() {
		interstitialAd= new InterstitialAd(getApplication());
		interstitialAd.setAdUnitId(getResources().getString(R.string.banner_interstitial));
		interstitialAd.setAdListener(new TutorialInterstitialListener(this));
		loadInterstitialRequest();
	}

	/**
	 * TutorialInterstitialListener also calls this after each close, so a fresh ad is requested
	 * for the next back press.
	 */
	public void loadInterstitialRequest() {
		AdRequest interstitialRequest= new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
	}
}
