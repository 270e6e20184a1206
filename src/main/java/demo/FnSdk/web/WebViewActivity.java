/*
 * Full-screen WebView activity that sets its title from the "title" extra and loads the "linkUrl"
 * extra.
 */
package demo.FnSdk.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one of the agreement's documents: the "title" extra over the page at "linkUrl".
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // The WebView is the only content, so it is the first child of android.R.id.content.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("linkUrl"));
    }
}
