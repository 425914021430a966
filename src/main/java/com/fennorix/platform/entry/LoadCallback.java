package com.fennorix.platform.entry;

import com.fennorix.engine.input.TextInputCallback;
import com.badlogic.gdx.hb3BmIlL;

/**
 * A null callback drops the result silently.
 */
final class LoadCallback implements hb3BmIlL {
	final Application app;
	final TextInputCallback callback;

	LoadCallback(Application app, TextInputCallback callback) {
		this.app = app;
		this.callback = callback;
	}

	@Override
	public final void hsK(String url) {
		if (this.callback != null) {
			// Success passes true and the text; cancel passes false and null.
			this.callback.onResult(true, url);
		}
	}

	@Override
	public final void hsK() {
		if (this.callback != null) {
			this.callback.onResult(false, null);
		}
	}
}
