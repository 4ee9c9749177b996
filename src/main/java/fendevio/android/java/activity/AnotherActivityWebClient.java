/*
 * Keeps link navigation inside AnotherActivity's WebView. A "Loading..." progress dialog is shown
 * from the first resource load of a page until that page finishes.
 */
package fendevio.android.java.activity;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AnotherActivityWebClient extends WebViewClient {
	final AnotherActivity activity;
	ProgressDialog progressDialog;

	AnotherActivityWebClient(AnotherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		// onLoadResource fires for every resource, and the null check keeps it to one dialog per
		// page load.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this.activity);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Resetting to null lets the next page load create a fresh dialog. The catch also
			// covers a finish callback that arrives while no dialog exists.
			progressDialog = null;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in the same view and returning true keeps the link from being handed to
		// another app.
		view.loadUrl(url);
		return true;
	}
}
