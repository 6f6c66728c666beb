/*
 * Runs the VPN as a foreground service whose ongoing notification shows the connection state and,
 * once connected, live upload and download totals. An ACTION_START intent starts a background
 * poller that calls updateTrafficStats once a second and registers an interface callback, then
 * hands off to BaseVpnService; ACTION_STOP tears the service down. BaseVpnService's hooks tie it
 * together: onStateChanged builds or updates the notification and re-promotes the service to the
 * foreground, and onVpnStarted and onVpnStopped add and remove the traffic listener. The static
 * isConnected flag, set by getStateText, decides whether traffic updates reach the notification.
 */
package com.belnono.tunnel.service;

import strings.StringDecoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

import app.config.NetworkUtils;
import app.config.TrafficCounter;

import app.core.CallbackRegistry;
import app.core.StatsHistory;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import app.vpn.BaseVpnService;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

import java.util.List;

public class VPNService extends BaseVpnService {
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    public static final String ACTION_START = StringDecoder.decode("", "");
    public static final String ACTION_STOP = StringDecoder.decode("", "");
    /**
     * Milliseconds since boot of the last state-text change made to an existing notification;
     * static, so every instance shares it.
     */
    public static long lastNotifyTime = 0;
    /**
     * Written only by getStateText: true after a CONNECTED state and false after any other; it
     * gates both the traffic listener and the disconnect branch of the interface callback.
     */
    public static boolean isConnected = false;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    /**
     * Rewrites the notification text as upload total then download total, and only while a builder
     * exists, NotificationHelper is active and the state is CONNECTED; the post uses an id hashed
     * from a decoded string, not CHANNEL_ID.hashCode().
     */
    public NotificationHelper.TrafficListener trafficListener = (bytesIn, bytesOut, deltaIn, deltaOut) -> {
        if (notificationBuilder != null && NotificationHelper.isActive() && isConnected) {
            notificationBuilder.setContentText(String.format(StringDecoder.decode("", ""), NetworkUtils.formatBytes(bytesOut), NetworkUtils.formatBytes(bytesIn)));
            notificationManager.notify(StringDecoder.decode("", "").hashCode(), notificationBuilder.build());

        }
    };
    public Thread pollThread;

    @Override
    public void onVpnStopped() {
        notificationManager.cancelAll();
        notificationBuilder = null;
        synchronized (NotificationHelper.class) {
            NotificationHelper.trafficListeners.remove(trafficListener);
        }
    }

    /**
     * Classifies the active network, appends the current byte totals to the shared history and is
     * called both by the poller each second and by the interface callback.
     */
    public void updateTrafficStats() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getApplicationContext().getSystemService(StringDecoder.decode("", ""))).getActiveNetworkInfo();
        // Wi-Fi gives 1, mobile gives 2, and no active network or any other type stays 0, which
        // selects the default label below.
        int netType = 0;
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                netType = 2;

            }
        }

        String networkLabel = null;

        switch (netType) {
            case 1: {
                networkLabel = StringDecoder.decode("", "");
                break;
            }
            case 2: {
                networkLabel = StringDecoder.decode("", "");
                break;
            }
            default: {
                networkLabel = StringDecoder.decode("", "");
                break;

            }

        }
        // Index 0 holds total bytes sent and index 1 total bytes received.
        List<Long> speedData = TrafficCounter.getTotalBytes();
        Long upload = speedData.get(0);
        Long download = speedData.get(1);
        try {
            // Dropping the oldest entry before appending keeps each history list at its initial
            // length, so it acts as a sliding window of recent totals.
            if (StatsHistory.initialized) {
                StatsHistory.uploadHistory.remove(0);
                StatsHistory.downloadHistory.remove(0);
                StatsHistory.uploadHistory.add(upload);
                StatsHistory.downloadHistory.add(download);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (networkLabel.equals(StringDecoder.decode("", ""))) {
            return;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can redeliver a null intent when it restarts a sticky service; nothing is
        // started then.
        if (intent == null) return START_STICKY;
        String action = intent.getAction();
        if (action.equals(ACTION_START)) {
            // Interrupting the previous poller before starting a new one means a repeated
            // ACTION_START leaves a single poller running.
            if (pollThread != null) {
                pollThread.interrupt();
            }
            pollThread = new Thread(new StatsPoller(startId));
            pollThread.start();
            if (!StatsHistory.initialized) {
                StatsHistory.init();
            }
            // A null interface name while connected reports DISCONNECTED; a non-null name triggers
            // an immediate stats update outside the one-second cycle.
            CallbackRegistry.callback = interfaceName -> {
                if (interfaceName == null && isConnected) {
                    NotificationHelper.updateState("", "", 0, NotificationType.DISCONNECTED);

                } else if (interfaceName != null) {
                    updateTrafficStats();
                }
            };
            // Only the start path reaches BaseVpnService's onStartCommand, and its return value is
            // passed back to the system.
            return super.onStartCommand(intent, flags, startId);
        }
        if (action.equals(ACTION_STOP)) {
            // Leaving the foreground with true also removes the notification before the service
            // stops itself.
            stopForeground(true);
            stopSelf();
            super.onDestroy();
        }
        return START_STICKY;
    }

    @Override
    public void onVpnStarted() {
        NotificationHelper.addTrafficListener(trafficListener);
    }

    @Override
    public void onStateChanged(NotificationType type, Intent intent) {
        if (notificationBuilder != null) {
            notificationBuilder.setContentText(getStateText(type));
            lastNotifyTime = SystemClock.elapsedRealtime();

        } else {
            notificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.az))
                    .setContentText(getStateText(type))
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setLocalOnly(true)
                    .setCategory(StringDecoder.decode("", ""))
                    .setUsesChronometer(true);
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addCategory(StringDecoder.decode("", ""));
            mainIntent.setAction(StringDecoder.decode("", ""));
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Android 12 (S) and later require a mutability flag on a PendingIntent, so
            // FLAG_IMMUTABLE is added there only.
            PendingIntent mainPendingIntent = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(mainPendingIntent);
            // Android 8 (O) and later need a notification channel; IMPORTANCE_LOW keeps the
            // ongoing notification silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel chan = new NotificationChannel(CHANNEL_ID, this.getClass().getName(), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(chan);
                notificationBuilder.setChannelId(CHANNEL_ID);
            }
        }

        // Android 13 (TIRAMISU) and later use the overload that declares a foreground service
        // type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build());
        else startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) this.getSystemService(CHANNEL_ID);
    }

    @Override
    public void onDestroy() {
        if (pollThread != null) {
            pollThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Maps CONNECTED to R.string.da, DISCONNECTED to R.string.ed and every other state to
     * R.string.db, and updates isConnected as a side effect.
     */
    public final String getStateText(NotificationType state) {
        int id;
        if (state != NotificationType.CONNECTED) {
            id = state != NotificationType.DISCONNECTED ? R.string.db : R.string.ed;
            isConnected = false;
        } else {
            id = R.string.da;
            isConnected = true;
        }

        return getString(id);
    }

    public class StatsPoller implements Runnable {

        @Override
        public void run() {
            // Each pass refreshes stats and then waits up to 1000 ms on this poller's monitor; an
            // interrupt during the wait ends the thread, which is how onDestroy and a new
            // ACTION_START stop it.
            synchronized (this) {
                while (pollThread.getName() != StringDecoder.decode("", "")) {
                    updateTrafficStats();
                    try {
                        this.wait(1000);

                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        public StatsPoller(int startId) {}
    }

}
