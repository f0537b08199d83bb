/*
 * Unit checks of Animation: frame stepping, looping and the repetition count. They also check the
 * size of GO's blinking frames and where Objeto.paint places a clicked frame with offsets. Frames
 * are solid-colour bitmaps from RobolectricCase.
 */
package com.gm.android.kidsSongMachine.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoChangeLevel;
import com.gm.android.kidsSongMachine.objects.ObjetoInteractive;
import com.gm.android.kidsSongMachine.objects.ObjetoPhysics;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;

import java.util.List;

/** Frames, repetitions and where a frame is drawn. */
public class AnimationTest extends RobolectricCase {

	/**
	 * Sleeps 3 ms before each nextFrame so the time the animation waits between frames has passed.
	 */
	private static void step(Animation animation) {
		sleep(3);
		animation.nextFrame();
	}

	@Test
	public void framesAdvanceAndEachWrapCountsOneRepetition() {
		Animation animation = new Animation(frames(3, 2, 2), 1, 2, 2);
		// The first nextFrame leaves the index at 0.
		animation.nextFrame();
		assertEquals(0, animation.index);
		step(animation);
		step(animation);
		assertEquals(2, animation.index);
		assertFalse(animation.finishToLoop());
		// Stepping past the last of 3 frames wraps the index to 0 and counts one repetition.
		// finishToLoop reports the wrap and resets the count to 0.
		step(animation);
		assertEquals(0, animation.index);
		assertEquals(1, animation.repetitions);
		assertTrue(animation.finishToLoop());
		assertEquals(0, animation.repetitions);
		step(animation);
		assertEquals(0, animation.index); // starts again without advancing
	}

	@Test
	public void withoutLoopTheLastFrameStays() {
		Animation animation = new Animation(frames(3, 2, 2), 1, 2, 2);
		animation.setLoop(false);
		animation.nextFrame();
		// Five steps through 3 frames would wrap twice with loop on; with loop off the index stops
		// at 2.
		for (int i = 0; i < 5; i++) {
			step(animation);
		}
		assertEquals(2, animation.index);
	}

	@Test
	public void everyBlinkingFrameOfGoIsScaledToTheButton() {
		Objeto go = new ObjetoChangeLevel(ObjectLoader.RESOURCES_FOR_GO, 0, 0, 193, 130,
				ObjetoPhysics.STATE_NORMAL_MOVEMENT, ObjetoInteractive.INTERACTIVE_FRAME_ANIMATION,
				R.raw.efecto_go_entrada_escena2);
		// Every clicked frame must be 193x130, the button's size.
		for (Bitmap frame : go.animationClicked.bitmaps) {
			assertEquals(193, frame.getWidth());
			assertEquals(130, frame.getHeight());
		}
	}

	@Test
	public void clickedFrameIsDrawnAtBothOffsets() {
		Objeto boy = new Objeto(100, 100, 88, 61);
		List<Bitmap> frame = frames(1, 148, 89);
		boy.animationClicked = new Animation(frame, 100, 148, 89);
		// The object sits at (100, 100) and the 148x89 frame has offsets -60 and -28, so it covers
		// (40, 72) to (40 + 147, 72 + 88) = (187, 160).
		boy.animationClicked.setxOffset(-60);
		boy.animationClicked.setyOffset(-28);
		boy.setState(Objeto.STATE_CLICKED);
		Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		boy.paint(new Canvas(screen));
		int colour = frame.get(0).getPixel(0, 0);
		assertEquals(colour, screen.getPixel(40, 72));
		assertEquals(colour, screen.getPixel(40 + 147, 72 + 88));
		// (45, 71) lies one row above the frame and must stay untouched.
		assertEquals(Color.TRANSPARENT, screen.getPixel(45, 71));
	}
}
