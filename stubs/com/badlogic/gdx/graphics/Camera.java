package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/** Stand-in for libGDX's Camera: hsK position, Er combined matrix, o0k and y viewport size. */
public abstract class Camera {
	public final Vector3 hsK = new Vector3();
	public final Matrix4 Er = new Matrix4();
	public float o0k, y;

	/** Update. */
	public abstract void hsK();
}
