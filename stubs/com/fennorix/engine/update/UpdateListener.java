package com.fennorix.engine.update;

/** Stand-in for the engine's update listener. */
public interface UpdateListener {
	void onResume();

	/** Seconds since start. */
	void onUpdate(float seconds);
}
