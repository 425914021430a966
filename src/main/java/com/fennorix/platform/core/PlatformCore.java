/*
 * Holds what drawing needs: a SpriteBatch and a ShapeRenderer created with the object, the design
 * size, the startup Bundle and a static screen scale. initShaders reads sprite.vert and
 * sprite.frag through ShaderLoader into ShaderRegistry. Each frame's drawing must sit between
 * beginFrame and endFrame, and dispose frees both renderers once nothing draws any more.
 */
package com.fennorix.platform.core;

import android.os.Bundle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.fennorix.platform.graphics.shader.ShaderLoader;
import com.fennorix.platform.graphics.shader.ShaderRegistry;

/** What the game draws through, with the design size, startup config and screen scale. */
public final class PlatformCore {
	/**
	 * These are static so Application.openBrowser can read the scale with no instance at hand, and
	 * both stay 1 until setScale runs.
	 */
	private static double scaleX = 1, scaleY = 1;

	private final SpriteBatch batch = new SpriteBatch();
	private final ShapeRenderer renderer = new ShapeRenderer();
	private int designWidth, designHeight;
	private Bundle startupConfig;

	public SpriteBatch getBatch() {
		return batch;
	}

	public ShapeRenderer getRenderer() {
		return renderer;
	}

	public void setDesignSize(int width, int height) {
		designWidth = width;
		designHeight = height;
	}

	public void initialize(Bundle startupConfig) {
		this.startupConfig = startupConfig;
	}

	public void initShaders() {
		for (String name : new String[] {"sprite.vert", "sprite.frag"}) {
			ShaderRegistry.put(name, ShaderLoader.load(name));
		}
	}

	public void beginFrame() {
		batch.begin();
	}

	public void endFrame() {
		batch.end();
	}

	public void dispose() {
		batch.dispose();
		renderer.dispose();
	}

	public static void setScale(double scaleWidth, double scaleHeight) {
		scaleX = scaleWidth;
		scaleY = scaleHeight;
	}

	public static double getScaleX() {
		return scaleX;
	}

	public static double getScaleY() {
		return scaleY;
	}
}
