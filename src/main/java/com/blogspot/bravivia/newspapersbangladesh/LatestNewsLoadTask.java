/*
 * Downloads the latest news while a dialog that cannot be dismissed is shown. It then reloads the
 * gallery from the database. onPreExecute shows the dialog, the worker fetches and then removes
 * duplicate news, and onPostExecute loads the current category, rebuilds the gallery and closes
 * the dialog.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.data.AppState;
import app.data.PreferenceHelper;
import app.net.NetworkUtil;
import app.net.NewspaperFetcher;
import app.util.DateUtil;

public class LatestNewsLoadTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final NewsGalleryFragment fragment;

    public LatestNewsLoadTask(NewsGalleryFragment newsGalleryFragment) {
        this.fragment = newsGalleryFragment;
    }

    protected Void fetchInBackground(Void... voidArr) {
        if (NetworkUtil.isOnline(this.fragment.getContext())) {
            // When offline nothing is fetched, but the duplicate cleanup below still runs on the
            // stored news.
            new NewspaperFetcher(this.fragment.getActivity()).fetchNews("latest");
        }
        this.fragment.dataSource.deleteDuplicateNews();
        return null;
    }

    protected void finishLoad(Void voidR) {
        // This database read runs on the main thread here, unlike in NewsGalleryLoadTask.
        this.fragment.selectCategory(AppState.selectedCategory);
        this.fragment.populateGallery();
        this.progressDialog.dismiss();
        // A slow run is reported once and then forgotten. The fetch time is saved only when the
        // flag was clear, so a slow run does not count as fresh.
        if (AppState.connectionSlow) {
            AppState.connectionSlow = false;
            Toast.makeText(this.fragment.getContext(), "Internet connection too slow", Toast.LENGTH_LONG).show();
        } else {
            new PreferenceHelper(this.fragment.getContext());
            PreferenceHelper.saveLatestNewsTime(DateUtil.currentTimestamp());
        }
        super.onPostExecute(voidR);
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return fetchInBackground(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        finishLoad(voidR);
    }

    @Override
    protected void onPreExecute() {
        // Cancelable is off, so the user cannot close the dialog while the fetch runs.
        this.progressDialog = ProgressDialog.show(this.fragment.getActivity(), "", this.fragment.getResources().getString(R.string.news_collecting));
        this.progressDialog.setCancelable(false);
        super.onPreExecute();
    }
}
