/*
 * Stores three date strings under fixed keys in one private preferences file, each with a save
 * method and a read method. The store is a static field that only the constructor sets, so a
 * PreferenceHelper must be built in the process before any static call; MainActivity does this
 * first in onCreate.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved dates. An instance binds the static methods to the app's preferences; a date
 * never saved reads as "", which DateUtil counts as long ago.
 */
public class PreferenceHelper {
    private static final String LATEST_NEWS_TIME = "latest_news_time";
    private static final String NEWS_DATE = "news_date";
    private static final String NOTIFICATION_DATE = "notification_date";
    private static SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
    }

    // The time of the last fetch of the latest news.
    public static String getLastViewedDate() {
        return preferences.getString(LATEST_NEWS_TIME, "");
    }

    public static void saveLatestNewsTime(String time) {
        // apply writes to disk in the background, but a read right after it already returns the
        // new value from memory.
        preferences.edit().putString(LATEST_NEWS_TIME, time).apply();
    }

    // The date of the last check of the newspaper links.
    public static String getSavedDate() {
        return preferences.getString(NEWS_DATE, "");
    }

    public static void saveNewsDate(String date) {
        preferences.edit().putString(NEWS_DATE, date).apply();
    }

    // The date the app was last opened, which the reminder counts from.
    public static String getNotificationDate() {
        return preferences.getString(NOTIFICATION_DATE, "");
    }

    public static void saveNotificationDate(String date) {
        preferences.edit().putString(NOTIFICATION_DATE, date).apply();
    }
}
