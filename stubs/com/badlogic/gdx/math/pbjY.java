package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2: a point, Or x and z2 y. */
public class pbjY {
	public float Or, z2;
}
