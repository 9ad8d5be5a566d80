/*
 * Runs the real start path, the splash screen and then the main screen after its tasks settle. It
 * checks the copied database's tables and the three tab titles.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;

/**
 * The app's start from its launcher; the README's start command runs it.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void splashCopiesDatabaseAndOpensMainScreenWithThreeIconTabs() {
        useServer(serverAddress());
        MainActivity main = launch().get();

        NewsDatabaseHelper helper = new NewsDatabaseHelper(app);
        SQLiteDatabase database = helper.getReadableDatabase();
        // In LIKE the underscore matches any one character, so the pattern counts every name that
        // starts with "tbl" followed by one more character. With the names ordered, the first one
        // is the one checked.
        Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'tbl_%' ORDER BY name", null);
        assertEquals(3, tables.getCount());
        tables.moveToFirst();
        assertEquals("tbl_favorite_news", tables.getString(0));
        tables.close();
        helper.close();
        // Closing the helper closes the database it handed out, so no connection stays open for
        // the next test.
        assertFalse(database.isOpen());

        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            Spanned title = (Spanned) pager.getAdapter().getPageTitle(i);
            // Each tab title is a Spanned that carries exactly one ImageSpan.
            assertEquals(1, title.getSpans(0, title.length(), ImageSpan.class).length);
        }
    }
}
