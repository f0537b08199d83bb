package com.gm.android.kidsSongMachine;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.gm.android.kidsSongMachine.objects.ObjectLoader;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric with real drawing. Media players get a duration, as a decoder would give them, and
 * are recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class RobolectricCase {
	public static final int SONG_MS = 65000;
	protected final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());

	@Before
	public void setUpHost() {
		ObjectLoader.setContext(RuntimeEnvironment.getApplication());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(SONG_MS, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** Real time: the game's threads and timers run on the wall clock, not on the main looper's. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 8000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Frames of one colour each, for animations. */
	protected static List<Bitmap> frames(int count, int width, int height) {
		List<Bitmap> frames = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			frames.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
			frames.get(i).eraseColor(Color.rgb(200, 10 * i, 0));
		}
		return frames;
	}

	/** Whether a player was created for this raw resource and started. */
	protected boolean played(int rawResource) {
		synchronized (players) {
			for (ShadowMediaPlayer player : players) {
				if (player.getSourceResId() == rawResource
						&& player.getState() != ShadowMediaPlayer.State.IDLE) {
					return true;
				}
			}
		}
		return false;
	}
}
