/*
 * Builds GameListener with a 960 by 540 design size, gives it the Engine as both load and update
 * listener, and hands it to libGDX. The other methods read the entry, args and extras of the
 * launching Intent. They forward screen, start, release, input and gesture reports to engine.event
 * under fixed names, pass frames to engine.frame, and open text input and a WebViewOverlay.
 */
package com.fennorix.platform.entry;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.fennorix.engine.Engine;
import com.fennorix.engine.input.TextInputCallback;
import com.fennorix.engine.view.BrowserView;
import com.fennorix.platform.core.PlatformCore;

/** The launcher activity: runs GameListener and hands the engine what the platform reports. */
public class Application extends AndroidApplication {
	final Engine engine = new Engine();
	GameListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listener = new GameListener(this, 960, 540);
		listener.setLoadListener(engine);
		listener.setUpdateListener(engine);

		// Both listeners are set first, because initialize starts the libGDX lifecycle that calls
		// into them.
		initialize(listener);
	}

	public void setScreenSize(int width, int height) {
		engine.event("screen", width, height);
	}

	public void startGame(String entry, String[] args, int width, int height) {
		engine.event("start", entry, args, width, height);
	}

	public void releaseResources() {
		engine.event("release");
	}

	public void onFrame(PlatformCore core) {
		engine.frame(core);
	}

	public Bundle getStartupConfig() {
		// getExtras gives null when the Intent carries no extras.
		return getIntent().getExtras();
	}

	public String getStartEntry() {
		// A missing extra gives null here, and the same holds in getStartArgs.
		return getIntent().getStringExtra("entry");
	}

	public String[] getStartArgs() {
		return getIntent().getStringArrayExtra("args");
	}

	public void showTextInput(String title, String text, TextInputCallback callback) {
		// The hint is empty, and LoadCallback gets both the activity and the engine's callback,
		// which ends up with the entered text or with null.
		Gdx.input.getTextInput(new LoadCallback(this, callback), title, text, "");
	}

	public BrowserView openBrowser(String url) {
		WebViewOverlay overlay = new WebViewOverlay(this);

		// The static screen scale turns the engine's design-unit bounds into pixels: at scale 2,
		// bounds 10, 20, 300, 200 become 20, 40, 600, 400.
		overlay.setScale((float) PlatformCore.getScaleX(), (float) PlatformCore.getScaleY());
		overlay.loadUrl(url);

		return overlay;
	}

	public void onTouchDown(int x, int y, int pointer) {
		engine.event("down", x, y, pointer);
	}

	public void onTouchDragged(int x, int y, int pointer) {
		engine.event("drag", x, y, pointer);
	}

	public void onTouchUp(int x, int y, int pointer) {
		engine.event("up", x, y, pointer);
	}

	public void onBackKey() {
		engine.event("back");
	}

	public void onKeyPressed(int keycode) {
		engine.event("keyDown", keycode);
	}

	public void onKeyReleased(int keycode) {
		engine.event("keyUp", keycode);
	}

	public void onGestureTouchDown() {
		engine.event("touch");
	}

	public void onTap() {
		engine.event("tap");
	}

	public void onLongPress() {
		engine.event("longPress");
	}

	public void onPan(float x, float y, float deltaX, float deltaY) {
		engine.event("pan", x, y, deltaX, deltaY);
	}

	public void onZoom() {
		engine.event("zoom");
	}

	public void onPinch() {
		engine.event("pinch");
	}
}
