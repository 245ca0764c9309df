/*
 * Opens a PDF by loading a viewer page in a WebView, with the action bar titled from the TITLE
 * extra.
 */
package us.sellalix.android.onehundreddaychallenge.Views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import us.sellalix.android.onehundreddaychallenge.R;

/**
 * Shows the PDF at WEB_URL under the title TITLE. A WebView can't show a PDF by itself, so it
 * loads an embedded viewer page for it.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The WEB_URL extra is appended as is after url=, so an idea document's address becomes
        // the viewer address followed by that PDF's address.
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + getIntent().getStringExtra("WEB_URL"));
    }
}
