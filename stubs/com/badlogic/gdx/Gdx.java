package com.badlogic.gdx;

/** Stand-in for libGDX's Gdx: the globals the backend sets; input is the backend itself. */
public final class Gdx {
	public static GL20 cQ2;
	public static com.badlogic.gdx.backends.android.AndroidApplication input;
	public static Files files;
}
