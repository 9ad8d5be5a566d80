/*
 * Supplies the main screen's pager with its three pages and their tab labels. getItem maps
 * position 0 to NewsGalleryFragment, 1 to AllNewspapersFragment and any other position to
 * NewspaperListFragment. getPageTitle turns the same position into an icon from tabIcons.
 * getCount, the getItem cases and the length of tabIcons must agree, or a tab shows the wrong icon
 * or indexes past the array.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Three tabs: news, newspapers and favourite links. tabIcons order must match getItem and getCount.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used as the Context for loading the tab drawables.
     */
    final MainActivity activity;
    private int[] tabIcons = {
        R.mipmap.ic_tab_news,
            R.mipmap.ic_tab_newspapers,
            R.mipmap.ic_tab_fav_link
    };

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return new NewsGalleryFragment();
            case 1:
                return new AllNewspapersFragment();
            default:
                return new NewspaperListFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabIcons has three entries, so a position above 2 throws.
        Drawable image = ContextCompat.getDrawable(activity,tabIcons[position]);
        // ImageSpan draws the drawable inside its bounds, so without this the icon would take up
        // no space.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        // Replace blank spaces with image icon
        SpannableString sb = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BOTTOM);
        // The span covers index 0 to 1, the only character, so the label shows the icon and no
        // visible text.
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
