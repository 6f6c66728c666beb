/*
 * Starts a voice interaction session when the service is started with one of two accepted actions,
 * passing that action to the session in a bundle, then stops itself. A null intent, a missing
 * action or any other action is declined with START_NOT_STICKY.
 */
package com.belnono.tunnel.service;

import strings.StringDecoder;

import android.content.Intent;
import android.os.Bundle;
import android.service.voice.VoiceInteractionService;

public class InteractionService extends VoiceInteractionService {
	public InteractionService() {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null checks come first so that the equals calls below cannot dereference a missing
		// action.
		if (intent == null || intent.getAction() == null) return START_NOT_STICKY;
		if (intent.getAction().equals(StringDecoder.decode("", ""))
				|| intent.getAction().equals(
				StringDecoder.decode("", ""))
		) {
			Bundle args = new Bundle();
			args.putString(StringDecoder.decode("", ""), intent.getAction());
			this.showSession(args, 0);
			this.stopSelf();
			return START_STICKY;
		} else {
			return START_NOT_STICKY;
		}
	}


	@Override
	public void onReady() {
		super.onReady();

	}

	@Override
	public void showSession(Bundle args, int flags) {
		super.showSession(args, flags);
	}
}
