/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications that open the
 * Splash screen when tapped. A data payload is read for its title and message keys and shown by
 * showNotification, and a notification payload is shown by showNotificationFromBody, so a message
 * carrying both posts two notifications. Both methods share the same look, sound and vibration,
 * and on Android 8.0 and later each creates its channel before posting. Refreshed registration
 * tokens are saved to preferences for other code to read.
 */
package com.dravevik.ksa.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.dravevik.ksa.R;
import com.dravevik.ksa.features.splash.Splash;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.util.PrefsStore;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Any non-empty data map is handled whatever keys it holds; a missing title or message
        // shows as the text "null".
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            handleDataPayload(remoteMessage);
        }

        // Reached for notification payloads only while the app is in the foreground; in the
        // background the system tray shows them without calling this method.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Intent intent = new Intent(this, Splash.class);
            // If Splash is already in the task, CLEAR_TOP removes the activities above it so it is
            // not stacked twice.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotificationFromBody(intent, remoteMessage.getNotification());
        }
    }

    /**
     * Called when the registration token is refreshed; the token is stored in preferences.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token received");
        // Stored under the key fcm_token_id; readers must use the same key, and each refresh
        // overwrites the previous token.
        PrefsStore.putRememberedString(MyFirebaseMessagingService.this, "fcm_token_id", token);
    }

    /**
     * Exceptions here are printed and drop only this notification; the notification-payload path
     * in onMessageReceived still runs.
     */
    private void handleDataPayload(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        try {
            Intent intent = new Intent(this, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.e("Notification Result", "" + data.toString());
            showNotification(intent, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void showNotification(Intent intent, Map<String, String> map) {
        try {
            // A request code of its own keeps each one-shot intent apart from the other
            // notifications'; Android 12 and later require the mutability flag.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Uri soundUri = Uri
                    .parse("android.resource://" + getPackageName() + "/" + R.raw.bubble_sound);

            // The first value is the wait before vibrating, then on and off times alternate: wait
            // 500 ms, buzz 500, pause 500, buzz 500, pause 500.
            long[] pattern = {500, 500, 500, 500, 500};

            Notification.Builder builder;
            Notification.BigTextStyle bigStyle;
            String message = map.get("message");
            // Casting the millisecond time to int keeps only its low 32 bits and can give a
            // negative id; posts in different milliseconds get different ids, so notifications
            // stack instead of replacing one another.
            int notifId = (int) System.currentTimeMillis();
            // The channel id comes from a string resource, while showNotificationFromBody uses a
            // fixed id; distinct ids make distinct channels, both named after the app.
            String channelID = getString(R.string.default_notification_channel_id);
            // Both branches set the same fields; only Android 8.0 and later take the channel id in
            // the constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(this, channelID);
                builder.setContentTitle("" + map.get("title"));
                builder.setContentText("" + map.get("message"));
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setLargeIcon(icon);
                builder.setAutoCancel(true);
                // On Android 8.0 and later the channel's own settings decide sound, vibration and
                // lights, so these builder values take effect only on older versions.
                builder.setVibrate(pattern);
                builder.setSound(soundUri);
                builder.setLights(Color.BLUE, 1, 1);
                builder.setContentIntent(resultPendingIntent);
                builder.setChannelId(channelID);
                bigStyle = new Notification.BigTextStyle();
                bigStyle.bigText(message);
            } else {
                builder = new Notification.Builder(this);
                builder.setContentTitle("" + map.get("title"));
                builder.setContentText("" + map.get("message"));
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setLargeIcon(icon);
                builder.setAutoCancel(true);
                builder.setVibrate(pattern);
                builder.setSound(soundUri);
                builder.setLights(Color.BLUE, 1, 1);
                builder.setContentIntent(resultPendingIntent);
                bigStyle = new Notification.BigTextStyle();
                bigStyle.bigText(message);
            }
            builder.setStyle(bigStyle);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Build Channel ID
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not change its importance, so
                // IMPORTANCE_HIGH applies only on first creation; the channel must exist before
                // notify, or Android 8.0 and later drop the post.
                CharSequence channelName = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // autoCancel removes the notification once it is tapped.
            notificationManager.notify(notifId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void showNotificationFromBody(Intent intent, RemoteMessage.Notification notification) {
        try {
            // Same one-shot, immutable pending intent with a time-based request code as in
            // showNotification.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Uri soundUri = Uri
                    .parse("android.resource://" + getPackageName() + "/" + R.raw.bubble_sound);

            long[] pattern = {500, 500, 500, 500, 500};

            Notification.Builder builder;
            Notification.BigTextStyle bigStyle;
            // Title and body come from the notification payload; either may be null, which shows
            // as "null" in the title or content text.
            String message = notification.getBody();
            int notifId = (int) System.currentTimeMillis();
            // Fixed channel id, independent of the resource id used by showNotification.
            String channelID = "voter_helpline_channel_01";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(this, channelID);
                builder.setContentTitle("" + notification.getTitle());
                builder.setContentText("" + notification.getBody());
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setLargeIcon(icon);
                builder.setAutoCancel(true);
                builder.setVibrate(pattern);
                builder.setSound(soundUri);
                builder.setLights(Color.BLUE, 1, 1);
                builder.setContentIntent(resultPendingIntent);
                builder.setChannelId(channelID);
                bigStyle = new Notification.BigTextStyle();
                bigStyle.bigText(message);
            } else {
                builder = new Notification.Builder(this);
                builder.setContentTitle("" + notification.getTitle());
                builder.setContentText("" + notification.getBody());
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setLargeIcon(icon);
                builder.setAutoCancel(true);
                builder.setVibrate(pattern);
                builder.setSound(soundUri);
                builder.setLights(Color.BLUE, 1, 1);
                builder.setContentIntent(resultPendingIntent);
                bigStyle = new Notification.BigTextStyle();
                bigStyle.bigText(message);
            }
            builder.setStyle(bigStyle);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Build Channel ID
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence channelName = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Any exception while building or posting is printed and this notification is skipped.
            notificationManager.notify(notifId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
