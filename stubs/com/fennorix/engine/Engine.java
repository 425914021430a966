package com.fennorix.engine;

import com.fennorix.engine.input.TextInputCallback;
import com.fennorix.engine.update.UpdateListener;
import com.fennorix.engine.view.LoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the game engine: logs what the platform hands it and counts frames. */
public class Engine implements LoadListener, UpdateListener, TextInputCallback {
	public final List<String> log = new ArrayList<>();
	public float time;
	public int frames;

	public void event(String name, Object... values) {
		log.add(name + (values.length > 0 ? " " + Arrays.deepToString(values) : ""));
	}

	@Override
	public void onLoad() {
		event("load");
	}

	@Override
	public void onResume() {
		event("resume");
	}

	@Override
	public void onUpdate(float seconds) {
		time = seconds;
	}

	@Override
	public void onResult(boolean ok, String text) {
		event("text", ok, text);
	}

	public void frame(Object core) {
		frames++;
	}
}
