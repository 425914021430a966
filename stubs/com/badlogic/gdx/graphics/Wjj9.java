package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's OrthographicCamera: update projects the viewport around the position. */
public class Wjj9 extends Camera {
	@Override
	public void hsK() {
		float[] m = Er.val;

		m[0] = 2 / o0k;
		m[5] = 2 / y;
		m[10] = -1;
		m[12] = -hsK.x * m[0];
		m[13] = -hsK.y * m[5];
		m[15] = 1;
	}
}
