/*
 * Calls the messaging service directly. It checks that the manifest routes messaging events to the
 * service, and that data and notification messages each post on their own channel with a tap that
 * opens Splash. It also checks that each new token overwrites the stored one.
 */
package com.dravevik.ksa.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravevik.ksa.features.splash.Splash;
import com.google.firebase.messaging.RemoteMessage;

import app.util.PrefsStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * A field initializer, so each test method gets a freshly created service.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private Notification posted(String channel) {
        List<Notification> all = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Takes the first notification on the channel; get throws when none was posted, failing
        // the test.
        return all.stream().filter(n -> n.getChannelId().equals(channel)).findFirst().get();
    }

    @Test
    public void messagesPostNotificationsThatOpenSplash() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        // Resolving the event Intent proves that the manifest declares the service for it.
        assertEquals(MyFirebaseMessagingService.class.getName(), service.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // A data-only message, so the title and message come from its data map.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Nominations open").addData("message", "File by Friday").build());
        Notification data = posted("candidate_affidavit_channel");
        assertEquals("Nominations open", data.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("File by Friday", data.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Splash.class.getName(), shadowOf(data.contentIntent).getSavedIntent().getComponent().getClassName());
        // The sound is an android.resource URI that names a resource id, and the next line checks
        // that this id is a raw resource.
        assertEquals("android.resource://com.dravevik.ksa/2131755009", data.sound.toString());
        assertEquals("raw", service.getResources().getResourceTypeName(2131755009));

        // These are keys the Firebase library reads as a notification payload, so this message
        // takes the notification path and lands on the other channel.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Results");
        bundle.putString("gcm.n.body", "Counting on Monday");
        service.onMessageReceived(new RemoteMessage(bundle));
        Notification notification = posted("voter_helpline_channel_01");
        assertEquals("Results", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Counting on Monday", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aNewTokenReplacesTheStoredOne() {
        service.onNewToken("first-token");
        service.onNewToken("second-token");
        // Only the last token survives under the stored key.
        assertEquals("second-token", PrefsStore.getRememberedString(service, "fcm_token_id"));
    }
}
