package com.badlogic.gdx;

/** Stand-in for libGDX's GL20, drawing nothing. */
public class GL20 {
	public void glEnable(int cap) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
	}

	public void glClear(int mask) {
	}
}
