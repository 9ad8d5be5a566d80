/*
 * Opens the favorites pager at the tapped position, passed as pager_position.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewsFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityNewsFavorite activity;

    NewsFavoriteItemClickListener(ActivityNewsFavorite activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(view.getContext(), ActivityPagerFavorite.class);
        // The grid position is passed as it stands, so the pager must list favorites in the same
        // order as this grid.
        intent.putExtra("pager_position", position);
        this.activity.startActivity(intent);
    }
}
