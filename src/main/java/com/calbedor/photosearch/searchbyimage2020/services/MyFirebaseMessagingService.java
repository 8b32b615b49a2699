/*
 * Turns incoming Firebase Cloud Messaging notification payloads into local system notifications,
 * and passes each new registration token to FcmTokenReporter. onMessageReceived fills in default
 * text for a missing title or body and hands both to showNotification, which registers the channel
 * and then posts the notification.
 */
package com.calbedor.photosearch.searchbyimage2020.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.galtano.bqsdk.notification.FcmTokenReporter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final void showNotification(String title, String body) {
        // Create the notification channel
        String channelId = "1234";
        String channelName = "Information";

        // The builder below must use this same channel ID; on Android 8.0 and later, a
        // notification posted to a channel that was never created is not shown.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Update new information");

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri);


        // Show the notification
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs on every call; creating a channel whose ID already exists does not add a second
        // one.
        notificationManager.createNotificationChannel(channel);

        // Reusing one fixed ID means each new message replaces the previous notification instead
        // of stacking beside it.
        int notificationId = 1234;
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Data-only messages carry no notification payload, so they post nothing here.
        if (message.getNotification() != null) {
            String title = message.getNotification().getTitle();
            if(title == null) {
                title = "Notification";
            }

            String body = message.getNotification().getBody();
            if(body == null) {
                body = "A new message";
            }

            showNotification(title, body);
        }
    }

    @Override
    public void onNewToken(String token) {
        // This method is called when a new token is generated.
        Log.d("MyFirebaseMsgService", "onNewToken: " + token);
        FcmTokenReporter.report(this, token);
    }
}
