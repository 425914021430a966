package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Texture, loading nothing: k() disposes. */
public class Texture {
	public Texture(FileHandle file) {
	}

	public void setFilter(Wkt minFilter, Wkt magFilter) {
	}

	public void k() {
	}
}
