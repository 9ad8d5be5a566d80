package com.blogspot.bravivia.newspapersbangladesh;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.adapter.NewspaperListAdapter;
import app.data.AppState;
import data.model.PaperLink;

class NewspaperListLoadTask extends AsyncTask<Void, Void, Void> {
    final NewspaperListFragment fragment;
    private ArrayList<PaperLink> links;

    NewspaperListLoadTask(NewspaperListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on a worker thread. The shared list that the adapter and the click listener both
     * read is replaced on the main thread, together with the adapter.
     */
    protected Void loadFavoriteList(Void... voidArr) {
        links = fragment.dataSource.getImportantLinks();
        return null;
    }

    /**
     * Runs on the main thread, so the grid can be updated here.
     */
    protected void showFavoriteList(Void voidR) {
        AppState.importantLinks = links;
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
