/*
 * Opens named internal assets as streams through Gdx.files and keeps one static long key that
 * setKey replaces and release clears.
 */
package com.fennorix.platform.core;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;

/** Opens the game's assets, and keeps the key that config.bin gives for them. */
public final class AssetLoader {
	private static long key;

	public static InputStream open(String name) {
		return Gdx.files.internal(name).read();
	}

	public static void setKey(long key) {
		AssetLoader.key = key;
	}

	public static void release() {
		key = 0;
	}
}
