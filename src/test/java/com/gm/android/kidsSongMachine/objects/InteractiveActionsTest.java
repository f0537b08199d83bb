/*
 * Builds each kind of interactive object by itself, without the game's threads. A test calls
 * interacting at a scene point and then physics once per tick on the driver and on its linked
 * objects. The tests check what the driver does to the linked objects as well as to itself,
 * reading positions, velocities, movement states and played sounds once it is back to
 * STATE_NORMAL.
 */
package com.gm.android.kidsSongMachine.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachine.animation.Animation;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The interactive actions of ObjetoInteractive and its subclasses, ticked as ThreadPhysics does. */
public class InteractiveActionsTest extends RobolectricCase {

	/** Ticks until the object is back to normal; returns the ticks taken. */
	private static int tickUntilNormal(Objeto watched, ObjetoPhysics... objetos) {
		// Gives up after 4999 ticks. The state is read only after every object has had its tick,
		// so linked objects finish the same tick.
		for (int tick = 1; tick < 5000; tick++) {
			for (ObjetoPhysics objeto : objetos) {
				objeto.physics();
			}
			if (watched.getState() == Objeto.STATE_NORMAL) {
				return tick;
			}
		}
		throw new AssertionError("still clicked");
	}

	@Test
	public void frameAnimationPlaysOnceThenBackToNormal() {
		ObjetoInteractive objeto = new ObjetoInteractive(10, 10, 20, 20, ObjetoPhysics.STATE_NORMAL_MOVEMENT,
				ObjetoInteractive.INTERACTIVE_FRAME_ANIMATION);
		objeto.animationClicked = new Animation(frames(2, 20, 20), 1, 20, 20);
		objeto.interacting(30, 30); // the right edge is outside
		assertEquals(Objeto.STATE_NORMAL, objeto.getState());
		// The top-left corner (10, 10) is inside.
		objeto.interacting(10, 10);
		assertEquals(Objeto.STATE_CLICKED, objeto.getState());
		// Clicked frames advance only when painted, so nextFrame is called here; the two frames
		// must play once within four ticks.
		for (int frame = 0; frame < 4 && objeto.getState() == Objeto.STATE_CLICKED; frame++) {
			objeto.animationClicked.nextFrame(); // as painting does
			sleep(3);
			objeto.physics();
		}
		assertEquals(Objeto.STATE_NORMAL, objeto.getState());
		assertFalse(objeto.animationClicked.isLoop());
	}

	@Test
	public void goDownAndReturnRepeatsThenStopsWhereItStarted() {
		ObjetoSFX passengers = new ObjetoSFX(0, 100, 10, 10, ObjetoPhysics.STATE_NORMAL_MOVEMENT,
				ObjetoInteractive.INTERACTIVE_GO_DOWN_AND_RETURN, R.raw.efecto_escondite_autobus);
		passengers.setMaxRepetitionsInteractive(2);
		passengers.setMaxYGoDownAndReturn(110);
		// (5, 105) lies inside the 10x10 box at (0, 100).
		passengers.interacting(5, 105);
		int down = 0;
		float before = passengers.getY();
		while (passengers.getState() == Objeto.STATE_CLICKED) {
			passengers.physics();
			// A descent is counted each time y reaches 110 from another value. Two repetitions
			// give two descents, and the passengers end at their start, y 100.
			if (passengers.getY() == 110 && before != 110) {
				down++;
			}
			before = passengers.getY();
			assertTrue(down <= 2);
		}
		assertEquals(2, down);
		assertEquals(100, passengers.getY(), 0);
		assertTrue(played(R.raw.efecto_escondite_autobus));
	}

	@Test
	public void goAwayAndReturnRestoresPositionVelocityAndMovement() {
		ObjetoSFX fish = new ObjetoSFX(100, 50, 20, 10, ObjetoPhysics.STATE_NORMAL_MOVEMENT,
				ObjetoInteractive.INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP, R.raw.pez_1);
		fish.setVelocityX(8);
		fish.interacting(105, 55);
		// The first tick switches the fish to loop movement.
		fish.physics();
		assertEquals(ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT, fish.getStateMovement());
		tickUntilNormal(fish, fish);
		// It comes back at 108, one velocity step of 8 past its start of 100, with velocity 8 and
		// normal movement restored.
		assertEquals(108, fish.getX(), 0);
		assertEquals(8, fish.getVelocityX(), 0);
		assertEquals(ObjetoPhysics.STATE_NORMAL_MOVEMENT, fish.getStateMovement());
	}

	@Test
	public void spaceShipTakesTheSceneAlongAndSettlesItWhenBack() {
		ObjetoPhysics planet = new ObjetoPhysics(R.drawable.planeta_suelto, 300, 100, 10, 10,
				ObjetoPhysics.STATE_NORMAL_MOVEMENT);
		ObjetoPhysics astronaut = new ObjetoPhysics(R.drawable.astronauta01, 200, 200, 10, 10,
				ObjetoPhysics.STATE_ROTATE_MOVEMENT);
		SpaceShip ship = new SpaceShip(ObjectLoader.RESOURCES_FOR_NAVE, 50, 50, 40, 20,
				ObjetoPhysics.STATE_NORMAL_MOVEMENT,
				ObjetoInteractive.INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP, SoundPlayer.RUIDO_MOTOR,
				new ArrayList<>(Arrays.asList(planet, astronaut)));
		ship.setVelocityX(6);
		ship.interacting(60, 55);
		// On the first tick the ship sets its linked objects going: the planet goes to loop
		// movement at -1, and the astronaut moves at -2 and is clicked.
		ship.physics();
		assertEquals(ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT, planet.getStateMovement());
		assertEquals(-1, planet.getVelocityX(), 0);
		assertEquals(-2, astronaut.getVelocityX(), 0);
		assertEquals(Objeto.STATE_CLICKED, astronaut.getState());

		tickUntilNormal(ship, ship, planet, astronaut);
		// Once back, the ship is at 56, one step of 6 past 50. The planet is still and the
		// astronaut is in wave rotation with a 90-degree maximum.
		assertEquals(56, ship.getX(), 0);
		assertEquals(6, ship.getVelocityX(), 0);
		assertEquals(0, planet.getVelocityX(), 0);
		assertEquals(ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT, astronaut.getStateMovement());
		assertEquals(90, astronaut.getMaxRotationDegrees(), 0);
		assertEquals(Objeto.STATE_NORMAL, astronaut.getState());
		assertTrue(played(R.raw.ruido_motor));
	}

	@Test
	public void rowersRowOutAndBackThenSendTheSceneOnItsWay() {
		ObjetoPhysics smoke = new ObjetoPhysics(R.drawable.humo01, 0, 0, 10, 10,
				ObjetoPhysics.STATE_ACELERATE_LOOP_MOVEMENT);
		ObjetoPhysics boat = new ObjetoPhysics(R.drawable.barco_pesquero, 0, 0, 10, 10,
				ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT);
		List<Objeto> linked = new ArrayList<>(Arrays.asList(smoke, boat));
		MarinerosRemando rowers = new MarinerosRemando(R.drawable.marineros_remando_01, 0, 0, 40, 40,
				ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT, ObjetoInteractive.INTERACTIVE_DO_NOTHING, R.raw.bip,
				linked);
		// The linked list holds the rowers as well.
		linked.add(rowers);
		rowers.setVelocityX(2);
		// With velocity 2 and a limit of 20, the farthest x must be from 20 up to but not
		// including 24.
		rowers.setxMaxToGo(20);
		// Kept so the test can check that the clicked animation's frame time is the same after the
		// trip.
		long frameTime = rowers.animationClicked.getTimeLastChangeMax();
		rowers.interacting(1, 1);
		float farthest = 0;
		for (int tick = 0; tick < 100 && rowers.getState() == Objeto.STATE_CLICKED; tick++) {
			smoke.physics();
			boat.physics();
			rowers.physics();
			farthest = Math.max(farthest, rowers.getX());
		}
		assertEquals(Objeto.STATE_NORMAL, rowers.getState());
		assertTrue(farthest >= 20 && farthest < 24);
		assertTrue(rowers.getX() < 0);
		// Afterwards smoke and boat are in movement states 11 and 5, and the boat moves at -2.
		assertEquals(11, smoke.getStateMovement());
		assertEquals(5, boat.getStateMovement());
		assertEquals(-2, boat.getVelocityX(), 0);
		assertEquals(frameTime, rowers.animationClicked.getTimeLastChangeMax());
	}

	@Test
	public void locomotiveTurnsTheWorldTwiceThenPutsItBack() {
		ObjetoPhysics wagon = new ObjetoPhysics(R.drawable.vagoneta, 0, 0, 10, 10,
				ObjetoPhysics.STATE_SPRING_MOVEMENT);
		List<Objeto> linked = new ArrayList<>(Arrays.asList(wagon));
		ObjetoLinkedRotateWorld locomotive = new ObjetoLinkedRotateWorld(R.drawable.locomotora, 0, 0, 20,
				20, ObjetoPhysics.STATE_SPRING_MOVEMENT, ObjetoInteractive.INTERACTIVE_DO_NOTHING,
				R.raw.flauta_tren, linked);
		linked.add(locomotive);
		locomotive.setvRotationWorld(10);
		locomotive.setRotationWorldLimit(90);
		locomotive.setRotationWorldToGo(270);
		locomotive.setMaxRepetitionsInteractive(2);
		locomotive.setRotation(15);
		locomotive.interacting(1, 1);
		int jumps = 0;
		for (int tick = 0; tick < 200 && locomotive.getState() == Objeto.STATE_CLICKED; tick++) {
			locomotive.physics();
			wagon.physics();
			// A tick where the world reads 270 counts as a jump. On every other clicked tick the
			// wagon's world rotation must equal the locomotive's.
			if (locomotive.getRotacionWorld() == 270) {
				jumps++;
			} else if (locomotive.getState() == Objeto.STATE_CLICKED) {
				assertEquals(locomotive.getRotacionWorld(), wagon.getRotacionWorld(), 0);
			}
		}
		assertEquals(Objeto.STATE_NORMAL, locomotive.getState());
		// Two repetitions give two jumps, and both objects end with the world at 0.
		assertEquals(2, jumps);
		assertEquals(0, locomotive.getRotacionWorld(), 0);
		assertEquals(0, wagon.getRotacionWorld(), 0);
		assertEquals(1, locomotive.getStateMovement());
	}

	@Test
	public void exitMarkLowersTheButtonThenItGoesBackUp() {
		ObjetoPhysics button = new ObjetoPhysics(0, -86, 144, 86, ObjetoPhysics.STATE_NORMAL_MOVEMENT);
		ObjetoPutDownExit mark = new ObjetoPutDownExit(R.drawable.exit_transparencia, 5, 5, 63, 38,
				ObjetoPhysics.STATE_NORMAL_MOVEMENT, ObjetoInteractive.INTERACTIVE_DO_NOTHING, R.raw.bip,
				new ArrayList<>(Arrays.asList(button)));
		// The sleep(60) below outlasts this 50.
		mark.timeToGoOut = 50;
		mark.interacting(10, 10);
		// 86 ticks bring the button from -86 to 0, one unit a tick, and the next tick keeps it at
		// 0.
		for (int tick = 0; tick < 86; tick++) {
			mark.physics();
			button.physics();
		}
		assertEquals(0, button.getY(), 0);
		mark.physics();
		button.physics();
		assertEquals(0, button.getY(), 0);

		sleep(60);
		tickUntilNormal(mark, mark, button);
		// After the wait it goes up and settles at -144, not its start of -86, with zero velocity.
		assertEquals(-144, button.getY(), 0);
		assertEquals(0, button.getVelocityY(), 0);

		mark.interacting(10, 10);
		mark.physics();
		button.physics();
		// A new tap moves it one unit down from -144.
		assertEquals(-143, button.getY(), 0);
	}

	@Test
	public void gearChoosesTheNextLevelAndStopsTheWheelSixtyDegreesOn() {
		EngranajeGrande.levelToLoadTMP = 5;
		ObjetoInteractive wheel = new ObjetoInteractive(R.drawable.rueda_canciones, 0, 0, 30, 30,
				ObjetoPhysics.STATE_NORMAL_MOVEMENT, ObjetoInteractive.INTERACTIVE_FRAME_ANIMATION);
		wheel.setvRotation(7);
		List<Objeto> linked = new ArrayList<>(Arrays.asList(wheel));
		EngranajeGrande gear = new EngranajeGrande(R.drawable.engranaje_grande, 100, 100, 20, 20,
				ObjetoPhysics.STATE_NORMAL_MOVEMENT, ObjetoInteractive.INTERACTIVE_DO_NOTHING,
				R.raw.boton_selec2_monolow, linked);
		linked.add(gear);
		// After construction, levelToLoad is 5 and the wheel stands at 5 × 60 = 300 degrees.
		assertEquals(5, ObjectLoader.levelToLoad);
		assertEquals(300, wheel.getRotation(), 0);

		gear.interacting(105, 105);
		tickUntilNormal(gear, gear, wheel);
		// One tap moves to (5 + 1) % 6 = 0 and stops the wheel at 300 + 60 = 360.
		assertEquals(0, ObjectLoader.levelToLoad);
		assertEquals(0, EngranajeGrande.levelToLoadTMP);
		assertEquals(360, wheel.getRotation(), 0);
		assertEquals(0, wheel.getStateMovement());
		assertTrue(played(R.raw.boton_selec2_monolow));
	}
}
