package com.fennorix.platform.entry;

/**
 * Unknown covers any system not listed above.
 */
public enum Platform {
	// PC平台
	PC,

	// Android系统
	Android,

	// iOS系统
	IOS,

	// Web平台
	Web,

	// 其他系统
	Unknown
}
