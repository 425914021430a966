/*
 * One eagerly built instance carries a running flag that is true from the start until shutdown
 * clears it.
 */
package com.fennorix.platform.core;

/** The engine's services, which it starts; the platform only shuts them down. */
public final class Services {
	private static final Services instance = new Services();

	public boolean running = true;

	public static Services getInstance() {
		return instance;
	}

	public void shutdown() {
		running = false;
	}
}
