package com.badlogic.gdx.math;

/** Stand-in for libGDX's Matrix4: column-major values. */
public class Matrix4 {
	public final float[] val = new float[16];
}
