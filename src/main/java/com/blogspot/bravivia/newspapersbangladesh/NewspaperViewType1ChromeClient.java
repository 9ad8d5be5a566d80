/*
 * Mirrors a web view's load progress onto the activity's progress bar. The bar is shown when a
 * value below 100 arrives while it is gone, and hidden again at 100.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class NewspaperViewType1ChromeClient extends WebChromeClient {

    final NewspaperViewType1 activity;

    NewspaperViewType1ChromeClient(NewspaperViewType1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The progress meter will automatically disappear when we reach 100%
        if (progress < 100 && activity.progressBar.getVisibility() == ProgressBar.GONE) {
            activity.progressBar.setVisibility(ProgressBar.VISIBLE);
        }
        activity.progressBar.setProgress(progress);
        // Each finished load hides the bar; the next value below 100 makes it visible again.
        if (progress == 100) {
            activity.progressBar.setVisibility(ProgressBar.GONE);
        }
    }
}
