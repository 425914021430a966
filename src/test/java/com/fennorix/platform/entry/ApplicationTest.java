/*
 * Robolectric tests in which each test gets a freshly started Application from Launch.start, with
 * entry main and args a and b. They drive it by idling the main looper and dispatching
 * MotionEvents, KeyEvents and broadcasts. They then check the Engine's log, frame count and time,
 * along with static state in the core and shader classes.
 */
package com.fennorix.platform.entry;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.*;
import android.webkit.WebView;
import android.widget.EditText;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.fennorix.engine.Engine;
import com.fennorix.platform.core.*;
import com.fennorix.platform.graphics.shader.ShaderRegistry;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the game does, through Application started as Launch starts it. */
public class ApplicationTest extends Launch {
	private final ActivityController<Application> game = start("main", "a", "b");
	private final Application app = game.get();
	private final Engine engine = app.engine;

	/**
	 * String.matches must match the whole line, so "load|start.*" keeps load and every start line.
	 */
	private List<String> log(String pattern) {
		return engine.log.stream().filter(line -> line.matches(pattern)).toList();
	}

	/** Pointers 0 to count - 1 at x, y. */
	private void touch(int action, int count, int x, int y) {
		// Both pointers share one PointerCoords, so each lies at x, y, and the ids come from 0, 1,
		// with count deciding how many are used.
		PointerCoords point = new PointerCoords();

		point.x = x;
		point.y = y;
		app.dispatchTouchEvent(obtain(0, SystemClock.uptimeMillis(), action, count, new int[] {0, 1}, new PointerCoords[] {point, point}, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void startShowsTheImageThenStartsTheEngineOnTheSecondFrame() {
		List<String> started = List.of("load", "start [main, [a, b], 960, 540]");

		// The first frame, due 16 ms after resume, only shows the startup image, so nothing has
		// reached the engine yet.
		idle(16);
		assertEquals(List.of(), log("load|start.*"));
		idle(16);
		assertEquals(started, log("load|start.*"));
		assertTrue(ShaderRegistry.get("sprite.frag").contains("gl_FragColor"));
		assertEquals("main", ((Bundle) getField(getField(app.listener, "platformCore"), "startupConfig")).getString("entry"));

		// Without a startup image, create starts it all.
		Files assets = Gdx.files;
		// Every Files call goes to internal with configs/ turned into none/ in its first argument,
		// which is how this case loses its startup image.
		Gdx.files = (Files) java.lang.reflect.Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
			(files, method, args) -> assets.internal(((String) args[0]).replace("configs/", "none/")));
		GameListener listener = new GameListener(app, 960, 540);
		listener.setLoadListener(engine);
		engine.log.clear();
		listener.create();
		assertEquals(started, log("load|start.*"));
	}

	@Test
	public void laterFramesGiveTheEngineTheTimeSinceCreate() throws InterruptedException {
		idle(32);
		// Sleep moves the real clock while idle moves only the looper's, so a time of at least
		// 0.05 shows that the engine gets wall time since create.
		Thread.sleep(50);
		idle(48);
		// idle(48) runs the frames at 48, 64 and 80 ms; the frames at 16 and 32 ms showed the
		// image and started the engine, hence 3.
		assertEquals(3, engine.frames);
		assertTrue(engine.time >= 0.05f);
	}

	@Test
	public void resizeScalesTheDesignSizeToTheScreen() {
		Camera camera = getField(app.listener, "camera");

		assertEquals(List.of(960f, 540f, 480f, 270f), List.of(camera.viewportWidth, camera.viewportHeight, camera.position.x, camera.position.y));
		// The view is 1920 by 1080, so each scale is 1920 / 960 = 1080 / 540 = 2.
		assertEquals(List.of(2.0, 2.0), List.of(PlatformCore.getScaleX(), PlatformCore.getScaleY()));
		assertEquals("screen [1920, 1080]", engine.log.get(1));
	}

	@Test
	public void soundStaysPausedWhileTheScreenIsOffUntilTheUserIsPresent() {
		// While the screen is on, pause then resume restarts sound at once and tells the engine.
		game.pause().resume();
		assertTrue(app.listener.isRunning() && !Playback.paused && engine.log.contains("resume"));
		game.pause();
		assertTrue(!app.listener.isRunning() && Playback.paused);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		game.resume();
		// After screen off, resuming the activity alone keeps sound paused, and only
		// ACTION_USER_PRESENT lifts it.
		assertTrue(Playback.paused);
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0);
		assertFalse(Playback.paused);
	}

	@Test
	public void touchesAndKeysReachTheEngine() {
		touch(ACTION_DOWN, 1, 10, 20);
		touch(ACTION_MOVE, 1, 30, 40);
		touch(ACTION_UP, 1, 30, 40);
		for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_A}) {
			app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		// Back's down arrives as back instead of keyDown [4], while its up still arrives as keyUp
		// [4]; KEYCODE_BACK is 4 and KEYCODE_A is 29.
		assertEquals(List.of("down [10, 20, 0]", "drag [30, 40, 0]", "up [30, 40, 0]", "back", "keyUp [4]", "keyDown [29]", "keyUp [29]"),
			log("(down|drag|up|back|key).*"));
	}

	@Test
	public void gesturesReachTheEngine() throws InterruptedException {
		touch(ACTION_DOWN, 1, 10, 10);
		touch(ACTION_UP, 1, 10, 10);
		touch(ACTION_DOWN, 1, 10, 10);
		// Real time passes the long-press delay; the gesture timer fires on its own thread and
		// posts through postRunnable, which idle(0) then runs.
		Thread.sleep(1500);
		idle(0);
		touch(ACTION_UP, 1, 10, 10);
		touch(ACTION_DOWN, 1, 10, 10);
		// Moving from 10, 10 to 20, 30 pans with the new position and a step of 10 and 20.
		touch(ACTION_MOVE, 1, 20, 30);
		touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 2, 20, 30);
		// The stub reports a move for each pointer, and each two-finger drag gives pinch then
		// zoom, hence the pair twice.
		touch(ACTION_MOVE, 2, 50, 50);
		assertEquals(List.of("touch", "tap", "touch", "longPress", "touch", "pan [20.0, 30.0, 10.0, 20.0]", "touch", "pinch", "zoom", "pinch", "zoom"),
			log("touch|tap|longPress|pan .*|zoom|pinch"));
	}

	@Test
	public void textInputOkGivesTheTextAndCancelGivesNull() {
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			app.showTextInput("Name", "old", engine);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).append(" new");
			dialog.getButton(button).performClick();
			idle(0);
		}
		assertEquals(List.of("text [true, old new]", "text [false, null]"), log("text .*"));
	}

	@Test
	public void theWebOverlayShowsLaysOutHidesAndIsDestroyed() {
		WebViewOverlay overlay = (WebViewOverlay) app.openBrowser("about:blank");
		ViewGroup container = getField(overlay, "container");
		WebView web = (WebView) container.getChildAt(0);
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());

		overlay.setBounds(10, 20, 300, 200);
		overlay.applyLayout();
		WindowManager.LayoutParams shown = getField(container.getParent(), "mWindowAttributes");
		assertEquals(List.of(20, 40, 600, 400), List.of(shown.x, shown.y, shown.width, shown.height));
		// Without a setter between, applyLayout posts nothing.
		((WindowManager.LayoutParams) container.getLayoutParams()).x = 0;
		overlay.applyLayout();
		assertEquals(20, shown.x);

		// Another thread's hide is still pending at destroy.
		java.util.concurrent.CompletableFuture.runAsync(() -> {
			overlay.hide();
			overlay.destroy();
		}).join();
		// Runs what both calls posted, after which the container must have left its window and the
		// WebView must be destroyed.
		idle(0);
		assertNull(container.getParent());
		assertTrue(shadowOf(web).wasDestroyCalled());
	}

	@Test
	public void exitReleasesTheGame() {
		// idle(32) runs the frames at 16 and 32 ms, so the engine has started before the exit.
		idle(32);
		game.pause().stop().destroy();
		assertTrue(engine.log.contains("release"));
		assertTrue(ShaderRegistry.get("sprite.vert") == null && Playback.released && !Services.getInstance().running);
		assertTrue(shadowOf(app.getApplication()).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof ExternalEventsReceiver));
	}
}
