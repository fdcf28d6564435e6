/*
 * Registers the app's notification channels and hands out preconfigured Notification.Builder
 * objects for client, employee, punch-out, GPS warning, speed and shift notices, which callers
 * then post through notify. Constructing an instance creates all four channels on API 26 and
 * above, so a helper must be created before any of its builders are posted on those devices. Every
 * builder factory branches on the SDK level: API 26+ binds the builder to a channel id, while
 * older levels use the channel-less constructor. The constructor and notify share one lazily
 * fetched NotificationManager through getManager.
 */
package com.brateren.atlantis.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import com.brateren.atlantis.R;

/**
 * Extends ContextWrapper so getString, getApplicationContext and getSystemService resolve against
 * the context passed to the constructor.
 */
public class NotificationHelper extends ContextWrapper {

    /**
     * Each *_CHANNEL_ID is the key the system stores a channel under, and the CHANNEL_* string
     * beside it is the name shown in system settings; changing an id creates a new channel rather
     * than altering the old one.
     */
    public static final String CLIENT_CHANNEL_ID = "com.brateren.atlantis.CLIENT";
    public static final String CHANNEL_CLIENT = "Client";

    public static final String EMP_CHANNEL_ID = "com.brateren.atlantis.EMP";
    public static final String CHANNEL_EMP = "Employee";

    public static final String SHIFT_CHANNEL_ID = "com.brateren.atlantis.SHIFT";
    public static final String CHANNEL_SHIFT = "Shift";

    public static final String PUNCHOUT_ALERT_CHANNEL_ID = "com.brateren.atlantis.PUNCHOUT_ALERT";
    public static final String CHANNEL_PUNCHOUT = "Punchout";

    /**
     * Stays null until getManager first runs; getManager fetches the service again only while this
     * is null.
     */
    public NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        // Channels exist only from API 26, and below that the builders carry sound, vibration and
        // priority themselves. Calling createNotificationChannel with an id that already exists
        // does not change its importance, lights or vibration, so edits to these settings reach
        // only fresh installs or new ids.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CLIENT_CHANNEL_ID, CHANNEL_CLIENT, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.BLUE);
            channel.enableLights(true);
            channel.enableVibration(true);
            // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its
            // content there.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel);

            NotificationChannel channel1 = new NotificationChannel(EMP_CHANNEL_ID, CHANNEL_EMP, NotificationManager.IMPORTANCE_DEFAULT);
            channel1.setLightColor(Color.BLUE);
            channel1.enableLights(true);
            channel1.enableVibration(true);
            channel1.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel1);

            // IMPORTANCE_LOW makes shift notices on API 26+ appear without sound, whatever
            // priority getNotifyShift sets on the builder.
            NotificationChannel channel2 = new NotificationChannel(SHIFT_CHANNEL_ID, CHANNEL_SHIFT, NotificationManager.IMPORTANCE_LOW);
            channel2.setLightColor(Color.BLUE);
            channel2.enableLights(true);
            channel2.enableVibration(true);
            channel2.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel2);

            // Shared by getNotifyPunchout and getNotifyWarrningGps.
            NotificationChannel channel3 = new NotificationChannel(PUNCHOUT_ALERT_CHANNEL_ID, CHANNEL_PUNCHOUT, NotificationManager.IMPORTANCE_DEFAULT);
            channel3.setLightColor(Color.BLUE);
            channel3.enableLights(true);
            channel3.enableVibration(true);
            channel3.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel3);

        }
    }

    /**
     * Returns an unposted builder that the caller hands to notify. The message fills both the
     * collapsed text and the BigTextStyle expanded text, setAutoCancel(true) removes the notice
     * when tapped, and pendingIntent fires on that tap. On API 26+ the client channel, not the
     * builder's setSound, decides the sound.
     */
    public android.app.Notification.Builder getNotifyClient(String message, PendingIntent pendingIntent) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), CLIENT_CHANNEL_ID)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_notify_schedule)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(message))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentText(message)
                    .setContentIntent(pendingIntent);
        } else {
            // Before API 26 the builder's own sound setting applies, so this path plays the
            // default notification sound.
            return new android.app.Notification.Builder(getApplicationContext())
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_notify_schedule)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(message))
                    .setSound(null)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentText(message)
                    .setContentIntent(pendingIntent);
        }
    }

    /**
     * Same shape as getNotifyClient but on the employee channel, and it sets no sound on the
     * builder.
     */
    public android.app.Notification.Builder getNotifyEmp(String messagebody, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), EMP_CHANNEL_ID)
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_notify_schedule)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))

                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);

        } else {
            return new android.app.Notification.Builder(getApplicationContext())
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_notify_schedule)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))

                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        }
    }
    /**
     * Differs from getNotifyEmp only in the small icon.
     */
    public android.app.Notification.Builder getNotifyEmpPush(String messagebody, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), EMP_CHANNEL_ID)
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.trident_icon_transparent)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))

                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);

        } else {
            return new android.app.Notification.Builder(getApplicationContext())
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.trident_icon_transparent)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))

                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        }
    }
    /**
     * Uses the punch-out channel and adds a large icon; BitmapFactory decodes trident_app_icon
     * anew on every call.
     */
    public android.app.Notification.Builder getNotifyPunchout(String messagebody, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), PUNCHOUT_ALERT_CHANNEL_ID)
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_notify_schedule)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.trident_app_icon))
                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        } else {
            return new android.app.Notification.Builder(getApplicationContext())
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_notify_schedule)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.trident_app_icon))
                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        }
    }
    /**
     * Same channel and large icon as getNotifyPunchout, with a warning small icon instead.
     */
    public android.app.Notification.Builder getNotifyWarrningGps(String messagebody, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), PUNCHOUT_ALERT_CHANNEL_ID)
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_warning_24)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.trident_app_icon))
                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        } else {
            return new android.app.Notification.Builder(getApplicationContext())
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_warning_24)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.trident_app_icon))
                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        }
    }
    /**
     * Employee channel like getNotifyEmp; only the small icon differs.
     */
    public android.app.Notification.Builder getNotifyEmpSpeed(String messagebody, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), EMP_CHANNEL_ID)
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_speed_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))

                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);

        } else {
            return new android.app.Notification.Builder(getApplicationContext())
                    .setAutoCancel(true)

                    .setSmallIcon(R.drawable.ic_speed_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new android.app.Notification.BigTextStyle().bigText(messagebody))

                    .setContentText(messagebody)
                    .setContentIntent(pendingIntent);
        }
    }

    /**
     * Builds a persistent shift notice: setOngoing(true) keeps the user from swiping it away and
     * setAutoCancel(false) keeps it after a tap, so it stays until cancelled through the manager
     * with the same id it was posted under.
     */
    public android.app.Notification.Builder getNotifyShift(String title, String contentText, String contentInfo, PendingIntent replyPendingIntent, PendingIntent dismissIntent) {

        // Three API tiers: 26+ binds the shift channel, 21 to 25 use setColor and the two-argument
        // setSound, which both arrived in API 21, and older devices use neither. From API 26 on
        // setPriority is ignored and the channel's IMPORTANCE_LOW governs, so PRIORITY_HIGH in
        // this branch does not raise the notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new android.app.Notification.Builder(getApplicationContext(), SHIFT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_directions_walk_grey_500_18dp)
                    .setContentTitle(title)
                    .setContentText(contentText)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setColor(Color.parseColor("#009688"))
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.trident_app_icon))
                    .setPriority(android.app.Notification.PRIORITY_HIGH)
                    .setContentIntent(replyPendingIntent);
        } else {
            // A null sound, a null vibration pattern and PRIORITY_LOW keep the notice quiet on
            // pre-26 devices, matching the low-importance shift channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return new android.app.Notification.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.ic_directions_walk_grey_500_18dp)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setSound(null, null)
                        .setVibrate(null)
                        .setOngoing(true)
                        .setAutoCancel(false)

                        .setColor(Color.parseColor("#009688"))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.trident_app_icon))
                        .setPriority(android.app.Notification.PRIORITY_LOW)
                        .setContentIntent(replyPendingIntent);
            } else {
                // Pre-21 path: the same quiet setup, using the one-argument setSound and no accent
                // color.
                return new android.app.Notification.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.ic_directions_walk_grey_500_18dp)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setSound(null)
                        .setVibrate(null)
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.trident_app_icon))
                        .setPriority(android.app.Notification.PRIORITY_LOW)
                        .setContentIntent(replyPendingIntent);
            }
        }
    }

    /**
     * Builds the notification at call time and posts it under id; posting again with the same id
     * replaces the visible notice instead of adding a second one.
     */
    public void notify(int id, android.app.Notification.Builder notification) {
        getManager().notify(id, notification.build());

    }

    /**
     * Fetches NOTIFICATION_SERVICE on first use and returns the cached manager afterwards; final
     * so subclasses cannot change how it is obtained.
     */
    public final NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
