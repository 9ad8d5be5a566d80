package com.blogspot.bravivia.newspapersbangladesh;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.adapter.NewspaperListAdapter;
import app.data.AppState;
import data.model.PaperLink;

class AllNewspapersLoadTask extends AsyncTask<Void, Void, Void> {
    final AllNewspapersFragment fragment;
    private ArrayList<PaperLink> links;

    AllNewspapersLoadTask(AllNewspapersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on a worker thread. The shared list that the adapter and the click listener both
     * read is replaced on the main thread, together with the adapter.
     */
    protected Void loadAllNewspapers(Void... voidArr) {
        links = fragment.dataSource.getNewsPaperLinks();
        return null;
    }

    /**
     * Runs on the main thread, so the grid can be updated here.
     */
    protected void showAllNewspapers(Void voidR) {
        AppState.newsPaperLinks = links;
        fragment.adapter = new NewspaperListAdapter(this.fragment.getContext(), AppState.newsPaperLinks);
        fragment.gridView.setAdapter(fragment.adapter);
        super.onPostExecute(voidR);
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return loadAllNewspapers(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        showAllNewspapers(voidR);
    }
}
