/*
 * Checks Main's first start. The music volume begins at its maximum, the title is loaded and drawn
 * at the surface's centre, and the menu then replaces it by itself with all its parts and its
 * song.
 */
package com.gm.android.kidsSongMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;

import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;

/** Main starts, the title shows and the menu follows it by itself. */
public class StartTest extends GameTestCase {

	@Test
	public void startShowsTheTitleThenTheMenu() {
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		BitmapSurfaceShadow.BitmapHolder holder = holder();
		holder.create();
		waitFor("title", () -> find(R.drawable.portada) != null);
		// (400, 240) is the centre of the 800x480 surface; matching that pixel shows the title was
		// painted, not only loaded.
		waitFor("title drawn", () -> holder.bitmap.getPixel(400, 240) == Color.rgb(0x6a, 0x1b, 0x9a));

		waitFor("menu", () -> find(R.drawable.rueda_canciones) != null);
		assertNull(find(R.drawable.portada));
		// Each value, -4 included as it stands, must match the resource of a live object in the
		// menu.
		for (int part : new int[] {R.drawable.fondo, R.drawable.sombra_rueda_seleccion,
				R.drawable.machine_cuerpo, R.drawable.ojo_izqdo_parpadeo,
				R.drawable.ojo_central_parpadeo, R.drawable.ojo_derecho_parpadeo, -4,
				R.drawable.engranaje_grande, R.drawable.engranaje_chico, R.drawable.buerbuja_peque}) {
			assertNotNull("menu part " + part, find(part));
		}
		assertTrue(played(R.raw.menu_ok));
	}
}
