/*
 * Finishes the NewspaperViewType1 activity it was built with whenever a view it listens to is
 * clicked.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.view.View;

class NewspaperViewType1CloseListener implements View.OnClickListener {

    final NewspaperViewType1 activity;

    NewspaperViewType1CloseListener(NewspaperViewType1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
