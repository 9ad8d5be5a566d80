/*
 * Shows one web page in a WebView, with a title bar, a close button and an ad. onCreate does the
 * common setup and calls setUpViewer, the one step a subclass replaces, before it loads the page.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the page of "link_url", with JavaScript on, under its "link_name".
 */
public class NewspaperViewType1 extends Activity {
    AdView adView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_newspaper_view);
        ((TextView) findViewById(R.id.tv_link_name)).setText(getIntent().getStringExtra("link_name"));
        this.progressBar = findViewById(R.id.progress_bar);
        // The ad view must be found before setUpViewer runs, because setUpViewer attaches its
        // listener.
        this.adView = findViewById(R.id.ad_view);
        WebView webView = findViewById(R.id.web_view);
        // Links on the page open in this view too.
        webView.setWebViewClient(new WebViewClient());
        // Runs before loadUrl, so the JavaScript setting already applies to the first load.
        setUpViewer(webView);
        webView.loadUrl(getIntent().getStringExtra("link_url"));
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    // This screen's JavaScript setting and listeners.
    void setUpViewer(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new NewspaperViewType1ChromeClient(this));
        findViewById(R.id.btn_close).setOnClickListener(new NewspaperViewType1CloseListener(this));
        this.adView.setAdListener(new NewspaperViewType1AdListener(this));
    }
}
