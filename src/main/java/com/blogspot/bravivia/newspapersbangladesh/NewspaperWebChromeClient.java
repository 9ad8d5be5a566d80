/*
 * Drives the web screen's progress bar from the page load progress, which runs from 0 to 100.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewspaperWebChromeClient extends WebChromeClient {
    final NewspaperViewType2 activity;

    NewspaperWebChromeClient(NewspaperViewType2 newspaperViewType2) {
        this.activity = newspaperViewType2;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // For example, a new page reporting 10 shows a hidden bar again, and a report of 100 hides
        // it after the value is set.
        if (progress < 100 && this.activity.progressBar.getVisibility() == View.GONE) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        // The value is set before the check below, so the bar briefly reads full before it hides.
        this.activity.progressBar.setProgress(progress);
        if (progress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
