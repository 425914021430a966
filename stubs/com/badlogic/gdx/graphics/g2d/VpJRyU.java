package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/** Stand-in for libGDX's SpriteBatch, drawing nothing: F() begins, Or() ends, k() disposes. */
public class VpJRyU {
	public void hsK(Matrix4 projection) {
	}

	public void F() {
	}

	public void hsK(Texture texture, float x, float y, float width, float height) {
	}

	public void Or() {
	}

	public void k() {
	}
}
