package com.blogspot.bravivia.newspapersbangladesh;

import android.os.AsyncTask;
import android.util.Log;

import app.data.PreferenceHelper;
import app.net.NewspaperFetcher;
import app.util.DateUtil;

class AllNewspapersDateCheckTask extends AsyncTask<Void, Void, Void> {
    final AllNewspapersFragment fragment;
    // Set when this run fetched the links again.
    private boolean fetched;

    AllNewspapersDateCheckTask(AllNewspapersFragment fragment) {
        this.fragment = fragment;
    }

    // Fetches all newspapers again when the saved date is more than 15 days away.
    protected Void checkDateDiff(Void... voidArr) {
        String savedDate = PreferenceHelper.getSavedDate();
        // abs treats a saved date in the future like one in the past. Example: 16 days either way
        // triggers a refetch.
        int dateDiff = Math.abs(DateUtil.dayDifference(savedDate));
        Log.e("Dev768------", "saveDate : dateDiff " + savedDate + " : " + dateDiff);
        if (dateDiff > 15) {
            new NewspaperFetcher(this.fragment.getContext()).fetchAll();
            fetched = true;
        }
        return null;
    }

    protected void saveDate(Void voidR) {
        // Today's date is saved only after a refetch, so the 15-day window counts from the last
        // fetch, however often the view is created.
        if (fetched) {
            PreferenceHelper.saveNewsDate(DateUtil.today());
        }
        super.onPostExecute(voidR);
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return checkDateDiff(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        saveDate(voidR);
    }
}
