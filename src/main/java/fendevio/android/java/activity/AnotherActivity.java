/*
 * Shows a message title and, when one is given, a web page, both taken from the launching intent's
 * extras. Back steps through the WebView's own history first and closes the activity only when
 * there is no page left to go back to.
 */
package fendevio.android.java.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import fendevio.android.java.R;
import fendevio.android.java.util.ActivityTransitions;

public class AnotherActivity extends AppCompatActivity {
    WebView webView;
    TextView titleText;
    String messageBody = "", dataUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {

        // A client must be set before loading so that navigation is handled by the client given
        // this activity, not by the default handling.
        webView.setWebViewClient(new AnotherActivityWebClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {

        // Walks the page history first; for example, after following two links, two back presses
        // return to the first page and a third closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            ActivityTransitions.slideInFromLeft(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_another);

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        titleText = (TextView) findViewById(R.id.textViewMessage);
        webView = (WebView) findViewById(R.id.webView);

        Bundle extras = new Bundle();
        Intent intent = getIntent();
        // The empty Bundle made above is replaced here; when the intent has no extras, both fields
        // keep their empty-string defaults.
        extras = intent.getExtras();
        if (extras != null) {
            messageBody = extras.getString("messageBody");
            dataUrl = extras.getString("dataUrl");
        }
        titleText.setText(messageBody);

        // getString yields null for a missing key, and the literal text "null" is skipped too. An
        // empty dataUrl still reaches loadUrl.
        if (dataUrl != null && !dataUrl.equals("null")) {
            loadUrl(dataUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

}
