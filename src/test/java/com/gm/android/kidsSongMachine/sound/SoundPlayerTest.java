package com.gm.android.kidsSongMachine.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;

public class SoundPlayerTest extends RobolectricCase {

	@Test
	public void poolIdPlaysItsSoundAndAnyOtherIdPlaysAsAResource() {
		SoundPlayer player = SoundPlayer.getInstance();
		player.setLooping(false);
		player.playPoolSound(SoundPlayer.RUIDO_ROBOT);
		assertTrue(played(R.raw.ruido_robot));
		player.playPoolSound(R.raw.sonar);
		assertTrue(played(R.raw.sonar));
		assertFalse(player.getMp() == SoundPlayer.mpSFX);
	}
}
