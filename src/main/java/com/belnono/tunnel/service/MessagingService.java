/*
 * Turns an incoming push message into a local notification that opens MainActivity when tapped.
 * The handler d reads fields a and b from message.j() and passes them to the support builder p on
 * a fixed channel, creating that channel first on Android O and later. The token callback e does
 * nothing.
 */
package com.belnono.tunnel.service;

import strings.StringDecoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import b0.p;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import s9.x_2;

public class MessagingService extends FirebaseMessagingService {

	public static final String CHANNEL_ID = StringDecoder.decode("", "");
	@Override
	public void e(String s) {

	}

	@Override
	public void d(x_2 message) {
		// A message without a j() payload produces no notification.
		if (message.j() != null) {

			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pendingIntent;
			// Android S and later require a mutability flag on a PendingIntent.
			// FLAG_CANCEL_CURRENT replaces any earlier pending intent for request code 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
			} else {
				pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			}
			p builder = new p(this.getApplicationContext(), CHANNEL_ID);
			builder.d(message.j().a);
			builder.c(message.j().b);
			builder.u.icon = R.drawable.ic_launcher;
			builder.e(Notification.FLAG_AUTO_CANCEL, true);
			builder.e(Notification.FLAG_ONLY_ALERT_ONCE, true);
			builder.g = pendingIntent;
			NotificationManager notificationManager = (NotificationManager)this.getSystemService(StringDecoder.decode("", ""));
			// Creating a channel that already exists is allowed, so this runs again for each
			// message.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel channel = new NotificationChannel(CHANNEL_ID, this.getClass().getName(), NotificationManager.IMPORTANCE_HIGH);
				notificationManager.createNotificationChannel(channel);
			}

			// The fixed id 0 means each new message replaces the previous notification instead of
			// adding another.
			notificationManager.notify(0, builder.a());
		}
	}
}
