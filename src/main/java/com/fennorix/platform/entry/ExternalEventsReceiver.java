/*
 * Tracks screen and unlock broadcasts for GameListener, which registers it for three actions. The
 * flag starts true and only a user-present broadcast sets it true again; that broadcast also
 * resumes playback while the listener is running.
 */
package com.fennorix.platform.entry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennorix.platform.core.Playback;

public class ExternalEventsReceiver extends BroadcastReceiver {
	private GameListener listener;
	private boolean screenOn = true;

	public ExternalEventsReceiver(GameListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action;

		action = intent.getAction();

		if(Intent.ACTION_USER_PRESENT.equals(action)) {
			if (listener.isRunning()) {
				Playback.resume();
			}

			screenOn = true;
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			screenOn = false;
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			screenOn = false;
		}
	}

	/**
	 * Read by GameListener.resume to decide whether to restart playback.
	 */
	public final boolean isScreenOn() {
		return screenOn;
	}
}
