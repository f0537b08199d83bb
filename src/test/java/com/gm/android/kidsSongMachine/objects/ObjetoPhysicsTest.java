/*
 * Drives ObjetoPhysics objects one physics() tick at a time in each movement state and checks
 * position, velocity or rotation against hand-traced numbers. Each case builds its object through
 * moving(), then sets the fields that its state reads before ticking. The balloon case also
 * depends on shared SoundPlayer state: a song player, and a song start time set relative to the
 * emulated clock.
 */
package com.gm.android.kidsSongMachine.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The movement states of ObjetoPhysics. */
public class ObjetoPhysicsTest extends RobolectricCase {

	/**
	 * Fixes the size at 20 wide by 10 high, which the edge-wrap expectations depend on.
	 */
	private static ObjetoPhysics moving(int x, int y, int state, float vx, float vy) {
		ObjetoPhysics objeto = new ObjetoPhysics(x, y, 20, 10, state);
		objeto.setVelocityX(vx);
		objeto.setVelocityY(vy);
		return objeto;
	}

	@Test
	public void springSlowsDownThenReversesToItsFirstSpeed() {
		ObjetoPhysics spring = moving(100, 100, ObjetoPhysics.STATE_SPRING_MOVEMENT, 3, 0);
		spring.setAcelerationX(-1);
		// With acceleration -1 the speed falls 3, 2, 1, then flips to -3 instead of reaching 0,
		// climbs to -1 and flips back to 3; the steps 2+1-3-2-1+3 sum to zero, so the object ends
		// where it started.
		for (float velocity : new float[] {2, 1, -3, -2, -1, 3}) {
			spring.physics();
			assertEquals(velocity, spring.getVelocityX(), 0);
		}
		assertEquals(100, spring.getX(), 0);
		assertEquals(100, spring.getY(), 0);
	}

	@Test
	public void loopLeavesOneEdgeAndComesInAtTheOther() {
		// The expected values put the object one width (-20) or one height (-10) off the near
		// edge, or at 480 or 320 on the far side.
		ObjetoPhysics right = moving(475, 100, ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT, 10, 0);
		right.physics();
		assertEquals(-20, right.getX(), 0);
		ObjetoPhysics left = moving(-15, 100, ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT, -10, 0);
		left.physics();
		assertEquals(480, left.getX(), 0);
		ObjetoPhysics down = moving(100, 315, ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT, 0, 10);
		down.physics();
		assertEquals(-10, down.getY(), 0);
		ObjetoPhysics up = moving(100, -5, ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT, 0, -10);
		up.physics();
		assertEquals(320, up.getY(), 0);
	}

	@Test
	public void goToPositionStepsTowardTheTargetAndStopsOnIt() {
		// The velocity signs point away from (10, 40), yet the first tick moves 4 toward it on
		// each axis, so only the magnitude counts; three more ticks cover the remaining 6.
		ObjetoPhysics objeto = moving(0, 50, ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT, -4, 4);
		objeto.setxToGo(10);
		objeto.setyToGo(40);
		objeto.physics();
		assertEquals(4, objeto.getX(), 0);
		assertEquals(46, objeto.getY(), 0);
		objeto.physics();
		objeto.physics();
		objeto.physics();
		assertTrue(objeto.isMeInPosition(objeto.getX(), objeto.getY(), 10, 40));
	}

	@Test
	public void accelerateLoopStartsAgainFromItsFirstPositionPastTheLimit() {
		ObjetoPhysics smoke = moving(100, 50, ObjetoPhysics.STATE_ACELERATE_LOOP_MOVEMENT, 0, 0);
		smoke.setAcelerationX(-1);
		smoke.setAcelerationY(-2);
		smoke.setxLimitLoopAcelerateMovement(-1000);
		smoke.setyLimitLoopAcelerateMovement(0);
		// Position moves by the old velocity before acceleration applies: y drops 0+2+...+12 = 42
		// to 8 and x drops 0+1+...+6 = 21 to 79; the eighth step of -14 crosses the y limit 0,
		// which resets position and velocity, while the x limit of -1000 is never reached.
		for (int tick = 0; tick < 7; tick++) {
			smoke.physics();
		}
		assertEquals(8, smoke.getY(), 0);
		assertEquals(79, smoke.getX(), 0);
		smoke.physics();
		assertEquals(50, smoke.getY(), 0);
		assertEquals(100, smoke.getX(), 0);
		assertEquals(0, smoke.getVelocityX(), 0);
		assertEquals(0, smoke.getVelocityY(), 0);

		ObjetoPhysics falling = moving(100, 50, ObjetoPhysics.STATE_ACELERATE_LOOP_MOVEMENT, 0, 0);
		falling.setAcelerationY(2);
		falling.setxLimitLoopAcelerateMovement(1000);
		falling.setyLimitLoopAcelerateMovement(100);
		// Mirrored downward: 50 plus 42 gives 92, and the next step of 14 passes the limit of 100.
		for (int tick = 0; tick < 7; tick++) {
			falling.physics();
		}
		assertEquals(92, falling.getY(), 0);
		falling.physics();
		assertEquals(50, falling.getY(), 0);
		assertEquals(0, falling.getVelocityY(), 0);
	}

	@Test
	public void rotationWaveTurnsBackOneStepPastEachBound() {
		ObjetoPhysics wave = new ObjetoPhysics(0, 0, 10, 10, ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT);
		wave.setvRotation(4);
		float min = 0, max = 0;
		// Forty ticks at a rotation speed of 4 span several swings, so the recorded extremes are
		// the turning points.
		for (int tick = 0; tick < 40; tick++) {
			wave.physics();
			min = Math.min(min, wave.getRotation());
			max = Math.max(max, wave.getRotation());
		}
		assertEquals(16, max, 0);
		assertEquals(-8, min, 0);
	}

	@Test
	public void balloonGoesOutOncePerSongLoop() {
		SoundPlayer.getInstance().setMp(
				MediaPlayer.create(RuntimeEnvironment.getApplication(), R.raw.old_mcdonal));
		// the third loop of the song, 4 s in
		SoundPlayer.setInitSongTime(SystemClock.elapsedRealtime() - 2 * SONG_MS - 4000);
		ObjetoPhysics balloon = moving(0, 320, ObjetoPhysics.STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT, 0, -1);
		// The 3000 ms offset lies before the 4000 ms already reached in this loop, so the count
		// alone keeps the balloon still.
		balloon.setGoOutBalloonOffset(3000);
		balloon.setCountGoOutBalloon(3); // already out in this loop
		for (int tick = 0; tick < 5; tick++) {
			balloon.physics();
		}
		assertEquals(320, balloon.getY(), 0);

		// Advancing the emulated clock by one song length lands 4 s into the fourth loop; count 3
		// is now behind, so the balloon rises 1 per tick to 315 and the count becomes 4.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MS));
		for (int tick = 0; tick < 5; tick++) {
			balloon.physics();
		}
		assertEquals(315, balloon.getY(), 0);
		assertEquals(4, balloon.getCountGoOutBalloon());
	}
}
