/*
 * A started service that moves itself to the foreground with a silent notification on API 26 and
 * above. It can also be bound, through a binder that has no methods. onStartCommand repeats the
 * foreground step on each start and asks the system to restart the service if it is killed.
 */
package com.brinomex.Utill;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class BackgroundService extends Service {
    /**
     * Every client gets the same binder; it has no methods, so binding only ties the client to the
     * service's lifetime.
     */
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder { }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // The system restarts the service after killing it.
        return START_STICKY;
    }

    private void startForegroundNotification() {
        // Below API 26 nothing happens here, and the service stays a plain background service.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder( this, "CHANNEL");
            builder.setSound((Uri) null);
            Notification notification = builder.build();
            // No importance, so the channel shows nothing visible.
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL", "channel1", NotificationManager.IMPORTANCE_NONE);
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The channel is created before startForeground, and id 1 is used on every start, so
            // repeated starts replace one notification.
            startForeground(1, notification);
        }
    }
}
