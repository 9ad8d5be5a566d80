package com.blogspot.bravivia.newspapersbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewspaperViewTest extends AppTestBase {

    private NewspaperViewType1 open(Class<? extends NewspaperViewType1> viewer) {
        Intent intent = new Intent(app, viewer).putExtra("link_name", "Daily Morning").putExtra("link_url", "https://morning.example/");
        NewspaperViewType1 activity = Robolectric.buildActivity(viewer, intent).setup().get();
        settle();
        return activity;
    }

    // Loads the page under its name, drives the progress bar, shows the ad and closes.
    private WebView checkViewer(NewspaperViewType1 activity) {
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        assertEquals("https://morning.example/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Daily Morning", ((TextView) activity.findViewById(R.id.tv_link_name)).getText().toString());
        WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
        chromeClient.onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        chromeClient.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, ((View) activity.adView.getParent()).getVisibility());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        return webView;
    }

    @Test
    public void type1ViewerRunsJavaScript() {
        assertTrue(checkViewer(open(NewspaperViewType1.class)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void type2ViewerTurnsJavaScriptOff() {
        assertFalse(checkViewer(open(NewspaperViewType2.class)).getSettings().getJavaScriptEnabled());
    }
}
