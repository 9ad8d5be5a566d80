/*
 * Turns a list of items into grid cells, each an image over a title. Subclasses supply only the
 * URL and the text for an item, through imageUrl and title. getView looks up the item at the
 * position and fills both views every time, so a recycled cell never keeps the previous item's
 * image or text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blogspot.bravivia.newspapersbangladesh.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid items that show an image, loaded through the shared image loader, above a title.
 */
abstract class ImageTitleAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;

    /**
     * Keeps the caller's list itself rather than a copy, so getCount follows later changes to it,
     * though the grid redraws only when told to.
     */
    ImageTitleAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String imageUrl(T item);

    abstract String title(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. A new one is inflated with the parent for its layout
        // params but left unattached, because the grid adds it itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ImageLoader.getInstance().displayImage(imageUrl(getItem(position)), (ImageView) view.findViewById(R.id.grid_image));
        ((TextView) view.findViewById(R.id.grid_title)).setText(title(getItem(position)));
        return view;
    }
}
