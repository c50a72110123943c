/*
 * Receives Firebase Cloud Messaging messages and turns each one that has a notification payload
 * into a system notification with a custom layout. onMessageReceived sets the shared
 * Constants.NOTIFICATION_BADGE flag and passes the payload's body and title to RunNotification.
 * RunNotification fills the item_noti layout, creates a high-importance channel on Android O and
 * later, and posts under a fixed id, so a new message replaces the one already showing.
 * showNotification is a separate public path that builds a plain big-text notification instead.
 * The static fields hold the last manager, layout and notification between messages.
 */
package com.miratia.ffExchange.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.fragments.AlertsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("Registered")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationCompat.Builder mBuilder;
    private static NotificationManager notificationManager;

    private static Notification notification;
    private static RemoteViews contentView;

    /**
     * A data-only message makes getNotification() return null, and the resulting exception is
     * caught and logged, so no notification appears even though the badge flag is already set by
     * then.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            Log.e("JSON_OBJECT", "Working");

            FirebaseMessaging.getInstance().deliveryMetricsExportToBigQueryEnabled();
            FirebaseMessaging.getInstance().isAutoInitEnabled();

            // The flag is set before the notification is built, so code that reads it sees it even
            // when building fails.
            Constants.NOTIFICATION_BADGE = true;

            RunNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());

        } catch (Exception e) {
            Log.e("JSON_OBJECT", e.getMessage());
        }
    }


    private void RunNotification(String msg, String title) {
        // notify() with an id already in use replaces that notification rather than adding a
        // second one.
        int NotificationID = 1005;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder starts on channel notify_001, is moved to the string-resource channel below
        // and, on O and later, back to notify_001 before build; the last setChannelId call wins.
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");
        contentView = new RemoteViews(getPackageName(), R.layout.item_noti);
        contentView.setImageViewResource(R.id.big_icon, R.mipmap.ic_launcher);

        // Tapping the title view inside the custom layout opens MainActivity, while a tap anywhere
        // else uses the content intent below, which opens AlertsActivity.
        Intent switchIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingSwitchIntent = PendingIntent.getActivity(this, 1020, switchIntent, 0);


        contentView.setOnClickPendingIntent(R.id.content_title, pendingSwitchIntent);


        Intent notificationIntent = new Intent(this, AlertsActivity.class);
        @SuppressLint("UnspecifiedImmutableFlag") PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, 0);


        // The timestamp is the moment the message reaches the device, in the device locale, for
        // example 09:05 PM.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String currentTime = df.format(new Date());

        contentView.setTextViewText(R.id.content_title, title);
        contentView.setTextViewText(R.id.content_text, msg);
        contentView.setTextViewText(R.id.timestamp, currentTime);

        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);
        mBuilder.setChannelId(getString(R.string.default_notification_channel_id));
        mBuilder.setColorized(true);
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setContentIntent(pi);
        mBuilder.build().flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT;

        // One RemoteViews serves the collapsed, expanded and heads-up layouts, so all three show
        // the same title, text and time.
        mBuilder.setContent(contentView);

        mBuilder.setCustomContentView(contentView);
        mBuilder.setCustomBigContentView(contentView);
        mBuilder.setCustomContentView(contentView);
        mBuilder.setCustomHeadsUpContentView(contentView);

        // Channels exist only on O and later; importance and vibration are fixed when a channel is
        // first created, so repeat calls with the same id do not change them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notify_001";
            NotificationChannel channel = new NotificationChannel(channelId,
                    "notify_001",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId(channelId);
        }

        notification = mBuilder.build();

        notificationManager.notify(NotificationID, notification);

    }


    /**
     * Builds a standard title-and-text notification with the default sound and BigTextStyle so
     * long messages expand; it opens AlertsActivity, cancels itself on tap and posts under id 100,
     * apart from RunNotification's id.
     */
    public void showNotification(String message, String title) {
        Intent intent = new Intent(this, AlertsActivity.class);
        @SuppressLint("UnspecifiedImmutableFlag") PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification bigTextNotification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(getString(R.string.default_notification_channel_id)).setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(100, bigTextNotification);
        // On O and later, a separate default-importance channel with red lights is created here,
        // after the notify call above has already posted the notification on the string-resource
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = "Star Matka";// The id of the channel.

            CharSequence name = "Star Matka";// The user-visible name of the channel.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mNotifyManager.createNotificationChannel(mChannel);
        } else {
            // Below O there are no channels; this posts again with id 100, so it replaces the
            // notification posted above instead of adding another.
            NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.notify(100, bigTextNotification);
        }
    }
}
