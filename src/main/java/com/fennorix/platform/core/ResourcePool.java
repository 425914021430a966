/*
 * A static list holds the loaded resources, and release only empties it, disposing none of them.
 */
package com.fennorix.platform.core;

import java.util.ArrayList;
import java.util.List;

/** The resources the engine keeps loaded. */
public final class ResourcePool {
	public static final List<Object> resources = new ArrayList<>();

	public static void release() {
		resources.clear();
	}
}
