/*
 * Builds a pager over the list that pagerItems returns and opens it at the "pager_position" extra,
 * or at 0 when the extra is absent. Subclasses change only pagerItems. Here it hands over the
 * gallery list itself, so favourite marks set on a page also change the gallery's items.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import app.data.AppState;
import data.model.NewsItem;

/**
 * The news of the gallery, one a page, from the tapped one on.
 */
public class ActivityPagerNews extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pager);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new NewsPageAdapter(this, pagerItems()));
        pager.setCurrentItem(getIntent().getIntExtra("pager_position", 0));
    }

    ArrayList<NewsItem> pagerItems() {
        return AppState.galleryItems;
    }
}
