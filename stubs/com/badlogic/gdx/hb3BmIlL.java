package com.badlogic.gdx;

/** Stand-in for libGDX's text input listener: hsK(text) entered, hsK() cancelled. */
public interface hb3BmIlL {
	void hsK(String text);

	void hsK();
}
