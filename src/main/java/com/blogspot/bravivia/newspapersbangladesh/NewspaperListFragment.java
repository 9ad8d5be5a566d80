/*
 * Shows the shorter list of important links in the same grid layout as the full list. onCreateView
 * starts a load task and a date check. onResume loads the list again only while this page is the
 * visible one in its pager. The options menu opens ActivitySelectFavorite with targetLink 2.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.adapter.NewspaperListAdapter;

public class NewspaperListFragment extends Fragment {
    NewspaperListAdapter adapter;
    NewsDatabaseHelper dataSource;
    GridView gridView;
    private NewspaperListDateCheckTask dateCheckTask;
    /**
     * Tracks the pager's visibility hint, so onResume can tell whether this page is the one being
     * shown.
     */
    private boolean visible = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        // The menu is the same as on the full newspaper list.
        menuInflater.inflate(R.menu.option_menu_2, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_all_newspapers, viewGroup, false);
        this.dataSource = new NewsDatabaseHelper(getContext());
        setHasOptionsMenu(true);
        this.gridView = inflate.findViewById(R.id.gv_all_newspapers);
        // The first load runs whether or not the page is visible, so the grid is filled before the
        // user swipes to it.
        new NewspaperListLoadTask(this).execute();
        this.dateCheckTask = new NewspaperListDateCheckTask(this);
        this.dateCheckTask.execute();
        this.gridView.setOnItemClickListener(new NewspaperListItemClickListener(this));
        return inflate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_add_new:
                Intent intent = new Intent(getContext(), ActivitySelectFavorite.class);
                // The value 2 marks this list, where the full newspaper list passes 1.
                intent.putExtra("targetLink", 2);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        Log.e("Dev888--------", " is resuming: " + this.visible);
        // For example, coming back from ActivitySelectFavorite while this tab is shown reloads the
        // links, but a page hidden in the pager does not reload.
        if (this.visible) {
            new NewspaperListLoadTask(this).execute();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("Dev223--------", "isVisibleToUser: " + isVisibleToUser);
        // Only the latest hint is kept, and a page starts out as not visible.
        this.visible = isVisibleToUser;
    }

    // A date check still waiting when the screen goes would have no context to fetch with; the
    // new screen checks again.
    @Override
    public void onDestroy() {
        if (this.dateCheckTask != null) {
            this.dateCheckTask.cancel(false);
        }
        super.onDestroy();
    }
}
