/*
 * Marker interface adding nothing to the engine's PlatformListener contract.
 */
package com.fennorix.platform.entry;

public interface PlatformHandler extends com.fennorix.engine.platform.PlatformListener {
}
