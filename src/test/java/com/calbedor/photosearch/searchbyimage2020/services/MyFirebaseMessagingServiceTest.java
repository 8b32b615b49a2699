/*
 * Tests push handling in the messaging service. Messages are built from a raw Bundle, so the
 * notification flag, title and body can each be set or left out. The first test checks that only a
 * notification message posts notification 1234 on channel 1234, with a default text when the body
 * is missing. The second starts the settings server on port 8764, checks the token report's JSON,
 * and checks that a repeated token is not sent again.
 */
package com.calbedor.photosearch.searchbyimage2020.services;

import static com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoSearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.galtano.bqsdk.share.SharePreferenceManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.SettingServer;

/** A push message with a notification payload shows a notification; data-only shows none; a new token is reported once. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static RemoteMessage message(boolean notification, String title, String body) {
        Bundle b = new Bundle();
        // The notification parameter sets this flag; without it, the same title and body travel as
        // a data-only message.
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
        // No body was given, so the text is the service's fallback, "A new message".
        assertEquals("A new message", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1234", shown.getChannelId());
    }

    @Test
    public void aNewTokenIsReportedOnce() throws Exception {
        HttpServer server = SettingServer.start(8764);
        try {
            MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            service.onNewToken("token-1");
            // await polls until the server has recorded a token report, whose body is JSON with
            // token, packageName and userId.
            String sent = await(() -> SettingServer.fcmTokens.isEmpty() ? null : SettingServer.fcmTokens.get(0));
            JsonObject body = JsonParser.parseString(sent).getAsJsonObject();
            assertEquals("token-1", body.get("token").getAsString());
            assertEquals(service.getPackageName(), body.get("packageName").getAsString());
            assertEquals(SharePreferenceManager.getInstance(service).getUserId(), body.get("userId").getAsString());
            service.onNewToken("token-1");
            // The wait and idle give a second report time to arrive, so a count of 1 shows the
            // same token was not sent again.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertEquals(1, SettingServer.fcmTokens.size());
        } finally {
            // The server is stopped even on failure, so port 8764 is free for later tests.
            server.stop(0);
        }
    }
}
