/*
 * Lists the links of one type, read once at creation, and each row's position matches its index in
 * links. A tap flips the stored favourite flag of that link in the database and raises
 * AppState.reloadNewspapers. In multiple-choice mode the ListView flips the row's check mark
 * itself.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.data.AppState;
import data.model.PaperLink;

/**
 * Every link of the "targetLink" type, checked when its tab shows it; a tap adds it to the tab or
 * takes it off.
 */
public class ActivitySelectFavorite extends ListActivity {
    private NewsDatabaseHelper dataSource;
    private ArrayList<PaperLink> links;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.dataSource = new NewsDatabaseHelper(this);
        // Without the extra, links of type 1 are listed.
        this.links = this.dataSource.getLinksByType(getIntent().getIntExtra("targetLink", 1));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        setListAdapter(adapter);
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < this.links.size(); i++) {
            adapter.add(this.links.get(i).getName());
            getListView().setItemChecked(i, "1".equals(this.links.get(i).getFavorite()));
        }
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        int paperId = Integer.parseInt(this.links.get(position).getPaperId());
        // The new value comes from the database, not from the check mark or the list's copy, which
        // stays as it was loaded; 1 becomes 0 and anything else becomes 1.
        this.dataSource.setLinkFavorite(paperId, this.dataSource.getLinkFavorite(paperId) == 1 ? 0 : 1);
        AppState.reloadNewspapers = true;
    }
}
