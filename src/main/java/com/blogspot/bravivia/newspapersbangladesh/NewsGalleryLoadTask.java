/*
 * Reloads the selected category from the database on a worker thread. It then rebuilds the gallery
 * on the main thread.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.os.AsyncTask;

import app.data.AppState;

public class NewsGalleryLoadTask extends AsyncTask<Void, Void, Void> {
    final NewsGalleryFragment fragment;

    public NewsGalleryLoadTask(NewsGalleryFragment newsGalleryFragment) {
        this.fragment = newsGalleryFragment;
    }

    protected Void fetchCategory(Void... voidArr) {
        // The category is read when the worker runs, so a change made after execute still takes
        // effect.
        this.fragment.selectCategory(AppState.selectedCategory);
        return null;
    }

    protected void finishCategory(Void voidR) {
        this.fragment.populateGallery();
        super.onPostExecute(voidR);
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return fetchCategory(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        finishCategory(voidR);
    }
}
