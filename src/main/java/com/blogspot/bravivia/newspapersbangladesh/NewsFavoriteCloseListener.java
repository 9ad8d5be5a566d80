/*
 * Closes the favorites screen when its close view is tapped.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;

class NewsFavoriteCloseListener implements View.OnClickListener {
    final ActivityNewsFavorite activity;

    NewsFavoriteCloseListener(ActivityNewsFavorite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
