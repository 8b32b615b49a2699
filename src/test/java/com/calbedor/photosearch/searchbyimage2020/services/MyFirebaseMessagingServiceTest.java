package com.calbedor.photosearch.searchbyimage2020.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 39: a push message with a notification payload shows a notification; data-only shows none. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static RemoteMessage message(boolean notification, String title, String body) {
        Bundle b = new Bundle();
        if (notification) b.putString("gcm.n.e", "1");
        if (title != null) b.putString("gcm.n.title", title);
        if (body != null) b.putString("gcm.n.body", body);
        b.putString("from", "sender");
        return new RemoteMessage(b);
    }

    @Test
    public void notificationMessageIsShown() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).get();
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message(false, "ignored", "data only"));
        assertNull(shadowOf(nm).getNotification(1234));

        service.onMessageReceived(message(true, "New wallpapers", null));
        Notification shown = shadowOf(nm).getNotification(1234);
        assertEquals("New wallpapers", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new message", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1234", shown.getChannelId());
    }
}
