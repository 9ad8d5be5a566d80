/*
 * Finishes the web screen when its close view is tapped.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;

class NewspaperViewType2CloseListener implements View.OnClickListener {
    final NewspaperViewType2 activity;

    NewspaperViewType2CloseListener(NewspaperViewType2 newspaperViewType2) {
        this.activity = newspaperViewType2;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
