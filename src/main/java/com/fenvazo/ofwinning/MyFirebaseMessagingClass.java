package com.fenvazo.ofwinning;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import static com.decryptstringmanager.DecryptString.decryptString;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows each incoming message that has a notification payload as a notification that opens
 * TopActivity.
 */
public class MyFirebaseMessagingClass extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data-only message carries no title or text to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(this, TopActivity.class);
        // With request code 0 and no flags, every message reuses the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // NotificationChannel needs API 26. Recreating an existing channel id leaves its
        // importance unchanged.
        NotificationChannel mChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_MAX);

        Notification notification = new Notification.Builder(this)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(decryptString("3f6811d5fc2240058c1430bf59064e3d6f9a09b09920fae7f92511e1e7bbf04c"))
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(decryptString("8053711660dfbd3b3c06873fde5f8d7c"));

        manager.createNotificationChannel(mChannel);

        // The fixed id 1 means each new message replaces the previous notification.
        manager.notify(1, notification);
    }
}
