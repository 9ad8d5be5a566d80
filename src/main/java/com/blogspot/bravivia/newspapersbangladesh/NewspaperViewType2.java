/*
 * Changes only setUpViewer, which NewspaperViewType1's onCreate calls, so this screen gets
 * JavaScript off, a different chrome client and its own close and ad listeners.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.webkit.WebView;

/**
 * NewspaperViewType1's screen with JavaScript off.
 */
public class NewspaperViewType2 extends NewspaperViewType1 {

    @Override
    void setUpViewer(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebChromeClient(new NewspaperWebChromeClient(this));
        findViewById(R.id.btn_close).setOnClickListener(new NewspaperViewType2CloseListener(this));
        this.adView.setAdListener(new NewspaperViewType2AdListener(this));
    }
}
