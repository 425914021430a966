/*
 * One static HashMap, shared by the whole process, holds caches by name, and clear empties it in
 * place.
 */
package com.fennorix.platform.core;

import java.util.HashMap;
import java.util.Map;

/** The engine's caches by name. */
public final class CacheRegistry {
	public static final Map<String, Object> caches = new HashMap<>();

	public static void clear() {
		caches.clear();
	}
}
