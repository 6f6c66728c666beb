/*
 * Runs one tunnel through the V2Ray core: onStartCommand reads the config and credentials from the
 * intent, registers the stop receiver and, from API 24, a default-network callback, then opens the
 * VPN interface and hands its file descriptor to the core. After a good start, uptimeReport
 * reposts itself on the main-thread handler each second. stopV2Ray undoes these steps and returns
 * at once when core is null, so the failed-start path, a stop broadcast and onDestroy can each
 * call it while the teardown runs once.
 */
package com.belnono.tunnel.v2ray.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.belnono.airnetvpn.R;

import java.io.IOException;
import java.util.List;

import app.audio.AudioHelper;
import app.config.TrafficCounter;
import app.core.TrafficMonitor;
import libv2ray.V2RayCore;
import strings.StringDecoder;
import tunnel.TunnelThread;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

/** The V2Ray tunnel (protocol 7): the VPN interface with the V2Ray core over it, and its state for the main screen. */
public class V2RayService extends VpnService {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the start of setup until stopV2Ray clears it; a second start is ignored while it is
     * set.
     */
    public V2RayCore core;
    public ConnectivityManager connectivityManager;
    public V2RayNetworkCallback networkCallback;
    public ParcelFileDescriptor tunInterface;
    /**
     * Baselines taken once the core runs, so uptimeReport shows this session only; startBytes is
     * subtracted index by index from the later totals.
     */
    public long startTime;
    public List<Long> startBytes;

    // MainActivity.disconnect's broadcast (status 0) stops the tunnel; the service's own status reports (1 to 4) don't.
    public final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and stops the tunnel; the uptime report's status 4 does
            // not.
            int status = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            if (status < 1 || status > 4)
                stopV2Ray(true);
        }
    };

    // Status 4 each second: the uptime and the bytes sent and received since the start.
    public final Runnable uptimeReport = new Runnable() {
        @Override
        public void run() {
            if (core == null)
                return;
            List<Long> bytes = TrafficCounter.getTotalBytes();
            TrafficMonitor.SpeedTracker stats = TrafficMonitor.getInstance().getStats();
            // Uptime in whole seconds: started at 10,000 ms and now at 73,500 ms gives 63.
            report(4, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000),
                    stats.formatBytes(bytes.get(0) - startBytes.get(0), false),
                    stats.formatBytes(bytes.get(1) - startBytes.get(1), false));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent or an already-running core, nothing is set up again.
        if (intent == null || core != null)
            return START_NOT_STICKY;
        String config = intent.getStringExtra(StringDecoder.decode("", ""));
        String username = intent.getStringExtra(StringDecoder.decode("", ""));
        String password = intent.getStringExtra(StringDecoder.decode("", ""));
        IntentFilter filter = new IntentFilter(StringDecoder.decode("", ""));
        // RECEIVER_NOT_EXPORTED, which this registerReceiver form takes from API 33, keeps other
        // apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(stopReceiver, filter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(stopReceiver, filter);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Below API 24 networkCallback stays null, and stopV2Ray then skips unregistering it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new V2RayNetworkCallback(this);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
        // Assigned before the try so that stopV2Ray, called from the catch, gets past its null
        // check and undoes the receiver and callback already registered.
        core = new V2RayCore();
        try {
            tunInterface = TunnelThread.establish(this);
            core.start(config, username, password, tunInterface.getFd());
            startTime = SystemClock.elapsedRealtime();
            startBytes = TrafficCounter.getTotalBytes();
            NotificationHelper.updateState(StringDecoder.decode("", ""), getString(R.string.da), R.string.az, NotificationType.CONNECTED);
            handler.postDelayed(uptimeReport, 1000);
        } catch (Exception e) {
            // Passing false avoids a DISCONNECTED state on top of the error report.
            report(1, 0, e.toString(), "");
            stopV2Ray(false);
        }
        return START_NOT_STICKY;
    }

    // A status broadcast in the shape VpnStatusReceiver reads.
    public void report(int status, int value, String first, String second) {
        AudioHelper.broadcastWithDefaults(AudioHelper.INSTANCE_A, this, status, value, first, second, "", 0);
    }

    public void stopV2Ray(boolean disconnected) {
        if (core == null)
            return;
        // Removed first so the report cannot run against a stopped core.
        handler.removeCallbacks(uptimeReport);
        core.stop();
        core = null;
        unregisterReceiver(stopReceiver);
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        try {
            if (tunInterface != null)
                tunInterface.close();
        } catch (IOException ignored) {
        }
        tunInterface = null;
        if (disconnected)
            NotificationHelper.updateState(StringDecoder.decode("", ""), StringDecoder.decode("", ""), R.string.az, NotificationType.DISCONNECTED);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // A no-op when stopV2Ray has already run.
        stopV2Ray(true);
        super.onDestroy();
    }
}
