/*
 * Adapts a libGDX text input dialog result to a TextInputCallback: entered text arrives with true,
 * a cancel with false and null, and without a callback nothing happens.
 */
package com.fennorix.platform.entry;

import com.fennorix.engine.input.TextInputCallback;
import com.badlogic.gdx.Input.TextInputListener;

final class LoadCallback implements TextInputListener {
	final Application app;
	final TextInputCallback callback;

	LoadCallback(Application app, TextInputCallback callback) {
		this.app = app;
		this.callback = callback;
	}

	@Override
	public final void input(String text) {
		if (this.callback != null) {
			this.callback.onResult(true, text);
		}
	}

	@Override
	public final void canceled() {
		if (this.callback != null) {
			this.callback.onResult(false, null);
		}
	}
}
