package com.blogspot.bravivia.newspapersbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;

import app.data.AppState;
import app.data.PreferenceHelper;
import app.net.NewspaperFetcher;

public class SettingsAndReminderTest extends AppTestBase {

    @Test
    public void changedServerAddressIsTheOneTheNextFetchUses() {
        MainActivity main = launch().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsPreferences settings = follow(main, SettingsPreferences.class).get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container);
        EditTextPreference server = (EditTextPreference) fragment.findPreference("news_server");
        assertEquals("http://127.0.0.1:8089", server.getText());

        server.setText(serverAddress());
        settings.findViewById(R.id.btn_close).performClick();
        assertTrue(settings.isFinishing());

        new NewspaperFetcher(app).fetchNews("latest");
        assertEquals(4, new NewsDatabaseHelper(app).loadNewsByCategory(AppState.selectedCategory).size());
    }

    @Test
    public void dailyAlarmPostsTheReminderOnlyWhenOnlineAndTenDaysOld() throws Exception {
        launch();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        PreferenceHelper.saveNotificationDate(LocalDate.now().minusDays(9).toString());
        alarm.operation.send();
        settle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        PreferenceHelper.saveNotificationDate(LocalDate.now().minusDays(10).toString());
        alarm.operation.send();
        settle();
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.broadcast_title1), shadowOf(reminder).getContentTitle());
        Intent[] opens = shadowOf(reminder.contentIntent).getSavedIntents();
        assertEquals(SplashScreen.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        notifications.cancelAll();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        alarm.operation.send();
        settle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
