/*
 * A static map from shader name to source, where put replaces any earlier source of that name and
 * get gives null for a name that is absent or cleared.
 */
package com.fennorix.platform.graphics.shader;

import java.util.HashMap;
import java.util.Map;

/** Shader sources by name. */
public final class ShaderRegistry {
	private static final Map<String, String> sources = new HashMap<>();

	public static void put(String name, String source) {
		sources.put(name, source);
	}

	public static String get(String name) {
		return sources.get(name);
	}

	public static void clear() {
		sources.clear();
	}
}
