package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for libGDX's ShapeRenderer, drawing nothing: hsK(matrix) projection, k() dispose. */
public class zK3YlJbXM {
	public void hsK(Matrix4 projection) {
	}

	public void k() {
	}
}
