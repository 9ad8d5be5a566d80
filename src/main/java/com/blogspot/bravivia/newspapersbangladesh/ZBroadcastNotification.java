/*
 * Posts a reminder notification when the device is online and the notification date is far enough
 * away. Tapping the notification opens the splash screen.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.PreferenceHelper;
import app.net.NetworkUtil;
import app.util.DateUtil;

public class ZBroadcastNotification extends BroadcastReceiver {
    /**
     * Set at the start of each onReceive so that showNotification can use it.
     */
    private Context context;

    private void showNotification(String smallText, String text, Class cls) {
        // The notification clears itself when tapped, because auto-cancel is on.
        Notification.Builder notificationBuilder = new Notification.Builder(this.context).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setContentTitle(smallText).setContentText(text);
        Intent notificationIntent = new Intent(this.context, cls);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
        // The back stack comes from the parent chain the manifest declares for MainActivity, with
        // the splash intent on top.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        // FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces its extras.
        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Nothing is posted while offline.
        if (NetworkUtil.isOnline(this.context)) {
            new PreferenceHelper(this.context);
            // The difference is not made absolute here, unlike in the date checks. So only a
            // result of 10 or more posts, and a negative one never does.
            if (DateUtil.dayDifference(PreferenceHelper.getNotificationDate()) > 9) {
                // The fixed id 0 means each new reminder replaces the previous one.
                showNotification(this.context.getResources().getString(R.string.broadcast_title1), this.context.getResources().getString(R.string.broadcast_title2), SplashScreen.class);
            }
        }
    }
}
