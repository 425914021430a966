/*
 * start builds Application from an Intent holding the entry and args and runs Robolectric's setup,
 * which already posts the first frame. idle advances the paused main looper's clock and runs every
 * post due by then.
 */
package com.fennorix.platform.entry;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start, with Robolectric as the host: about a second of the game, then the engine's log. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	static ActivityController<Application> start(String entry, String... args) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Application.class);
		ActivityController<Application> game = Robolectric.buildActivity(Application.class, intent.putExtra("entry", entry).putExtra("args", args)).setup();

		idle(0);
		return game;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void run() {
		ActivityController<Application> game = start("main", "--level", "1");

		idle(1000);
		game.get().finish();
		// finish alone does not run the lifecycle under Robolectric, so the controller drives
		// pause, stop and destroy, which release the game.
		game.pause().stop().destroy();
		game.get().engine.log.forEach(System.out::println);
		System.out.println("frames: " + game.get().engine.frames);
	}
}
