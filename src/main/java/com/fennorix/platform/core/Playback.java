/*
 * Only records the state of the sound in two static flags: pause and resume flip paused, release
 * sets released, and nothing here clears released.
 */
package com.fennorix.platform.core;

/** The game's sound, which the engine fills; here only whether it plays. */
public final class Playback {
	public static boolean paused, released;

	public static void pause() {
		paused = true;
	}

	public static void resume() {
		paused = false;
	}

	/** Once a frame; the engine's sound is not here. */
	public static void update() {
	}

	public static void release() {
		released = true;
	}
}
