/*
 * Reveals the pager's ad container once an ad has loaded, sliding it in from the bottom.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class PagerFavoriteAdListener extends AdListener {
    final ActivityPagerFavorite activity;

    PagerFavoriteAdListener(ActivityPagerFavorite activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The cast needs the ad view's parent to be a FrameLayout, or this throws a
        // ClassCastException.
        FrameLayout frameLayout = (FrameLayout) this.activity.adView.getParent();
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(this.activity.adView.getContext()));
    }
}
