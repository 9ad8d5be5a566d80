package com.blogspot.bravivia.newspapersbangladesh;

import android.os.AsyncTask;

import app.adapter.NewspaperListAdapter;
import app.data.AppState;

class NewspaperListLoadTask extends AsyncTask<Void, Void, Void> {
    final NewspaperListFragment fragment;

    NewspaperListLoadTask(NewspaperListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on a worker thread and replaces the shared list that the adapter and the click listener
     * both read.
     */
    protected Void loadFavoriteList(Void... voidArr) {
        AppState.importantLinks = fragment.dataSource.getImportantLinks();
        return null;
    }

    /**
     * Runs on the main thread, so the grid can be updated here.
     */
    protected void showFavoriteList(Void voidR) {
        fragment.adapter = new NewspaperListAdapter(this.fragment.getContext(), AppState.importantLinks);
        fragment.gridView.setAdapter(fragment.adapter);
        super.onPostExecute(voidR);
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return loadFavoriteList(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        showFavoriteList(voidR);
    }
}
