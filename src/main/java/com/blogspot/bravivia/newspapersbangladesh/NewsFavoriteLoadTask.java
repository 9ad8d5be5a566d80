/*
 * Loads the favorites off the main thread while a modal dialog shows. It then refreshes the list
 * on the main thread.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public class NewsFavoriteLoadTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final ActivityNewsFavorite activity;

    public NewsFavoriteLoadTask(ActivityNewsFavorite activity) {
        this.activity = activity;
    }

    protected Void loadFavorites(Void... voidArr) {
        // This runs on the worker thread, so loadFavoriteData must not touch views.
        this.activity.loadFavoriteData();
        return null;
    }

    /**
     * The dialog created in onPreExecute is dismissed after the list has been refreshed, unless
     * ActivityNewsFavorite.onDestroy has dismissed it first.
     */
    protected void onLoadFinished(Void voidR) {
        this.activity.refreshFavoriteList();
        this.progressDialog.dismiss();
        super.onPostExecute(voidR);
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return loadFavorites(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        onLoadFinished(voidR);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is shown before the worker starts, so the user cannot act on a half-loaded
        // list.
        this.progressDialog = ProgressDialog.show(this.activity, "", "Please Wait...");
        this.progressDialog.setCancelable(false);
        super.onPreExecute();
    }
}
