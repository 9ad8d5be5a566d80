package com.blogspot.bravivia.newspapersbangladesh;

import android.os.AsyncTask;

import app.adapter.NewspaperListAdapter;
import app.data.AppState;

class AllNewspapersLoadTask extends AsyncTask<Void, Void, Void> {
    final AllNewspapersFragment fragment;

    AllNewspapersLoadTask(AllNewspapersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on a worker thread and replaces the shared list that the adapter and the click listener
     * both read.
     */
    protected Void loadAllNewspapers(Void... voidArr) {
        AppState.newsPaperLinks = fragment.dataSource.getNewsPaperLinks();
        return null;
    }

    /**
     * Runs on the main thread, so the grid can be updated here.
     */
    protected void showAllNewspapers(Void voidR) {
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
