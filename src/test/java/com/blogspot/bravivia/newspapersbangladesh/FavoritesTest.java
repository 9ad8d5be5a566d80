/*
 * Walks the favourites flow through real screens. It marks news in the gallery pager, sees them in
 * the favourites grid, opens one there, unmarks it and finds the grid one item shorter on the next
 * visit. A second test closes the favourites screen while its load is still queued.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.data.AppState;
import data.model.NewsItem;

public class FavoritesTest extends AppTestBase {

    /**
     * The pager's current page index picks the item from the adapter's own list.
     */
    private static NewsItem currentItem(Activity pagerActivity) {
        ViewPager pager = (ViewPager) pagerActivity.findViewById(R.id.pager);
        return ((NewsPageAdapter) pager.getAdapter()).news.get(pager.getCurrentItem());
    }

    // The current page's check box, which carries its item as tag.
    private static CheckBox favoriteBox(Activity pagerActivity) {
        // findViewWithTag matches by equals, and NewsItem doesn't override equals, so only the
        // current item's own box matches even when the neighbouring pages are laid out.
        return (CheckBox) pagerActivity.findViewById(R.id.pager).findViewWithTag(currentItem(pagerActivity));
    }

    private static GridView favoritesGrid(ActivityNewsFavorite favorites) {
        return (GridView) favorites.findViewById(R.id.gv_favorite_news);
    }

    @Test
    public void markedNewsAppearInFavoritesAndUnmarkedOnesLeave() {
        useServer(serverAddress());
        MainActivity main = launch().get();

        // Tapping the second news opens the pager there; the user marks it and the one after it.
        shadowOf((GridView) main.findViewById(R.id.list_view)).performItemClick(1);
        ActivityPagerNews newsPager = follow(main, ActivityPagerNews.class).get();
        assertEquals(AppState.galleryItems.get(1).getNewsTitle(), currentItem(newsPager).getNewsTitle());
        favoriteBox(newsPager).performClick();
        ((ViewPager) newsPager.findViewById(R.id.pager)).setCurrentItem(2);
        favoriteBox(newsPager).performClick();

        shadowOf(main).clickMenuItem(R.id.action_favorite_news);
        ActivityNewsFavorite favorites = follow(main, ActivityNewsFavorite.class).get();
        assertEquals(2, favoritesGrid(favorites).getAdapter().getCount());
        assertEquals(View.VISIBLE, ((View) favorites.adView.getParent()).getVisibility());
        // The grid's second title is kept so that the same item can be found in the favourite
        // pager, which reads the favourites in the same order.
        String second = ((NewsItem) favoritesGrid(favorites).getAdapter().getItem(1)).getNewsTitle();

        shadowOf(favoritesGrid(favorites)).performItemClick(1);
        ActivityPagerFavorite favoritePager = follow(favorites, ActivityPagerFavorite.class).get();
        assertEquals(second, currentItem(favoritePager).getNewsTitle());
        assertTrue(favoriteBox(favoritePager).isChecked());
        assertEquals(View.VISIBLE, ((View) favoritePager.adView.getParent()).getVisibility());
        // Unmarking here removes the favourite while the older favourites screen still shows the
        // grid it loaded.
        favoriteBox(favoritePager).performClick();

        // The old favourites screen is closed and a new one opened, so its grid reloads from the
        // database.
        favorites.findViewById(R.id.btn_close).performClick();
        assertTrue(favorites.isFinishing());
        shadowOf(main).clickMenuItem(R.id.action_favorite_news);
        favorites = follow(main, ActivityNewsFavorite.class).get();
        assertEquals(1, favoritesGrid(favorites).getAdapter().getCount());
        // The favourite that remains is not the one unmarked in the favourite pager.
        assertFalse(second.equals(((NewsItem) favoritesGrid(favorites).getAdapter().getItem(0)).getNewsTitle()));
    }

    @Test
    public void closingFavoritesWhileTheyLoadTakesTheDialogAway() {
        MainActivity main = launch().get();
        shadowOf(main).clickMenuItem(R.id.action_favorite_news);
        // Built directly, without settle, so the load task still waits on the paused executor and
        // its dialog is up.
        ActivityController<ActivityNewsFavorite> favorites = Robolectric.buildActivity(ActivityNewsFavorite.class, shadowOf(main).getNextStartedActivity()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Destroying the screen must take the dialog down. settle then lets the queued load run
        // after the screen is gone.
        favorites.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        settle();
    }
}
