package com.fennorix.engine.platform;

import com.fennorix.engine.update.UpdateListener;
import com.fennorix.engine.view.LoadListener;

/** Stand-in for the engine's platform interface: where the engine hears load and update. */
public interface PlatformListener {
	void setLoadListener(LoadListener listener);

	void setUpdateListener(UpdateListener listener);
}
