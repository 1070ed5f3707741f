/*
 * Turns incoming push messages into system notifications that open something when tapped.
 * onMessageReceived picks title, message, imageUrl, actionType and targetId from the data payload,
 * falling back to the notification payload and then to defaults. It passes them to
 * sendNotification, which chooses the tap intent, may download a large picture through
 * getBitmapFromUrl, ensures the channel exists and posts the notification. onNewToken runs
 * PushMessaging.initialize again.
 */
package com.quavelio.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavelio.R;
import com.quavelio.home.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiaMessagingService extends FirebaseMessagingService {
    public static final int $stable = 8;

    /**
     * Returns null on any exception, such as a malformed URL, a failed connection or a failed
     * read. decodeStream can also give null when the bytes are not an image. try-with-resources
     * closes the stream and the finally block disconnects.
     */
    private final Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URLConnection connection = new URL(imageUrl).openConnection();
            connection.getClass();
            // A URL that is not HTTP or HTTPS gives a connection that fails this cast. The
            // ClassCastException is caught below and null is returned.
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            try {
                httpConnection.setDoInput(true);
                httpConnection.connect();
                try (InputStream inputStream = httpConnection.getInputStream()) {
                    return BitmapFactory.decodeStream(inputStream);
                }
            } finally {
                httpConnection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private final void sendNotification(String title, String message, String imageUrl, String actionType, String targetId) {
        Intent intent;
        // A view intent is used only for OPEN_URL with a non-blank targetId. Any other action
        // type, and OPEN_URL with a blank target, fall through to SplashActivity.
        if (Intrinsics.areEqual(actionType, "OPEN_URL") && !StringsKt.isBlank(targetId)) {
            // targetId is parsed as a URI and opened by whichever app handles ACTION_VIEW for it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(this, SplashActivity.class);
            // If SplashActivity is already in the task, the activities above it are cleared and
            // the existing instance receives this intent instead of a new one being created. The
            // action and target travel as extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("actionType", actionType);
            intent.putExtra("targetId", targetId);
        }
        // The request code is the current time cut to an int, so each notification gets its own
        // PendingIntent and keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "general_notifications");
        builder.setSmallIcon(R.drawable.ic_logo_circle);
        builder.setContentTitle(title);
        builder.setContentText(message);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        // Auto-cancel makes a tap dismiss the notification. The priority applies on devices
        // without channels.
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);
        // A blank URL skips the download. When the download or decoding gives null, the big-text
        // style set above stays in place.
        if (!StringsKt.isBlank(imageUrl)) {
            try {
                Bitmap bitmap = getBitmapFromUrl(imageUrl);
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                    // The picture holds the downloaded image.
                    bigPicture.bigPicture(bitmap);
                    bigPicture.setBigContentTitle(title);
                    bigPicture.setSummaryText(message);
                    // Replaces the big-text style, so the message then shows as the summary under
                    // the picture.
                    builder.setStyle(bigPicture);
                }
            } catch (Exception e) {
            }
        }
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Channels exist only from API 26 (O) on. Older devices rely on the priority set on the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the builder's channel id, and creating an existing channel again
            // leaves it unchanged.
            NotificationChannel channel = new NotificationChannel("general_notifications", "General Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The notification id is also derived from the current time, so each message posts a
        // separate notification instead of replacing the last one.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getClass();
        // The title comes from the data payload first, then from the notification payload, and
        // otherwise defaults to "Lia TV".
        String title = remoteMessage.getData().get("title");
        if (title == null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String notificationTitle = null;
            if (notification != null) {
                notificationTitle = notification.getTitle();
            }
            title = notificationTitle != null ? notificationTitle : "Lia TV";
        }
        // The message falls back to the notification body and then to an empty string, so
        // sendNotification never receives null.
        String message = remoteMessage.getData().get("message");
        if (message == null) {
            RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
            String body = null;
            if (messageNotification != null) {
                body = messageNotification.getBody();
            }
            message = body;
            if (message == null) {
                message = "";
            }
        }
        // The image URL falls back to the notification's image URI as a string, and then to "",
        // which makes sendNotification skip the download.
        String imageUrl = remoteMessage.getData().get("imageUrl");
        if (imageUrl == null) {
            RemoteMessage.Notification imageNotification = remoteMessage.getNotification();
            Uri uri = null;
            if (imageNotification != null) {
                uri = imageNotification.getImageUrl();
            }
            if (uri != null) {
                imageUrl = uri.toString();
            }
            imageUrl = imageUrl != null ? imageUrl : "";
        }
        String actionType = remoteMessage.getData().get("actionType");
        if (actionType == null) {
            // With no action type given, the default sends the tap to SplashActivity.
            actionType = "OPEN_APP";
        }
        String targetId = remoteMessage.getData().get("targetId");
        if (targetId == null) {
            targetId = "";
        }
        sendNotification(title, message, imageUrl, actionType, targetId);
    }

    @Override
    public void onNewToken(String token) {
        token.getClass();
        // The token is only null-checked here and is not stored. The call reruns the Play services
        // check and the topic subscription.
        PushMessaging.INSTANCE.initialize(this);
    }
}
