/*
 * Shows newspaper links in the shared image-and-title grid cell: each cell loads the link's logo
 * URL and shows the link's name.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import data.model.PaperLink;

public class NewspaperListAdapter extends ImageTitleAdapter<PaperLink> {
    public NewspaperListAdapter(Context context, List<PaperLink> links) {
        super(context, links);
    }

    @Override
    String imageUrl(PaperLink link) {
        return link.getImgLogo();
    }

    @Override
    String title(PaperLink link) {
        return link.getName();
    }
}
