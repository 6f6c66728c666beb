/*
 * Runs a WireGuard tunnel through GoBackend inside a foreground service and shows sent and
 * received traffic in its notification. onStartCommand records baseline byte totals, posts the
 * notification, starts a poller that calls updateStats every second and queues TunnelConfigTask on
 * a background executor. updateStats turns the change in totals into deltas for the TrafficMonitor
 * and a sliding history. stopTunnel, also run from onDestroy, brings the tunnel down once per
 * start, as guarded by the static running flag, and removes the notification and the poller.
 */
package com.belnono.tunnel.service;

import strings.StringDecoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import app.config.TrafficCounter;

import app.core.AppPrefs;
import app.core.StatsHistory;
import app.core.TrafficMonitor;

import app.tunnel.control.TunnelConfigTask;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;
import com.wireguard.android.backend.GoBackend;

import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

import java.util.List;

import app.wg.backend.Backend;
import app.wg.backend.Tunnel;

import app.wg.config.Interface;
import app.wg.config.Peer;

public class WGService extends Service {
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    /**
     * True from onStartCommand until the first stopTunnel; static, so it is visible without a
     * service reference.
     */
    public static boolean running = false;
    public static long startTime = 0;
    /**
     * Fixed-name tunnel handle given to the backend when the tunnel is brought down.
     */
    public Tunnel tunnel = new Tunnel() {
        public String getName() {
            return StringDecoder.decode("", "");
        }
    };
    public TrafficMonitor.SpeedTracker trafficMonitor;
    public Backend tunnelBackend;
    public AppPrefs settings;
    public Thread pollThread;
    /**
     * Byte totals from the previous poll, used to turn cumulative counters into per-second deltas.
     */
    public long lastUpload;
    public long lastDownload;
    public Notification.Builder notificationBuilder;
    public NotificationManager notificationManager;
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null redelivered intent leaves the service idle rather than starting the tunnel.
        if (intent == null) return START_STICKY;

        running = true;

        NotificationHelper.updateState(StringDecoder.decode("",""), StringDecoder.decode("",""), R.string.az, NotificationType.CONNECTING);

        startTime = SystemClock.elapsedRealtime();
        // Taking the baseline here means the first delta counts only traffic after this start
        // rather than everything since boot.
        List<Long> totals = TrafficCounter.getTotalBytes();
        lastUpload = totals.get(0);
        lastDownload = totals.get(1);
        if (pollThread != null) {
            pollThread.interrupt();
        }
        pollThread = new Thread(new StatsPoller(startId));
        if (!StatsHistory.initialized) {
            StatsHistory.init();
        }
        // Rebuilt on every start and posted below under CHANNEL_ID.hashCode(), the same id
        // updateStats reuses, so traffic updates replace this notification.
        notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.az))
                .setContentText(getString(R.string.db))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setLocalOnly(true)
                .setCategory(StringDecoder.decode("", ""))
                .setUsesChronometer(true);
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addCategory(StringDecoder.decode("", ""));
        mainIntent.setAction(StringDecoder.decode("", ""));
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 (S) and later require a mutability flag on a PendingIntent, so FLAG_IMMUTABLE
        // is added there only.
        PendingIntent mainPendingIntent = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(mainPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, this.getClass().getName(), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(chan);
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        // The service enters the foreground before the poller and the tunnel task start; Android
        // 13 (TIRAMISU) and later also get a declared service type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build());
        else startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);

        pollThread.start();

        Interface.Builder interfaceBuilder = new Interface.Builder();
        Peer.Builder peerBuilder = new Peer.Builder();
        // tunnelBackend is assigned before the configuration task is queued, so it is set whenever
        // the task runs on the AsyncTask executor.
        tunnelBackend = new GoBackend(this);
        AsyncTask.execute(new TunnelConfigTask(this, peerBuilder, interfaceBuilder));

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopTunnel();
        super.onDestroy();
    }

    /**
     * Example: a previous upload total of 3000 and a current total of 5000 add 2000 to sent, then
     * 5000 becomes the new baseline. Any exception, including one from a missing monitor, is
     * swallowed so the poller keeps running.
     */
    public void updateStats() {
        try {
            List<Long> speedData = TrafficCounter.getTotalBytes();
            Long upload = speedData.get(0);
            Long download = speedData.get(1);
            trafficMonitor.addSent(upload - lastUpload);
            trafficMonitor.addReceived(download - lastDownload);
            lastUpload = upload;
            lastDownload = download;

            recordTraffic(upload, download);

            if (notificationBuilder != null && NotificationHelper.isActive()) {

                // Received bytes are shown before sent bytes, each formatted by the traffic
                // monitor.
                notificationBuilder.setContentText(
                        String.format(StringDecoder.decode("",""),
                                trafficMonitor.formatBytes(trafficMonitor.getReceived(), false),
                                trafficMonitor.formatBytes(trafficMonitor.getSent(), false)));
                notificationManager.notify(CHANNEL_ID.hashCode(),
                        notificationBuilder.build());
            }
        } catch (Exception ignored) {}
    }

    public void stopTunnel() {
        // Clearing running first makes a second call, such as from onDestroy after an earlier
        // stop, skip the backend shutdown and the DISCONNECTED report.
        if (running) {
            running = false;
            NotificationHelper.updateState(StringDecoder.decode("",""), StringDecoder.decode("",""), R.string.az, NotificationType.DISCONNECTED);

            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    // Runs off the calling thread; failures are only printed.
                    try {
                        ((GoBackend) tunnelBackend).b(tunnel, GoBackend.DOWN, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // These steps run even when the tunnel was not running, so the notification, builder and
        // poller are always cleared; the null builder stops updateStats from posting again.
        notificationManager.cancelAll();
        notificationBuilder = null;
        if (pollThread != null) {
            pollThread.interrupt();
        }
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode("",""));
        trafficMonitor = TrafficMonitor.getInstance().getStats();
        settings = AppPrefs.getInstance(this);
    }

    /**
     * Drops the oldest entry and appends the newest so each history list keeps its length; errors
     * are printed, not thrown.
     */
    public final void recordTraffic(Long upload, Long download) {
        try {
            if (StatsHistory.initialized) {
                StatsHistory.uploadHistory.remove(0);
                StatsHistory.downloadHistory.remove(0);
                StatsHistory.uploadHistory.add(upload);
                StatsHistory.downloadHistory.add(download);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class StatsPoller implements Runnable {

        @Override
        public void run() {
            // Polls every 1000 ms on its own monitor until interrupted, which stopTunnel and a new
            // start do.
            synchronized (this) {
                while (pollThread.getName() != StringDecoder.decode("","")) {
                    updateStats();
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

    /**
     * Lets same-process clients that bind get the running service instance directly; onBind
     * returns a new binder on each bind.
     */
    public class LocalBinder extends Binder {
        public WGService getService() {
            return WGService.this;
        }
    }
}
