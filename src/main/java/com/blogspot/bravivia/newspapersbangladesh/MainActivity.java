/*
 * Records today as the last opening, then fills the tab pager and schedules the reminder alarm.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import app.data.PreferenceHelper;
import app.util.DateUtil;

/**
 * The three tabs. Opening it restarts the reminder's count, and a daily alarm sends the reminder
 * broadcast to ZBroadcastNotification.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Binds PreferenceHelper's static store before the save below uses it.
        new PreferenceHelper(this);
        PreferenceHelper.saveNotificationDate(DateUtil.today());
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        // The request code and target are the same on every start, so FLAG_UPDATE_CURRENT yields a
        // matching PendingIntent and setRepeating replaces the earlier alarm instead of adding
        // another. RTC does not wake a sleeping device.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, ZBroadcastNotification.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
    }
}
