package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class NewspaperViewType2AdListener extends AdListener {

    final NewspaperViewType2 activity;

    NewspaperViewType2AdListener(NewspaperViewType2 aType2Activity) {
        super();
        this.activity = aType2Activity;
    }

    /**
     * The ad container stays hidden until an ad loads, then becomes visible and slides in from the
     * bottom. The cast requires adView's parent to be a FrameLayout.
     */
    @Override
    public void onAdLoaded() {
        FrameLayout ll = (FrameLayout)activity.adView.getParent();
        ll.setVisibility(View.VISIBLE);
        android.view.animation.Animation anim = AnimationUtils.makeInChildBottomAnimation(activity.adView.getContext());
        ll.startAnimation(anim);
    }
}
