package com.badlogic.gdx.backends.android;

import android.app.*;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.*;
import android.widget.EditText;

import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for libGDX's Android backend: a plain View in place of the GL surface, a GL that draws
 * nothing, and the headless backend's files (assets on the class path), input and graphics.
 */
public class AndroidApplication extends Activity implements com.badlogic.gdx.Application {
	private final Handler handler = new Handler();
	private ApplicationListener listener;
	private InputProcessor processor;
	private boolean started;

	private final Runnable frame = () -> {
		listener.render();
		// Renders every 16 ms on the main looper, whereas libGDX's Android backend renders on its
		// own GL thread.
		handler.postDelayed(this.frame, 16);
	};

	public void initialize(ApplicationListener listener) {
		this.listener = listener;
		GdxNativesLoader.load();
		Gdx.app = this;
		Gdx.graphics = new MockGraphics();
		Gdx.files = new HeadlessFiles();
		// Shaders compile, and every new GL object is named 1.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (gl, method, args) -> {
			if (method.getName().matches("glGet(Shader|Program)iv")) {
				((IntBuffer) args[2]).put(0, 1);
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "" : null;
		});
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor processor) {
				AndroidApplication.this.processor = processor;
			}

			@Override
			public void getTextInput(TextInputListener listener, String title, String text, String hint) {
				EditText input = new EditText(AndroidApplication.this);

				input.setText(text);
				new AlertDialog.Builder(AndroidApplication.this).setTitle(title).setView(input)
					.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.input(input.getText().toString()))
					.setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.canceled()).show();
			}
		};

		setContentView(new View(this) {
			@Override
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				listener.resize(width, height);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				int i = event.getActionIndex(), x = (int) event.getX(i), y = (int) event.getY(i), pointer = event.getPointerId(i);

				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					return processor.touchDown(x, y, pointer, 0);
				case MotionEvent.ACTION_MOVE:
					for (i = 0; i < event.getPointerCount(); i++) {
						processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
					}
					return true;
				default:
					return processor.touchUp(x, y, pointer, 0);
				}
			}
		});
		// create runs inside initialize in this stub, whereas libGDX calls it on the GL thread
		// once the surface exists.
		listener.create();
	}

	// The first start gets no resume().
	@Override
	protected void onResume() {
		super.onResume();
		if (started) {
			listener.resume();
		}
		started = true;
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		listener.dispose();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return processor.keyDown(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return processor.keyUp(keyCode) || super.onKeyUp(keyCode, event);
	}

	// Runs on the main looper, between frames.
	@Override
	public void postRunnable(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public ApplicationListener getApplicationListener() {
		return listener;
	}

	@Override
	public Graphics getGraphics() {
		return Gdx.graphics;
	}

	@Override
	public Audio getAudio() {
		// Null in this stub, whereas libGDX's Android backend returns its Android audio.
		return null;
	}

	@Override
	public Input getInput() {
		return Gdx.input;
	}

	@Override
	public Files getFiles() {
		return Gdx.files;
	}

	@Override
	public Net getNet() {
		return null;
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public void log(String tag, String message, Throwable exception) {
		Log.i(tag, message, exception);
	}

	@Override
	public void error(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
		Log.e(tag, message, exception);
	}

	@Override
	public void debug(String tag, String message) {
		Log.d(tag, message);
	}

	@Override
	public void debug(String tag, String message, Throwable exception) {
		Log.d(tag, message, exception);
	}

	/**
	 * Ignored in this stub, and getLogLevel stays fixed at LOG_DEBUG, whereas libGDX stores the
	 * level and filters logging by it.
	 */
	@Override
	public void setLogLevel(int logLevel) {
	}

	@Override
	public int getLogLevel() {
		return LOG_DEBUG;
	}

	@Override
	public void setApplicationLogger(ApplicationLogger logger) {
	}

	@Override
	public ApplicationLogger getApplicationLogger() {
		return null;
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public int getVersion() {
		return Build.VERSION.SDK_INT;
	}

	@Override
	public long getJavaHeap() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	@Override
	public long getNativeHeap() {
		return android.os.Debug.getNativeHeapAllocatedSize();
	}

	@Override
	public Preferences getPreferences(String name) {
		// Null in this stub, as are the net and clipboard, whereas libGDX's Android backend
		// returns working implementations.
		return null;
	}

	@Override
	public Clipboard getClipboard() {
		return null;
	}

	@Override
	public void exit() {
		finish();
	}

	/**
	 * Listeners are dropped in this stub, whereas libGDX keeps them and calls pause, resume and
	 * dispose on them.
	 */
	@Override
	public void addLifecycleListener(LifecycleListener listener) {
	}

	@Override
	public void removeLifecycleListener(LifecycleListener listener) {
	}
}
