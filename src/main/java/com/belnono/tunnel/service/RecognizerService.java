package com.belnono.tunnel.service;

import android.content.Intent;
import android.speech.RecognitionService;

/** The recognition service that the voice-interaction metadata must name; it recognizes nothing. */
public class RecognizerService extends RecognitionService {
	@Override
	protected void onStartListening(Intent recognizerIntent, Callback listener) {
	}

	@Override
	protected void onCancel(Callback listener) {
	}

	@Override
	protected void onStopListening(Callback listener) {
	}
}
