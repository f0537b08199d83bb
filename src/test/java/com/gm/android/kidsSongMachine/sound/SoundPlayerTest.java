/*
 * Checks how SoundPlayer chooses and manages MediaPlayer instances under Robolectric: pool ids
 * versus raw resource ids, one player for a looping song, and playSound's fallback and replacement
 * of its last player.
 */
package com.gm.android.kidsSongMachine.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SoundPlayerTest extends RobolectricCase {

	@Test
	public void poolIdPlaysItsSoundAndAnyOtherIdPlaysAsAResource() {
		SoundPlayer player = SoundPlayer.getInstance();
		player.setLooping(false);
		// A pool constant plays its mapped raw sound; a raw id passed to the same method plays as
		// a resource on a player other than mpSFX.
		player.playPoolSound(SoundPlayer.RUIDO_ROBOT);
		assertTrue(played(R.raw.ruido_robot));
		player.playPoolSound(R.raw.sonar);
		assertTrue(played(R.raw.sonar));
		assertFalse(player.getMp() == SoundPlayer.mpSFX);
	}

	@Test
	public void aLoopingSongTakesOnePlayer() {
		SoundPlayer player = SoundPlayer.getInstance();
		player.setLooping(true);
		player.playResourceSound(R.raw.old_mcdonal);
		// Looping is switched off again because the singleton carries it into later tests.
		player.setLooping(false);
		assertEquals(1, players.stream().filter(p -> p.getSourceResId() == R.raw.old_mcdonal).count());
		assertTrue(player.getMp().isLooping());
	}

	@Test
	public void playSoundFallsBackToTheMenuSoundOrPlaysThePathAfterReleasingTheLastPlayer() {
		Context context = RuntimeEnvironment.getApplication();
		SoundPlayer player = new SoundPlayer("Bip");
		// With no sound path set, the menu_ok sound is expected.
		player.playSound(context);
		assertTrue(played(R.raw.menu_ok));

		player.setSoundPath("/sdcard/song.ogg");
		player.stop();
		player.playSound(context);
		MediaPlayer first = player.getMp();
		assertTrue(first.isPlaying());
		// The second call ends the first player (state END) and starts a new one.
		player.playSound(context);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(player.getMp().isPlaying());
	}
}
