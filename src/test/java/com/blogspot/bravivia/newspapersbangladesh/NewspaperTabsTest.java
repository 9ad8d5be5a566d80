package com.blogspot.bravivia.newspapersbangladesh;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.PreferenceHelper;
import app.util.DateUtil;
import data.model.PaperLink;

public class NewspaperTabsTest extends AppTestBase {

    private static GridView grid(MainActivity main, int page) {
        return (GridView) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.gv_all_newspapers);
    }

    private static List<String> names(MainActivity main, int page) {
        ListAdapter adapter = grid(main, page).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((PaperLink) adapter.getItem(i)).getName());
        }
        return names;
    }

    private void showTab(MainActivity main, int page) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page);
        settle();
    }

    private Intent tapLink(MainActivity main, int page, int position) {
        shadowOf(grid(main, page)).performItemClick(position);
        return shadowOf(main).getNextStartedActivity();
    }

    // "add new" on the shown tab, a tap on the link at position, and back to the tabs.
    private void chooseLink(ActivityController<MainActivity> main, int position) {
        shadowOf(main.get()).clickMenuItem(R.id.action_add_new);
        ActivitySelectFavorite select = follow(main.get(), ActivitySelectFavorite.class).get();
        shadowOf(select.getListView()).performItemClick(position);
        select.finish();
        main.pause().resume();
        settle();
    }

    @Test
    public void linksFetchedOnFirstStartShowInBothTabsAndOpenTheRightViewer() {
        useServer(serverAddress());
        launch().pause().stop().destroy();
        assertEquals(DateUtil.today(), PreferenceHelper.getSavedDate());

        MainActivity main = launch().get();
        showTab(main, 1);
        assertEquals(asList("Daily Morning", "Evening Post"), names(main, 1));
        Intent daily = tapLink(main, 1, 0);
        assertEquals(NewspaperViewType1.class.getName(), daily.getComponent().getClassName());
        assertEquals("https://morning.example/", daily.getStringExtra("link_url"));
        // Evening Post's selector is "0".
        Intent evening = tapLink(main, 1, 1);
        assertEquals(NewspaperViewType2.class.getName(), evening.getComponent().getClassName());
        assertEquals("Evening Post", evening.getStringExtra("link_name"));

        showTab(main, 2);
        assertEquals(asList("Board Results"), names(main, 2));
        assertEquals(NewspaperViewType1.class.getName(), tapLink(main, 2, 0).getComponent().getClassName());
    }

    @Test
    public void linksAreNotFetchedAgainWithinFifteenDays() {
        useServer(serverAddress());
        new PreferenceHelper(app);
        String tenDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 10 * 24 * 3600 * 1000L));
        PreferenceHelper.saveNewsDate(tenDaysAgo);

        MainActivity main = launch().get();
        showTab(main, 2);
        assertEquals(asList(), names(main, 2));
        assertEquals(tenDaysAgo, PreferenceHelper.getSavedDate());
    }

    @Test
    public void chosenLinksJoinTheirTabAndLeaveWhenChosenAgain() {
        useServer(serverAddress());
        ActivityController<MainActivity> main = launch();
        showTab(main.get(), 1);

        chooseLink(main, 2);
        assertEquals(asList("Daily Morning", "Evening Post", "Weekly Review"), names(main.get(), 1));
        chooseLink(main, 2);
        assertEquals(asList("Daily Morning", "Evening Post"), names(main.get(), 1));

        showTab(main.get(), 2);
        chooseLink(main, 1);
        assertEquals(asList("Board Results", "Rail Timetable"), names(main.get(), 2));
    }
}
