/*
 * Once the ad on NewspaperViewType2 has loaded, shows the ad's container and slides it in from the
 * bottom. The ad view's parent must be a FrameLayout, or the cast throws ClassCastException.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class NewspaperViewType2AdListener extends AdListener {

    final NewspaperViewType2 activity;

    NewspaperViewType2AdListener(NewspaperViewType2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        FrameLayout adContainer = (FrameLayout)activity.adView.getParent();
        adContainer.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.makeInChildBottomAnimation(activity.adView.getContext());
        adContainer.startAnimation(anim);
    }
}
