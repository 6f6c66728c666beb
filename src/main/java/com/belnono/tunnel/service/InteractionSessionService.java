/*
 * Answers every new voice interaction session request with a fresh VoiceSession bound to this
 * service; the incoming bundle is not used.
 */
package com.belnono.tunnel.service;

import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

import app.tunnel.control.VoiceSession;

public class InteractionSessionService extends VoiceInteractionSessionService {
	@Override
	public VoiceInteractionSession onNewSession(Bundle args) {
		return new VoiceSession(this);
	}
}
