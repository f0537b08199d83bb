package com.gm.android.kidsSongMachine;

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
