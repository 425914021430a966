package com.fennorix.engine.input;

/** Stand-in for the engine's text input callback. */
public interface TextInputCallback {
	void onResult(boolean ok, String text);
}
