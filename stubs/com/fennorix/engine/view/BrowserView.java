package com.fennorix.engine.view;

/** Stand-in for the engine's browser view: bounds in design units. */
public interface BrowserView {
	void setX(int x);

	void setY(int y);

	void setWidth(int width);

	void setHeight(int height);

	void setBounds(int x, int y, int width, int height);

	void applyLayout();

	void hide();

	void destroy();
}
