package com.blogspot.bravivia.newspapersbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.data.AppState;
import app.data.PreferenceHelper;
import app.util.DateUtil;
import data.model.NewsItem;

public class NewsTabTest extends AppTestBase {

    private static List<String> titles(MainActivity main) {
        ListAdapter adapter = ((GridView) main.findViewById(R.id.list_view)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((NewsItem) adapter.getItem(i)).getNewsTitle());
        }
        return titles;
    }

    @Test
    public void showsStoredNewsNewestFirstWithoutFetchingWhenNotDue() {
        useServer(serverAddress());
        ActivityController<SplashScreen> splash = startSplash();
        NewsDatabaseHelper dataSource = new NewsDatabaseHelper(app);
        dataSource.saveNews("1", "Daily Morning", "1", "Older stored news", "", "", "", "2026-01-01 10:00:00");
        dataSource.saveNews("2", "Daily Morning", "1", "Newer stored news", "", "", "", "2026-01-02 10:00:00");
        new PreferenceHelper(app);
        PreferenceHelper.saveLatestNewsTime(DateUtil.currentTimestamp());

        MainActivity main = openMain(splash).get();

        assertEquals(2, titles(main).size());
        assertEquals("Newer stored news", titles(main).get(0));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dueFetchStoresServerNewsWithoutDuplicateTitles() {
        useServer(serverAddress());
        MainActivity main = launch().get();

        // The server has four news, two of them under one title.
        assertEquals(3, titles(main).size());
        assertEquals("River port reopens after floods", titles(main).get(0));
        assertEquals(3, new HashSet<>(titles(main)).size());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertEquals(0, DateUtil.daysSince(PreferenceHelper.getLastViewedDate()));
    }

    @Test
    public void turningTheScreenDuringTheFirstFetchFetchesAgainOnTheNewScreen() {
        useServer(serverAddress());
        ActivityController<MainActivity> main = startMain(startSplash());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        main.recreate();
        assertFalse(first.isShowing());
        settle();
        assertEquals(3, titles(main.get()).size());
        assertEquals(DateUtil.today(), PreferenceHelper.getSavedDate());
    }

    @Test
    public void slowServerKeepsTheSavedTimeAndSaysSo() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            useServer("http://127.0.0.1:" + silent.getLocalPort());
            launch();
        }
        assertEquals("Internet connection too slow", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceHelper.getLastViewedDate());
        assertFalse(AppState.connectionSlow);
    }

    @Test
    public void menuItemsOpenTheirScreensAndIntents() {
        MainActivity main = launch().get();

        shadowOf(main).clickMenuItem(R.id.action_Help);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        shadowOf(main).clickMenuItem(R.id.action_favorite_news);
        assertEquals(ActivityNewsFavorite.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        assertEquals("market://search?q=pub:SampleDev", shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsPreferences.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
