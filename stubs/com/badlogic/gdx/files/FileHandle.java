package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Stand-in for libGDX's FileHandle: an asset of the app. */
public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** Exists. */
	public boolean Or() {
		try {
			assets.open(path).close();
			return true;
		} catch (IOException x) {
			return false;
		}
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException x) {
			throw new UncheckedIOException(x);
		}
	}
}
