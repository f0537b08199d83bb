/*
 * Drives Main, launched by GameTestCase, through what the game does after the menu shows: the gear
 * and GO buttons, the six scenes loaded through ObjectLoader, the exit button, the back and volume
 * keys, and pause and resume. The game's threads run on the wall clock, so each step polls with
 * waitFor until an object appears in ThreadGraphics' list or a recorded media player has started.
 * Objects are found by drawable resource or by class, and taps go through the surface's real touch
 * handling at scene coordinates.
 */
package com.gm.android.kidsSongMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.concurrence.ThreadPhysics;
import com.gm.android.kidsSongMachine.objects.MarinerosRemando;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoChangeLevel;
import com.gm.android.kidsSongMachine.objects.ObjetoInteractive;
import com.gm.android.kidsSongMachine.objects.ObjetoLinkedRotateWorld;
import com.gm.android.kidsSongMachine.objects.ObjetoPhysics;
import com.gm.android.kidsSongMachine.objects.SpaceShip;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.security.Permission;
import java.util.EnumSet;

/** What the game does once the menu shows, through Main: songs, scenes, exit, keys and pause. */
public class GameJobsTest extends GameTestCase {
	/**
	 * The tests index this array with ObjectLoader's level constants and with levelToLoad, so its
	 * order must follow the level numbers; its six entries match the wrap at % 6 below.
	 */
	private static final int[] SONGS = {R.raw.if_you_happy_and_you_know, R.raw.row_row_row_your_boat,
			R.raw.i_am_a_litle_teapot_tren, R.raw.hickory_dickory_dock, R.raw.old_mcdonal,
			R.raw.wheels_on_the_bus};

	@Test
	public void gearTapChoosesTheNextSong() {
		startToMenu();
		ObjetoPhysics wheel = (ObjetoPhysics) find(R.drawable.rueda_canciones);
		int chosen = ObjectLoader.levelToLoad;
		float rotation = wheel.getRotation();
		tap(find(R.drawable.engranaje_grande));
		// Waits first for any turn and then for movement state 0, so the rotation is read only
		// after the wheel has stopped.
		waitFor("wheel turned", () -> wheel.getRotation() != rotation);
		waitFor("wheel stopped", () -> wheel.getStateMovement() == 0);
		// One tap turns the wheel by 60 degrees, a sixth of a turn, and the level wraps: from
		// level 5 it goes to (5 + 1) % 6 = 0.
		assertEquals(rotation + 60, wheel.getRotation(), 0.01);
		assertEquals((chosen + 1) % 6, ObjectLoader.levelToLoad);
		assertTrue(played(R.raw.boton_selec2_monolow));
	}

	@Test
	public void goLoadsTheChosenScene() {
		startToMenu();
		int chosen = ObjectLoader.levelToLoad;
		tap(find(ObjetoChangeLevel.class));
		// The order of these waits matters: the GO sound, then the chosen level's song, then the
		// exit mark that the loaded scene shows.
		waitFor("GO sound", () -> played(R.raw.efecto_go_entrada_escena2));
		waitFor("scene", () -> played(SONGS[chosen]));
		waitFor("exit mark", () -> find(R.drawable.exit_transparencia) != null);
	}

	@Test
	public void eachSceneLoadsWithItsSongAndAnswersATap() {
		startToMenu();
		ObjectLoader loader = ObjectLoader.getInstance(null);

		// Loads each scene directly rather than through the GO button, so every scene can be
		// visited in one test.
		loader.chargeLevel(ObjectLoader.SPACE);
		SpaceShip ship = waitForObject(SpaceShip.class);
		tap(ship);
		waitFor("ship flies", () -> ship.getStateMovement() != ObjectLoader.PHYSICS);
		assertSounds(ObjectLoader.SPACE, R.raw.ruido_motor);

		loader.chargeLevel(ObjectLoader.SEA);
		MarinerosRemando rowers = waitForObject(MarinerosRemando.class);
		float x = rowers.getX();
		tap(rowers);
		// More than 5 scene units to the right counts as a real move and not jitter.
		waitFor("rowers row out", () -> rowers.getX() > x + 5);
		assertSounds(ObjectLoader.SEA, R.raw.bip);

		loader.chargeLevel(ObjectLoader.TRAIN);
		ObjetoLinkedRotateWorld locomotive = waitForObject(ObjetoLinkedRotateWorld.class);
		tap(locomotive);
		waitFor("world turns", () -> locomotive.getRotacionWorld() != 0);
		assertSounds(ObjectLoader.TRAIN, R.raw.flauta_tren);

		loader.chargeLevel(ObjectLoader.SUBMARINE);
		ObjetoPhysics fish = waitForObject(R.drawable.pez_naranja_01);
		tap(fish);
		waitFor("fish dashes away", () -> fish.getStateMovement() != ObjectLoader.PHYSICS);
		assertSounds(ObjectLoader.SUBMARINE, R.raw.pez_1);

		loader.chargeLevel(ObjectLoader.BALLOON);
		ObjetoPhysics boy = waitForObject(R.drawable.nino_perrito01);
		tap(boy);
		waitFor("boy's frames", () -> boy.getState() == Objeto.STATE_CLICKED);
		assertSounds(ObjectLoader.BALLOON, R.raw.efecto_caida_tren_o_globo);

		loader.chargeLevel(ObjectLoader.BUS);
		ObjetoPhysics passengers = waitForObject(R.drawable.viajeros_bus);
		float y = passengers.getY();
		tap(passengers);
		// Scene y grows downward, so ducking passengers have a larger y.
		waitFor("passengers duck", () -> passengers.getY() > y + 5);
		assertSounds(ObjectLoader.BUS, R.raw.efecto_escondite_autobus);
	}

	/**
	 * Waits up to 8 s for a live object of the class, then looks it up again to return it.
	 */
	private <T extends Objeto> T waitForObject(Class<T> type) {
		waitFor(type.getSimpleName(), () -> find(type) != null);
		return find(type);
	}

	/**
	 * The cast requires the resource to belong to an ObjetoPhysics.
	 */
	private ObjetoPhysics waitForObject(int resource) {
		waitFor("object " + resource, () -> find(resource) != null);
		return (ObjetoPhysics) find(resource);
	}

	private void assertSounds(int level, int effect) {
		// The song is asserted at once, because it must already have started when the scene's
		// object was found, while the tap's sound starts later on the game's threads and is waited
		// for.
		assertTrue("song of level " + level, played(SONGS[level]));
		waitFor("sound " + effect, () -> played(effect));
	}

	@Test
	public void exitButtonComesDownAndLoadsTheMenu() {
		startToMenu();
		ObjectLoader.getInstance(null).chargeLevel(ObjectLoader.SEA);
		ObjetoInteractive button = waitForObject(ObjetoChangeLevel.class);
		// On a scene, the exit button starts hidden above the top, at y -86.
		assertEquals(-86, button.getY(), 0);
		// A tap near the top-left corner lowers the button to y 0. A second tap, at (100, 60),
		// hits the lowered button and loads the menu.
		tap(20, 20);
		waitFor("button down", () -> button.getY() == 0);
		tap(100, 60);
		waitFor("menu", () -> find(R.drawable.engranaje_grande) != null);
	}

	@Test
	@SuppressWarnings("removal") // a SecurityManager is still the way to keep System.exit in
	public void backLoadsTheMenuFromASceneAndEndsTheAppFromTheMenu() {
		startToMenu();
		ObjectLoader.getInstance(null).chargeLevel(ObjectLoader.BUS);
		waitForObject(R.drawable.autobus);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// From a scene, back is consumed and loads the menu instead of ending the app.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		waitFor("menu", () -> find(R.drawable.engranaje_grande) != null);

		SecurityManager previous = System.getSecurityManager();
		// Allows every permission except exit. System.exit then throws a SecurityException that
		// carries the status, and the JVM keeps running; the finally block puts the previous
		// manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("System.exit was not called");
		} catch (SecurityException exit) {
			// Back from the menu exits with status 1.
			assertEquals("exit 1", exit.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// onKeyDown ended with the exception, so the activity was finished before the exit call.
		assertTrue(main.isFinishing());
	}

	@Test
	public void volumeKeysStepWithinZeroAndTheMaximum() {
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The stream starts at the maximum, so the first volume up stays at max. The steps go max,
		// max - 1, max. Set to 0, volume down stays at 0, so both ends are clamped.
		pressKey(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		pressKey(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		pressKey(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		pressKey(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// pressKey asserts the key is consumed, so the call key is taken too, and it leaves the
		// volume alone.
		pressKey(KeyEvent.KEYCODE_CALL);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/**
	 * Asserts that Main consumes the key.
	 */
	private void pressKey(int keyCode) {
		assertTrue(main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
	}

	@Test
	public void pauseStopsThreadsAndMusicAndResumeStartsTheTitleAgain() throws InterruptedException {
		startToMenu();
		ThreadGraphics graphics = ThreadGraphics.getInstance();
		ThreadPhysics physics = ThreadPhysics.getInstance();
		MediaPlayer song = SoundPlayer.getInstance().getMp();
		// Pause must end both threads within 2 s each and leave the song either stopped or
		// released (END).
		controller.pause();
		graphics.join(2000);
		physics.join(2000);
		assertFalse(graphics.isAlive());
		assertFalse(physics.isAlive());
		assertTrue(EnumSet.of(ShadowMediaPlayer.State.STOPPED, ShadowMediaPlayer.State.END)
				.contains(shadowOf(song).getState()));

		controller.resume();
		// After resume the surface is created again, as the platform does. A new graphics thread
		// is expected because a Java Thread cannot be started twice.
		holder().create();
		assertNotSame(graphics, ThreadGraphics.getInstance());
		assertTrue(ThreadGraphics.getInstance().isAlive());
		// The title shows again, followed by the menu, as on the first start.
		waitFor("title", () -> find(R.drawable.portada) != null);
		waitFor("menu", () -> find(R.drawable.engranaje_grande) != null);

		// the platform may also destroy the surface and create it again on the same view
		graphics = ThreadGraphics.getInstance();
		// Destroying the surface must end the running graphics thread, so that the create call
		// after it can start live threads again.
		holder().destroy();
		graphics.join(2000);
		holder().create();
		assertTrue(ThreadGraphics.getInstance().isAlive());
		assertTrue(ThreadPhysics.getInstance().isAlive());
		waitFor("title again", () -> find(R.drawable.portada) != null);
	}
}
