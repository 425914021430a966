package com.fennorix.engine.view;

/** Stand-in for the engine's load listener. */
public interface LoadListener {
	void onLoad();
}
