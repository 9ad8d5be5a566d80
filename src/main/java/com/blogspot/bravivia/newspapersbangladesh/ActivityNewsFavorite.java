/*
 * Loads the favourite news off the main thread and shows them as a grid with an ad. onCreate
 * starts NewsFavoriteLoadTask. loadFavoriteData stores the result in favoriteNews, and
 * refreshFavoriteList builds the grid from that field, so the two must run in that order.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.adapter.NewsGalleryAdapter;
import data.model.NewsItem;

/**
 * A grid of the favourite news; a tap opens them in ActivityPagerFavorite.
 */
public class ActivityNewsFavorite extends Activity {
    AdView adView;
    private NewsDatabaseHelper dataSource;
    private ArrayList<NewsItem> favoriteNews;
    private GridView gridView;
    /**
     * Kept so that onDestroy can reach the task's progress dialog.
     */
    private NewsFavoriteLoadTask loadTask;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_news_favorite);
        this.dataSource = new NewsDatabaseHelper(this);
        this.gridView = findViewById(R.id.gv_favorite_news);
        this.gridView.setOnItemClickListener(new NewsFavoriteItemClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new NewsFavoriteCloseListener(this));
        this.adView = findViewById(R.id.ad_view);
        this.adView.setAdListener(new NewsFavoriteAdListener(this));
        this.adView.loadAd(new AdRequest.Builder().build());
        this.loadTask = new NewsFavoriteLoadTask(this);
        this.loadTask.execute();
    }

    // A dialog's window can't outlive its screen, so a load still running loses its dialog here.
    @Override
    protected void onDestroy() {
        this.loadTask.progressDialog.dismiss();
        super.onDestroy();
    }

    // Runs on a worker thread.
    void loadFavoriteData() {
        this.favoriteNews = this.dataSource.getFavoriteNews();
    }

    void refreshFavoriteList() {
        // A new adapter over the list as last loaded. It needs loadFavoriteData to have run first,
        // because the list field starts unset.
        this.gridView.setAdapter(new NewsGalleryAdapter(this, this.favoriteNews));
    }
}
