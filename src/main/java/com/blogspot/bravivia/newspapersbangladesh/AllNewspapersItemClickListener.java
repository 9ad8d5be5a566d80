/*
 * Opens the tapped newspaper in one of two web screens. Both screens receive the same name and url
 * extras. The link's type field picks the screen.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.data.AppState;

/**
 * The position is valid for AppState.newsPaperLinks because the grid's adapter is built from that list.
 */
class AllNewspapersItemClickListener implements AdapterView.OnItemClickListener {
    final AllNewspapersFragment fragment;

    AllNewspapersItemClickListener(AllNewspapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // All three fields come from the same entry, so the name, url and type always belong
        // together.
        String name = AppState.newsPaperLinks.get(position).getName();
        String url = AppState.newsPaperLinks.get(position).getUrl();
        String type = AppState.newsPaperLinks.get(position).getType();
        Log.e("url:selector---", url + " : " + type);
        // Only a type of exactly "0" takes the second screen. A null type, "1" or any other value
        // opens NewspaperViewType1.
        if (type == null || !type.equalsIgnoreCase("0")) {
            Intent intent = new Intent(view.getContext(), NewspaperViewType1.class);
            intent.putExtra("link_name", name);
            intent.putExtra("link_url", url);
            fragment.startActivity(intent);
            Log.e("going to web----------", "javaScript(true)");
            // Returning here keeps the second screen from opening as well.
            return;
        }
        Intent intent2 = new Intent(view.getContext(), NewspaperViewType2.class);
        intent2.putExtra("link_name", name);
        intent2.putExtra("link_url", url);
        fragment.startActivity(intent2);
        Log.e("going to web----------", "javaScript(false)");
    }
}
