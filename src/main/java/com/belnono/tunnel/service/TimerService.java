/*
 * Runs a foreground countdown that defaults to three hours. The remaining time is saved to shared
 * preferences on every tick, so a new start resumes from the saved value. onStartCommand builds
 * the ongoing notification, promotes the service to the foreground and calls startTimer. Each
 * one-second tick saves the remainder, reports it to an optional TickListener, refreshes the
 * notification and sends a single warning once under ten minutes remain. When the count ends, the
 * service shows a final notification and toast, cancels the timer, leaves the foreground and kills
 * the app process two seconds later.
 */
package com.belnono.tunnel.service;

import strings.StringDecoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import b0.o_2;
import b0.p;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.belnonoApplication;

import java.util.concurrent.TimeUnit;

public class TimerService extends Service {
	public boolean active;
	/**
	 * Three hours is 10,800,000 ms. This value is used whenever no remaining time has been saved.
	 */
	public static final long DEFAULT_DURATION = TimeUnit.HOURS.toMillis(3);
	public NotificationManager notificationManager;
	public TickListener tickListener;
	public SharedPreferences preferences;
	public CountDownTimer countDownTimer;
	public Notification.Builder notificationBuilder;

	public static final String CHANNEL_ID = StringDecoder.decode("", "");
	/**
	 * This flag is reset on every start, so the low-time warning fires at most once per run.
	 */
	public boolean warningSent = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// The preferences come from the application's static instance, which must be set before
		// this service is created.
		this.preferences = belnonoApplication.preferences;
		this.notificationManager = (NotificationManager)this.getSystemService(StringDecoder.decode("", ""));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.warningSent = false;
		this.notificationBuilder = new Notification.Builder(this).setSmallIcon(R.drawable.ic_launcher).setContentTitle(CHANNEL_ID)
				.setContentText(StringDecoder.decode("", "")
						+ this.formatTime(this.preferences.getLong(StringDecoder.decode("", ""), DEFAULT_DURATION))).setCategory(StringDecoder.decode("", ""));
		Intent launchIntent = new Intent(this, MainActivity.class);
		launchIntent.addCategory(StringDecoder.decode("", ""));
		launchIntent.setAction(StringDecoder.decode("", ""));
		// Together with SINGLE_TOP, a running MainActivity receives this intent instead of a new
		// instance being started.
		launchIntent.setFlags(67108864 | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		this.notificationBuilder.setContentIntent(pendingIntent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, this.getClass().getName(), NotificationManager.IMPORTANCE_LOW);
			this.notificationManager.createNotificationChannel(channel);
			this.notificationBuilder.setChannelId(CHANNEL_ID);
		}

		// From Tiramisu on, the three-argument form declares the special-use foreground type. In
		// both branches the notification id is the hash of CHANNEL_ID.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			this.startForeground(CHANNEL_ID.hashCode(), this.notificationBuilder.build());
		} else {
			this.startForeground(CHANNEL_ID.hashCode(), this.notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
		}

		this.startTimer();
		return START_STICKY;
	}

	/**
	 * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms becomes 3725
	 * s, which gives 1 h, 2 min and 5 s. Hours wrap at 24, so 25 hours shows as 1.
	 */
	public final String formatTime(long time) {
		time /= 1000L;
		long seconds = time % 60L;
		long minutes = time / 60L % 60L;
		time = time / 3600L % 24L;
		return String.format(StringDecoder.decode("", ""), time, minutes, seconds);
	}

	/**
	 * This method is synchronized, and apply() writes asynchronously, so the per-tick save does
	 * not block the caller.
	 */
	public final synchronized void saveRemaining(long remaining) {
		this.preferences.edit().putLong(StringDecoder.decode("", ""), remaining).apply();
	}

	public final void startTimer() {
		// The duration is read from preferences, so a restarted service continues from the last
		// saved tick rather than the full default.
		this.countDownTimer = new CountDownTimer(this.preferences.getLong(StringDecoder.decode("", ""), DEFAULT_DURATION), 1000L) {
			@Override
			public void onTick(long remaining) {
				saveRemaining(remaining);
				if (tickListener != null) {
					String time = formatTime(remaining);
					tickListener.onTick(time);
				}

				if (notificationBuilder != null) {
					notificationBuilder.setContentText(StringDecoder.decode("", "") + formatTime(remaining));
					notificationManager.notify(StringDecoder.decode("", "").hashCode(), notificationBuilder.build());
				}

				// Example: at 599,000 ms remaining, which is under 600,000, the warning is shown.
				// The flag then stops it from repeating on later ticks.
				if (!warningSent && remaining < TimeUnit.MINUTES.toMillis(10L)) {
					showNotification(TimerService.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					warningSent = true;
				}
			}

			@Override
			public void onFinish() {
				(new Handler(Looper.getMainLooper())).post(new Runnable() {
					@Override
					public void run() {
						TimerService.showNotification(TimerService.this, TimerService.this.getString(R.string.az), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						Toast.makeText(TimerService.this.getApplicationContext(), StringDecoder.decode("", ""),1).show();


						(new Handler()).postDelayed(new Runnable() {
							@Override
							public void run() {
								// Killing the process ends the whole app, including any other
								// running services.
								Process.killProcess(Process.myPid());
							}
						}, 2000L);
					}
				});
				// These calls run before the posted runnable. So stopTimer's cancelAll happens
				// first, and the final notification shown afterwards is not removed by it.
				cancelTimer();
				stopTimer();
			}
		};
		this.countDownTimer.start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new TimerBinder();
	}

	@Override
	public void onDestroy() {
		this.cancelTimer();
		this.stopTimer();
		this.stopSelf();
		super.onDestroy();
	}

	/**
	 * Posts a notification that opens MainActivity on the given channel. Its id is the hash of the
	 * channel id, so each channel holds one notification at a time. On O and later it uses the
	 * platform builder and a default-importance channel. Below O it uses the support builder p,
	 * whose field u is filled in like a Notification (defaults, flags, when, icon).
	 */
	public static void showNotification(TimerService service, String title, String text, String channelId) {
		Intent intent = new Intent(service, MainActivity.class);
		intent.addCategory(StringDecoder.decode("", ""));
		intent.setAction(StringDecoder.decode("", ""));
		intent.setFlags(67108864 | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Notification.Builder builder = (new Notification.Builder(service)).setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).setContentIntent(pendingIntent);
			NotificationChannel channel = new NotificationChannel(channelId, service.getClass().getName(), NotificationManager.IMPORTANCE_DEFAULT);
			service.notificationManager.createNotificationChannel(channel);
			builder.setChannelId(channelId);
			service.notificationManager.notify(channelId.hashCode(), builder.build());
		} else {
			p compatBuilder = new p(service, null);
			compatBuilder.e(16, true);
			compatBuilder.u.defaults = Notification.DEFAULT_ALL;
			compatBuilder.u.flags |= 1;
			compatBuilder.u.when = System.currentTimeMillis();
			compatBuilder.u.icon = R.drawable.ic_launcher;
			compatBuilder.d(title);
			compatBuilder.c(text);
			compatBuilder.g = pendingIntent;
			compatBuilder.j = 0;
			o_2 style = new o_2();
			style.d(text);
			compatBuilder.g(style);

			service.notificationManager.notify(channelId.hashCode(), compatBuilder.a());
		}
	}

	/**
	 * cancelAll removes every notification this app has posted, not only the timer's. Nulling the
	 * builder makes any tick still pending skip its notification update.
	 */
	public void stopTimer() {
		this.notificationManager.cancelAll();
		this.notificationBuilder = null;
		this.stopForeground(true);
	}

	/**
	 * Nulling the field after cancelling makes a second call do nothing.
	 */
	public void cancelTimer() {
		if (this.countDownTimer != null) {
			this.countDownTimer.cancel();
			this.countDownTimer = null;
		}
	}

	/**
	 * Receives the formatted remaining time on each tick.
	 */
	public interface TickListener {
		void onTick(String formatted);
	}

	/**
	 * Lets a client bound in the same process call the service instance directly.
	 */
	public class TimerBinder extends Binder {
		public TimerService getService() {
			return TimerService.this;
		}

	}
}
