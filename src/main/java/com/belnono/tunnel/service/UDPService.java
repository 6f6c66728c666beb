/*
 * Runs the VPN as a foreground service. onStartCommand records the start time and baseline byte
 * totals, builds an ongoing notification, starts a once-a-second StatsLoop thread and then a
 * TunnelThread given this service. Each loop pass turns the TrafficCounter totals into
 * per-interval byte counts for the shared SpeedTracker, shifts a sample into the StatsHistory
 * lists and refreshes the notification text. stopVpn tears down the worker, read and write
 * threads, the tun descriptor, the notifications and the loop, and it also runs from onDestroy.
 */
package com.belnono.tunnel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import app.config.TrafficCounter;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

import java.io.IOException;
import java.util.List;

import strings.StringDecoder;

import tunnel.TunnelThread;

import udp.Connector;
import udp.Protocol;
import udp.ReadThread;
import udp.WriteThread;

import app.core.StatsHistory;
import app.core.TrafficMonitor;

public class UDPService extends VpnService {
	public static final String CHANNEL_ID = StringDecoder.decode("", "");
	public static boolean running = false;
	/**
	 * Measured with elapsedRealtime, which keeps counting through deep sleep and is unaffected by
	 * wall-clock changes.
	 */
	public static long startTime = 0;
	public Notification.Builder notificationBuilder;
	public NotificationManager notificationManager;
	public TrafficMonitor.SpeedTracker stats;
	public TunnelThread vpnWorker;
	public WriteThread writeThread;
	public Thread loopThread;
	/**
	 * These hold the totals at the previous sample; updateStats subtracts them to get the bytes
	 * moved since then.
	 */
	public long lastDownloaded;
	public long lastUploaded;
	public ReadThread readThread;
	public Protocol.Handler protocolHandler;
	public Connector connector;
	/**
	 * stopVpn closes this descriptor when it is set.
	 */
	public ParcelFileDescriptor tunInterface;

	public UDPService() {

	}

	@Override
	public void onCreate() {
		super.onCreate();

		this.notificationManager = (NotificationManager) getSystemService(StringDecoder.decode("", ""));
		this.stats = TrafficMonitor.getInstance().getStats();
		this.connector = new Connector();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from the system restarting a sticky service. The service then stays
		// idle instead of rebuilding the tunnel.
		if (intent == null)
			return START_STICKY;

		running = true;

		NotificationHelper.updateState(StringDecoder.decode("", ""),
				StringDecoder.decode("", ""),
				R.string.az,
				NotificationType.STARTED);

		startTime = SystemClock.elapsedRealtime();
		// Index 0 holds uploaded bytes and index 1 downloaded bytes, as in updateStats. Taking the
		// baselines here makes the first interval count from zero.
		List<Long> totals = TrafficCounter.getTotalBytes();
		lastUploaded = totals.get(0);
		lastDownloaded = totals.get(1);

		// Interrupting an older loop makes its wait throw, which ends that loop's run.
		if (loopThread != null) {
			loopThread.interrupt();
		}
		loopThread = new Thread(new StatsLoop(startId));

		if(!StatsHistory.initialized)
			StatsHistory.init();

		notificationBuilder = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.az))
				.setContentText(getString(R.string.db))
				.setOnlyAlertOnce(true)
				.setOngoing(true)
				.setLocalOnly(true)
				.setCategory(StringDecoder.decode("", "")).setUsesChronometer(true);

		Intent launchIntent = new Intent(this, MainActivity.class);
		launchIntent.addCategory(StringDecoder.decode("", ""));
		launchIntent.setAction(StringDecoder.decode("", ""));
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		notificationBuilder.setContentIntent(pendingIntent);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, this.getClass().getName(), NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(channel);
			notificationBuilder.setChannelId(CHANNEL_ID);
		}

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build());
		} else {
			// Tiramisu and later pass the system-exempted foreground service type.
			startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
		}

		loopThread.start();

		vpnWorker = new TunnelThread(this, this);
		vpnWorker.start();
		return START_STICKY;
	}

	public final void logDebug(String message) {
		Log.d(StringDecoder.decode("", ""), message);
	}

	public void updateStats() {
		try {
			List<Long> counters = TrafficCounter.getTotalBytes();
			long downloaded = counters.get(1);
			long uploaded = counters.get(0);
			// Example: if received totals go from 1,000 to 1,500 bytes, 500 is added to the
			// tracker.
			this.stats.addReceived(downloaded - lastDownloaded);
			this.stats.addSent(uploaded - lastUploaded);
			lastDownloaded = downloaded;
			lastUploaded = uploaded;
			// The history receives cumulative totals, not the per-interval deltas.
			recordSample(downloaded, uploaded);

			if(this.notificationBuilder != null && NotificationHelper.isActive()) {
				notificationBuilder.setContentText(String.format(StringDecoder.decode("", ""), this.stats.formatBytes(this.stats.getReceived(), false), this.stats.formatBytes(this.stats.getSent(), false)));
				notificationManager.notify(CHANNEL_ID.hashCode(), notificationBuilder.build());

			}
		} catch (Exception e) {
			//Ignored
		}
	}

	/**
	 * Keeps each history list at a constant length by dropping the oldest entry before appending
	 * the newest. On an empty list, remove(0) throws, and the catch prints the exception.
	 */
	public final void recordSample(Long downloaded, Long uploaded) {
		try
		{
			if (StatsHistory.initialized)
			{
				StatsHistory.downloadHistory.remove(0);
				StatsHistory.uploadHistory.remove(0);
				StatsHistory.downloadHistory.add(downloaded);
				StatsHistory.uploadHistory.add(uploaded);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void stopVpn() {
		// The running check makes the STOPPED state post only once. This matters because stopSelf
		// later leads to onDestroy, which calls stopVpn again.
		if (running) {
			running = false;
			NotificationHelper.updateState(StringDecoder.decode("", ""),
					StringDecoder.decode("", ""),
					R.string.az,
					NotificationType.STOPPED);
		}
		if (vpnWorker != null)
			vpnWorker.interrupt();
		// These fields are nulled so that a repeated call skips the interrupts.
		vpnWorker = null;
		if(readThread != null && readThread.isAlive()) {
			readThread.interrupt();
		}

		readThread = null;
		if(writeThread != null && writeThread.isAlive()) {
			writeThread.interrupt();
		}
		writeThread = null;
		if (tunInterface != null) {
			try {
				logDebug(StringDecoder.decode("", ""));
				tunInterface.close();
			} catch (IOException e) {
				//Ignored
			}
		}

		notificationManager.cancelAll();
		// Once the builder is null, updateStats stops refreshing the notification.
		notificationBuilder = null;
		if(loopThread != null) {
			loopThread.interrupt();
		}
		stopForeground(true);
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new UdpBinder();
	}

	@Override
	public void onDestroy() {
		stopVpn();
		super.onDestroy();
	}

	// Refreshes the traffic stats once a second.
	public class StatsLoop implements Runnable {
		public StatsLoop(int startId) {}

		@Override
		public void run() {
			synchronized (this) {
				// Interruption from onStartCommand or stopVpn makes wait throw, which ends the
				// loop.
				while(UDPService.this.loopThread.getName() != StringDecoder.decode("", "")) {
					try {
						UDPService.this.updateStats();
						// The wait runs on this runnable's monitor, held by the synchronized
						// block, and pauses about one second between samples.
						wait(1000L);
					} catch (InterruptedException e) {
						return;
					}
				}

			}
		}
	}

	/**
	 * Lets a client bound in the same process reach the service, for example to call stopVpn.
	 */
	public class UdpBinder extends Binder {
		public UDPService getService() {
			return UDPService.this;
		}
	}

}
