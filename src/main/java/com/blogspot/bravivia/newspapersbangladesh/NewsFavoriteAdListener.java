/*
 * Shows the ad's container only after an ad has loaded, so no empty space shows before then.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class NewsFavoriteAdListener extends AdListener {
    final ActivityNewsFavorite activity;

    NewsFavoriteAdListener(ActivityNewsFavorite activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        ((FrameLayout) this.activity.adView.getParent()).setVisibility(View.VISIBLE);
    }
}
