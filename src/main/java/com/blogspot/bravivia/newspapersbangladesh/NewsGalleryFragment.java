/*
 * Shows a gallery of stored news for AppState.selectedCategory. Each time the page becomes visible
 * it refreshes: if the last-viewed date is old enough it downloads the latest news with
 * LatestNewsLoadTask, and otherwise it only reloads from the database with NewsGalleryLoadTask.
 * Both paths write AppState.galleryItems through selectCategory and end in populateGallery, which
 * builds a new adapter from that shared list. dataSource is created in onCreate and must exist
 * before either task runs.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Intent;
import android.net.Uri;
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

import app.adapter.NewsGalleryAdapter;
import app.data.AppState;
import app.data.PreferenceHelper;
import app.util.DateUtil;

public class NewsGalleryFragment extends Fragment {
    NewsDatabaseHelper dataSource;
    private NewsGalleryAdapter adapter;
    private GridView gridView;
    private boolean paused;
    private PreferenceHelper preferences;
    private LatestNewsLoadTask latestNewsTask;
    private int position;

    /**
     * Replaces the shared gallery list that the adapter and the news pager read. It is called from
     * a worker thread by NewsGalleryLoadTask and from the main thread by LatestNewsLoadTask.
     */
    final void selectCategory(int category) {
        AppState.galleryItems = this.dataSource.loadNewsByCategory(category);
    }

    // Downloads the latest news when the last view is older than 120, otherwise shows the stored news.
    private void refreshNews(int position) {
        new PreferenceHelper(getContext());
        // For example, 121 days since the last view starts a download, while exactly 120 days only
        // reloads from the database.
        int daysSince = DateUtil.daysSince(PreferenceHelper.getLastViewedDate());
        Log.e("LastViewed----------", "" + daysSince);
        if (daysSince > 120) {
            this.latestNewsTask = new LatestNewsLoadTask(this);
            // The task is kept so that onDestroy can cancel it and close its dialog.
            this.latestNewsTask.execute();
        } else {
            new NewsGalleryLoadTask(this).execute();
        }
    }

    public void populateGallery() {
        Log.e("Dev56---------", "populateNewsGallery");
        // Every call makes a new adapter over the current AppState.galleryItems, so the grid picks
        // up a list that selectCategory has replaced.
        this.adapter = new NewsGalleryAdapter(getActivity(), AppState.galleryItems);
        this.adapter.notifyDataSetChanged();
        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.dataSource = new NewsDatabaseHelper(getActivity());
        this.preferences = new PreferenceHelper(getActivity());
        setHasOptionsMenu(true);
        Log.e("Dev88------", "fragment onCreate frgPosition: " + this.position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.option_menu_1, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_category_news, viewGroup, false);
        this.gridView = inflate.findViewById(R.id.list_view);
        // position stays 0 here, so the grid first shows whatever AppState.galleryItems already
        // holds until a refresh repopulates it.
        if (this.position == 0) {
            this.adapter = new NewsGalleryAdapter(getActivity(), AppState.galleryItems);
        }
        this.adapter.notifyDataSetChanged();
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new NewsGalleryItemClickListener(this));
        return inflate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_Help:
                // Sends a plain-text message through a chooser, with the app name in the subject
                // and an empty body.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"help@newsapp.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Writing from " + getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", "");
                startActivity(Intent.createChooser(intent, "Send mail to Author..."));
                break;
            case R.id.action_favorite_news:
                startActivity(new Intent(getContext(), ActivityNewsFavorite.class));
                break;
            case R.id.action_more_apps:
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // Opens a store search for the publisher's other apps.
                intent2.setData(Uri.parse("market://search?q=pub:SampleDev"));
                startActivity(intent2);
                break;
            case R.id.action_rate_us:
                Intent intent3 = new Intent("android.intent.action.VIEW");
                // Opens this app's own store page, found by its package name.
                intent3.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
                startActivity(intent3);
                break;
            case R.id.action_settings:
                startActivity(new Intent(getContext(), SettingsPreferences.class));
                break;
        }
        // super is called even for handled items, so the result is whatever the base class
        // returns.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // A fetch still running when the screen goes must not reach it, and its dialog goes with it.
    // The new screen's gallery fetches again, as no fetch time was saved.
    @Override
    public void onDestroy() {
        if (this.latestNewsTask != null) {
            this.latestNewsTask.cancel(false);
            // progressDialog is assigned in onPreExecute, which execute runs before returning, so
            // it exists whenever latestNewsTask is set.
            this.latestNewsTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("Dev289--------", "test isVisiable: " + isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("Dev22--------", "fragment visible, frgPosition: " + this.position);
            // A refresh runs each time the page becomes visible, so switching back to this tab
            // reloads or downloads again.
            refreshNews(this.position);
        } else {
            Log.e("Dev28--------", "main fragment not visible Position: " + this.position);
        }
    }
}
