/*
 * Web client for each tutorial page in the pager. It keeps link clicks inside that page's own
 * WebView, shows the page's progress bar while loading, and hides it when the page finishes or an
 * error arrives. Each of those three events also calls invalidateOptionsMenu on the activity,
 * reached through the pager adapter, so the menu is rebuilt by onCreateOptionsMenu.
 */
package fendevio.android.java.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class TutorialPageWebClient extends WebViewClient {
	final TutorialViewActivity.TutorialPagerAdapter pagerAdapter;
	final ProgressBar progressBar;
	final WebView webView;

	TutorialPageWebClient(TutorialViewActivity.TutorialPagerAdapter pagerAdapter, ProgressBar progressBar, WebView webView) {
		this.pagerAdapter = pagerAdapter;
		this.progressBar = progressBar;
		this.webView = webView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		progressBar.setVisibility(View.GONE);
		this.pagerAdapter.activity.invalidateOptionsMenu();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressBar.setVisibility(View.VISIBLE);
		this.pagerAdapter.activity.invalidateOptionsMenu();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads into the stored webView instead of the callback view. TutorialPagerAdapter sets
		// this client on that same view, so both are the same page. Returning true keeps the link
		// in the app.
		this.webView.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		// Errors on any request, subresources included, hide the bar, so it can vanish before
		// onPageFinished.
		progressBar.setVisibility(View.GONE);
		this.pagerAdapter.activity.invalidateOptionsMenu();
	}

}
