/*
 * Shows news items in the shared image-and-title grid cell: each cell loads the item's news image
 * URL and shows its news title.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import data.model.NewsItem;

public class NewsGalleryAdapter extends ImageTitleAdapter<NewsItem> {
    public NewsGalleryAdapter(Context context, List<NewsItem> news) {
        super(context, news);
    }

    @Override
    String imageUrl(NewsItem item) {
        return item.getNewsImageUrl();
    }

    @Override
    String title(NewsItem item) {
        return item.getNewsTitle();
    }
}
