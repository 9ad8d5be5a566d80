/*
 * Shows the full newspaper list as a grid. onCreateView starts two background tasks: one reads the
 * links from the database into AppState.newsPaperLinks and attaches an adapter for them, and one
 * refreshes the links from the network when the saved date has aged. onResume runs the load again
 * only when AppState.reloadNewspapers has been set elsewhere. The options menu opens
 * ActivitySelectFavorite with targetLink 1.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.adapter.NewspaperListAdapter;
import app.data.AppState;

public class AllNewspapersFragment extends Fragment {

    NewspaperListAdapter adapter;
    NewsDatabaseHelper dataSource;
    GridView gridView;
    private AllNewspapersDateCheckTask dateCheckTask;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items put in by the activity or another page, so only this menu
        // shows.
        menu.clear();
        menuInflater.inflate(R.menu.option_menu_2, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_all_newspapers, viewGroup, false);
        // The load task reads dataSource on its worker thread, so it must exist before the task
        // starts.
        this.dataSource = new NewsDatabaseHelper(getContext());
        setHasOptionsMenu(true);
        this.gridView = inflate.findViewById(R.id.gv_all_newspapers);
        // The task attaches its adapter to gridView later, on the main thread, so gridView must
        // already be set here.
        new AllNewspapersLoadTask(this).execute();
        this.dateCheckTask = new AllNewspapersDateCheckTask(this);
        this.dateCheckTask.execute();
        this.gridView.setOnItemClickListener(new AllNewspapersItemClickListener(this));
        return inflate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_add_new:
                Intent intent = new Intent(getContext(), ActivitySelectFavorite.class);
                // The other list screen passes 2 here, so this value tells the next screen which
                // list it serves.
                intent.putExtra("targetLink", 1);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        if (AppState.reloadNewspapers) {
            // The flag is cleared before loading, so one request gives one reload and later
            // resumes show the list as loaded.
            AppState.reloadNewspapers = false;
            new AllNewspapersLoadTask(this).execute();
        }
        super.onResume();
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
