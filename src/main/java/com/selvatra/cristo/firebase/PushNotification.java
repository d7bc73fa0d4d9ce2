/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * passes each message to sendMyNotification. That method acts only when the stored isLogin flag is
 * true and the message carries a notification payload, so data-only messages and logged-out users
 * produce nothing. Each notification gets an id built from the current time, opens HomeActivity
 * with the showmessage action when tapped, and joins one shared group.
 */
package com.selvatra.cristo.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class PushNotification extends FirebaseMessagingService {

    private PendingIntent pendingIntent;
    /**
     * This channel id is used both to create the channel on Android 8.0 and later and to build
     * each notification. The two must match, or those versions do not show the notification.
     */
    private static String NOTIFICATION_CHANNEL_ID = "1";
    private static String NOTIFICATION_CHANNEL_NAME = "CHANNEL_NAME";

    private int uniqueId = 0;

    static final String GROUP_KEY_EMAILS = "group_key_emails";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        sendMyNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * Packs day of month, hour, minute and second into an int. On the 5th at 14:03:09 the text
     * 05140309 parses to 5140309. The largest possible value, 31235959, fits in an int. Two
     * messages in the same second get the same id, so the later one replaces the earlier
     * notification.
     */
    public int createID() {
        // for unique id number creation
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(now));
    }

    private void sendMyNotification(RemoteMessage remoteMessage) {

        uniqueId = createID();

        long when = System.currentTimeMillis();

        if (ApplicationSettings.read("isLogin", false)) {

            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setAction("showmessage");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The fixed request code 101 and identical intent make every notification share one
            // PendingIntent. CLEAR_TOP with SINGLE_TOP hands the intent to an existing
            // HomeActivity, clearing activities above it, instead of starting another instance.
            pendingIntent = PendingIntent.getActivity(this, 101, intent, PendingIntent.FLAG_IMMUTABLE);


            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            if (!Objects.equals(null, remoteMessage.getNotification())) {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    // Creating a channel that already exists keeps its current importance and user
                    // settings, so this can run on every message.
                    NotificationChannel mBuilder = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                    notificationManager.createNotificationChannel(mBuilder);
                }

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                mBuilder.setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(when)
                        .setSmallIcon(R.drawable.ic_logo)
                        .setTicker(remoteMessage.getNotification().getTitle())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(pendingIntent)
                        .setGroup(GROUP_KEY_EMAILS)
                        .setVibrate(new long[]{1000, 1000})
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody());

                notificationManager.notify(uniqueId, mBuilder.build());

            }
        }

    }
}
