/*
 * Passes each raw touch to the gesture detector, which calls back into GameListener, and then to
 * the app with screen coordinates and pointer; keys go straight to the app.
 */
package com.fennorix.platform.entry;

public final class InputForwarder extends com.badlogic.gdx.input.GestureDetector {
	private Application app;

	public InputForwarder(Application app, GameListener listener) {
		super(listener);

		this.app = app;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Calling super first lets GameListener's gesture callbacks run before the app's raw
		// handler.
		super.touchDown (x, y, pointer, button);

		app.onTouchDown (x, y, pointer);

		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		super.touchDragged (x, y, pointer);

		app.onTouchDragged (x, y, pointer);

		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		super.touchUp (x, y, pointer, button);

		app.onTouchUp (x, y, pointer);

		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back is routed separately and never reaches onKeyPressed.
		if (keycode == com.badlogic.gdx.Input.Keys.BACK) {
			app.onBackKey();
		} else {
			app.onKeyPressed(keycode);
		}

		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		app.onKeyReleased(keycode);

		return true;
	}
}
