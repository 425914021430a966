package com.badlogic.gdx.q1A6;

import android.os.SystemClock;

import com.badlogic.gdx.math.pbjY;

/**
 * Stand-in for libGDX's GestureDetector, the input processor (touch hsK down, hsK drag, k up; key
 * hsK down, k up): gestures of pointers 0 and 1 for a GMCNz4.
 */
public class ONew {
	private final GMCNz4 listener;
	private final pbjY[] start = {new pbjY(), new pbjY()}, last = {new pbjY(), new pbjY()};
	private final boolean[] down = new boolean[2];
	private boolean moved;
	private long downTime;

	public ONew(GMCNz4 listener) {
		this.listener = listener;
	}

	public boolean hsK(int x, int y, int pointer, int button) {
		if (pointer > 1) {
			return false;
		}
		down[pointer] = true;
		start[pointer].Or = last[pointer].Or = x;
		start[pointer].z2 = last[pointer].z2 = y;
		moved = pointer != 0; // a second pointer: no tap
		downTime = SystemClock.uptimeMillis();
		return listener.Er();
	}

	public boolean hsK(int x, int y, int pointer) {
		if (pointer > 1) {
			return false;
		}
		float deltaX = x - last[pointer].Or, deltaY = y - last[pointer].z2;

		last[pointer].Or = x;
		last[pointer].z2 = y;
		moved |= deltaX != 0 || deltaY != 0;
		if (down[0] && down[1]) {
			return listener.WKi() | listener.hsK(start[0], start[1], last[0], last[1]);
		}
		return listener.hsK(x, y, deltaX, deltaY);
	}

	/** Up of pointer 0 that did not move: a tap, or a long press when held 1.1 s. */
	public boolean k(int x, int y, int pointer, int button) {
		if (pointer > 1) {
			return false;
		}
		down[pointer] = false;
		if (pointer != 0 || moved) {
			return false;
		}
		return SystemClock.uptimeMillis() - downTime >= 1100 ? listener.rKJN() : listener.cQ2();
	}

	public boolean hsK(int keycode) {
		return false;
	}

	public boolean k(int keycode) {
		return false;
	}
}
