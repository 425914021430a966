package com.badlogic.gdx;

/** Stand-in for libGDX's Files: k(path) is an asset. */
public interface Files {
	com.badlogic.gdx.files.FileHandle k(String path);
}
