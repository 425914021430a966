package com.badlogic.gdx.q1A6;

import com.badlogic.gdx.math.pbjY;

/** Stand-in for libGDX's gesture listener: touch down, tap, long press, zoom, pan and pinch. */
public interface GMCNz4 {
	boolean Er();

	boolean cQ2();

	boolean rKJN();

	boolean WKi();

	boolean hsK(float x, float y, float deltaX, float deltaY);

	boolean hsK(pbjY initialFirst, pbjY initialSecond, pbjY first, pbjY second);
}
