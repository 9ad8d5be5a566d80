/*
 * Opens the news pager at the tapped position, passed as pager_position.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewsGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final NewsGalleryFragment fragment;

    NewsGalleryItemClickListener(NewsGalleryFragment newsGalleryFragment) {
        this.fragment = newsGalleryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(view.getContext(), ActivityPagerNews.class);
        // The grid's adapter is built from AppState.galleryItems, so this position indexes that
        // shared list.
        intent.putExtra("pager_position", position);
        this.fragment.startActivity(intent);
    }
}
