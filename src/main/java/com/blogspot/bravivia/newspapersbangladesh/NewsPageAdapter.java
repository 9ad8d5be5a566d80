/*
 * Builds each pager page from a news item when the pager asks for it, and removes the page when
 * the pager lets it go. The adapter is also the listener for every page's check box. Each box
 * carries its item as a tag, so the one listener knows which item changed. It writes the flag to
 * the item and to the news row, then adds the item to the favourites or removes it.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import data.model.NewsItem;

/**
 * One news item a page; its check box marks the item as favourite or unmarks it.
 */
class NewsPageAdapter extends PagerAdapter implements CompoundButton.OnCheckedChangeListener {
    private final Activity activity;
    private final NewsDatabaseHelper dataSource;
    final List<NewsItem> news;

    NewsPageAdapter(Activity activity, List<NewsItem> news) {
        this.activity = activity;
        this.dataSource = new NewsDatabaseHelper(activity);
        this.news = news;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and added below by hand, because the pager expects instantiateItem
        // to add the page to the container.
        View page = activity.getLayoutInflater().inflate(R.layout.news_page, container, false);
        NewsItem item = news.get(position);
        ImageLoader.getInstance().displayImage(item.getNewsImageUrl(), (ImageView) page.findViewById(R.id.news_image));
        ((TextView) page.findViewById(R.id.news_title)).setText(item.getNewsTitle());
        ((TextView) page.findViewById(R.id.news_time)).setText(item.getPubTime());
        ((TextView) page.findViewById(R.id.news_detail)).setText(item.getNewsDetail());
        CheckBox favorite = page.findViewById(R.id.news_favorite);
        // The state is set before the listener is attached. In the other order, the initial
        // setChecked would run onCheckedChanged and rewrite the database for a page that was
        // merely shown.
        favorite.setChecked("1".equals(item.getFavoriteValue()));
        favorite.setTag(item);
        favorite.setOnCheckedChangeListener(this);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // The news row takes the new value before addFavorite copies it whole into the favourites.
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        NewsItem item = (NewsItem) button.getTag();
        // The item in the list changes too, so a page rebuilt for it later shows the new state.
        item.setFavoriteValue(checked ? "1" : "0");
        dataSource.updateNewsFavorite(item.getNewsTitle(), item.getFavoriteValue());
        if (checked) {
            dataSource.addFavorite(item.getNewsTitle());
        } else {
            dataSource.removeFavorite(item.getNewsTitle());
        }
    }
}
