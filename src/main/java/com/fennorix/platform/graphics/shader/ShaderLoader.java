/*
 * Reads a whole asset as UTF-8 text through AssetLoader, closes the stream, and rethrows any I/O
 * failure unchecked so callers need no throws clause.
 */
package com.fennorix.platform.graphics.shader;

import com.fennorix.platform.core.AssetLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** Reads shader sources from the assets under basePath. */
public final class ShaderLoader {
	/**
	 * Prepended to the name as is, with no separator added.
	 */
	public static String basePath = "";

	public static String load(String name) {
		try (InputStream in = AssetLoader.open(basePath + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException x) {
			throw new UncheckedIOException(x);
		}
	}
}
