/*
 * Drives the game through the libGDX application lifecycle and also receives its gesture
 * callbacks. The constructor registers an ExternalEventsReceiver. create sets up rendering and
 * reads the design size, then either starts the game at once or, when a startup image exists,
 * leaves that to the first render frames. Once startup is done, each render passes elapsed time to
 * the update listener and runs one app frame between platformCore.beginFrame and endFrame. pause
 * and resume gate audio playback together with the receiver, and dispose unregisters it and
 * releases the core, pools and registries.
 */
package com.fennorix.platform.entry;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.Display;

import com.fennorix.platform.core.Playback;
import com.fennorix.platform.core.ResourcePool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public final class GameListener implements com.fennorix.engine.platform.PlatformListener, com.badlogic.gdx.ApplicationListener, com.badlogic.gdx.input.GestureDetector.GestureListener {
	/**
	 * Set in create and again in each resume to the thread running the lifecycle callbacks.
	 */
	public static Thread mainThread;

	private Application app;

	/**
	 * Design size: create replaces the constructor values with those read from config.bin, and
	 * resize scales against these.
	 */
	private int width;
	private int height;

	private com.fennorix.platform.core.PlatformCore	platformCore;
	private com.badlogic.gdx.graphics.Camera			camera;

	private Texture	startupTexture;
	/**
	 * startupPending marks that one splash frame has been drawn; startupDone switches render from
	 * the splash to the game loop.
	 */
	private boolean						startupPending, startupDone;
	private ShapeRenderer				shapeRenderer;
	private SpriteBatch					spriteBatch;

	/**
	 * Cleared by pause and set by resume; the events receiver checks it before resuming playback
	 * on unlock.
	 */
	private boolean running = true;

	private long startTime;

	private com.fennorix.engine.view.LoadListener loadListener;
	private com.fennorix.engine.update.UpdateListener updateListener;

	private ExternalEventsReceiver eventsReceiver;

	public GameListener(Application app, int width, int height) {
		this.app = app;
		this.width = width;
		this.height = height;

		// initialize screen size by implicit screen size
		Display display = app.getWindowManager().getDefaultDisplay();
		// Gives the app the display size before the first resize reports the surface size.
		app.setScreenSize (display.getWidth(), display.getHeight());

		IntentFilter intentFilter = new IntentFilter (Intent.ACTION_USER_PRESENT);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		eventsReceiver = new ExternalEventsReceiver(this);
		app.registerReceiver(eventsReceiver , intentFilter);
	}

	@Override
	public void create() {
		// Reference point for the time passed to onUpdate, which is measured from here, not from
		// the previous frame.
		startTime = System.currentTimeMillis();

		mainThread = Thread.currentThread();

		platformCore = new com.fennorix.platform.core.PlatformCore();
		spriteBatch = platformCore.getBatch();
		shapeRenderer = platformCore.getRenderer();

		// Standard alpha blending, enabled once for all later drawing.
		Gdx.gl.glEnable(GL10.GL_BLEND);
		Gdx.gl.glEnable(GL10.GL_SCISSOR_TEST);
		Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		camera = new OrthographicCamera();

		// Raw touches and keys go to the app through InputForwarder, which also feeds gestures
		// back to this class.
		Gdx.input.setInputProcessor(new InputForwarder(app, this));

		try {
			// config.bin holds, in order, a short width, a short height and a long key; on any
			// failure the stack trace is printed and the constructor size stays in use.
			InputStream in = com.fennorix.platform.core.AssetLoader.open("config.bin");
			DataInputStream din = new DataInputStream(in);

			width = din.readShort();
			height = din.readShort();

			com.fennorix.platform.core.AssetLoader.setKey(din.readLong());

			din.close();

			platformCore.setDesignSize(width, height);
		} catch (Exception x) {
			x.printStackTrace();
		}

		startupPending = false;

		String startupImage;

		// A landscape design size, such as 1280 by 720, picks the landscape image; equal sides
		// pick the portrait one.
		if (width > height) {
			startupImage = "configs/startup.jpg";
		} else {
			startupImage = "configs/startup_portrait.jpg";
		}

		com.badlogic.gdx.files.FileHandle file = Gdx.files.internal(startupImage);

		// With a splash image, startup is deferred to render so the image is on screen before the
		// blocking initialization runs.
		if (file.exists()) {
			startupTexture = new Texture(file);

			startupTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

			startupDone = false;
		} else {
			// Same order as the deferred path in render: load callback, core, shaders, then the
			// game start.
			if (loadListener != null) {
				loadListener.onLoad();
			}

      platformCore.initialize(app.getStartupConfig());

			loadShaders();

			app.startGame(app.getStartEntry(), app.getStartArgs(), width, height);

			startupDone = true;
		}
	}

	public final void setLoadListener(com.fennorix.engine.view.LoadListener listener) {
		this.loadListener = listener;
	}

	public final void setUpdateListener(com.fennorix.engine.update.UpdateListener listener) {
		this.updateListener = listener;
	}

	/**
	 * Shader paths resolve under shaders/, so the base path must be set before initShaders.
	 */
	private void loadShaders() {
		com.fennorix.platform.graphics.shader.ShaderLoader.basePath = "shaders/";

		platformCore.initShaders();
	}

	public final boolean isRunning() {
		return running;
	}

	@Override
	public void pause() {
		running = false;

		Playback.pause();
	}

	@Override
	public void resume() {
		running = true;

		if (updateListener != null) {
			updateListener.onResume();
		}

		// Playback restarts only if the last screen event was an unlock, so resuming behind a lock
		// screen stays silent until the receiver sees the user.
		if (eventsReceiver.isScreenOn()) {
			Playback.resume();
		}

		mainThread = Thread.currentThread();
	}

	@Override
	public void render() {
		camera.update();

		// Both renderers get the same matrix each frame, so sprites and shapes share one
		// projection.
		final Matrix4 combinedMatrix = camera.combined;

		spriteBatch.setProjectionMatrix(combinedMatrix);
		shapeRenderer.setProjectionMatrix(combinedMatrix);

		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// The first frame only draws the splash and sets startupPending; the second draws it
		// again, runs the full startup and then frees the texture.
		if (!startupDone) {
			spriteBatch.begin();
			spriteBatch.draw(startupTexture, 0, 0, width, height);

			if (startupPending) {
				if (loadListener != null) {
					loadListener.onLoad();
				}

        platformCore.initialize(app.getStartupConfig());

				loadShaders ();

				app.startGame(app.getStartEntry(), app.getStartArgs(), width, height);

				startupDone = true;

				startupTexture.dispose();
				startupTexture = null;
			} else {
				startupPending = true;
			}

			spriteBatch.end();
		} else {
			float delta;

			// Seconds since create, for example 2500 ms gives 2.5; updateListener must be set by
			// now, as it is called without a null check.
			delta = (System.currentTimeMillis() - startTime) / 1000f;

			updateListener.onUpdate(delta);

			platformCore.beginFrame();

			app.onFrame(platformCore);
			Playback.update();

			platformCore.endFrame();
		}
	}

	@Override
	public void resize(int width, int height) {
		float screenWidth, screenHeight;
		double scaleWidth, scaleHeight;

		// The camera always shows the design area centred on itself, whatever the surface size;
		// only the scale factors follow the surface.
		screenWidth = this.width;
		screenHeight = this.height;

		camera.position.set(screenWidth / 2.0f, screenHeight / 2.0f, 0.0f);

		camera.viewportWidth = screenWidth;
		camera.viewportHeight = screenHeight;

		app.setScreenSize (width, height);

		// For example, a 1920-wide surface over a 1280 design width gives a scale of 1.5.
		scaleWidth = ((double)width) / this.width;
		scaleHeight = ((double)height) / this.height;

		com.fennorix.platform.core.PlatformCore.setScale(scaleWidth, scaleHeight);
	}

	@Override
	public void dispose() {
		this.loadListener = null;

		// Teardown goes core first, then the receiver, app resources, audio, assets and the global
		// caches.
		platformCore.dispose();
		platformCore = null;

		this.app.unregisterReceiver(eventsReceiver);
		eventsReceiver = null;

		app.releaseResources();

		Playback.release();
		com.fennorix.platform.core.AssetLoader.release();
		ResourcePool.release();
		com.fennorix.platform.core.CacheRegistry.clear();
	  com.fennorix.platform.core.Services.getInstance().shutdown();
	  com.fennorix.platform.graphics.shader.ShaderRegistry.clear();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Each forwarded gesture returns true to mark it as handled.
		if (app != null) {
			app.onGestureTouchDown();
		}

		return true;
	}
	
	@Override
	public boolean tap(float x, float y, int count, int button) {
		if (app != null) {
			app.onTap ();
		}

		return true;
	}
	
	@Override
	public boolean longPress(float x, float y) {
		if (app != null) {
			app.onLongPress ();
		}

		return true;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		if (app != null) {
			app.onZoom ();
		}

		return true;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (app != null) {
			app.onPan(x, y, deltaX, deltaY);
		}

		return true;
	}

	@Override
	public boolean pinch(com.badlogic.gdx.math.Vector2 initialFirstPointer,
							 com.badlogic.gdx.math.Vector2 initialSecondPointer,
							 com.badlogic.gdx.math.Vector2 firstPointer,
							 com.badlogic.gdx.math.Vector2 secondPointer) {
		if (app != null) {
			app.onPinch ();
		}

		return true;
	}

	// Flings and the ends of pans and pinches are not forwarded.
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}
