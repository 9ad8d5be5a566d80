/*
 * Reuses the news pager's screen and changes only its source: pagerItems reads the favourites from
 * the database each time the screen is created, so the pages match what is stored at that moment.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import data.model.NewsItem;

/**
 * The favourite news, one a page, in the order of the favourites grid, with an ad below.
 */
public class ActivityPagerFavorite extends ActivityPagerNews {
    AdView adView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate has already set the layout, so the ad view can be found here.
        this.adView = findViewById(R.id.ad_view);
        this.adView.setAdListener(new PagerFavoriteAdListener(this));
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    ArrayList<NewsItem> pagerItems() {
        return new NewsDatabaseHelper(this).getFavoriteNews();
    }
}
