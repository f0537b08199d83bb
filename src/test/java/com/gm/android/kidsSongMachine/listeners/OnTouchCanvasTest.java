/*
 * Feeds ACTION_DOWN events straight to OnTouchCanvas with a 640x960 ThreadGraphics surface and
 * offSetX 10. It checks that the point is scaled and then offset into the scene, that it clicks a
 * registered interactive object, and that a touch sooner than 250 ms after the last one is
 * refused.
 */
package com.gm.android.kidsSongMachine.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.gm.android.kidsSongMachine.BitmapSurfaceShadow;
import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoInteractive;
import com.gm.android.kidsSongMachine.objects.ObjetoPhysics;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A touch is scaled and offset into the scene, and taken once per 250 ms. */
public class OnTouchCanvasTest extends RobolectricCase {

	private static MotionEvent down(float x, float y) {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
	}

	@Test
	public void touchIsScaledThenOffsetAndTakenOncePerInterval() {
		ThreadGraphics.threadGraphic = null;
		ThreadGraphics.getInstance(new BitmapSurfaceShadow.BitmapHolder(),
				RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()))
				.setSurfaceSize(640, 960); // scale 2, turned to landscape
		// offSetX is static, so it is reset in finally for the tests after this one.
		ThreadGraphics.offSetX = 10;
		ObjetoInteractive target = new ObjetoInteractive(140, 100, 1, 1, ObjetoPhysics.STATE_NORMAL_MOVEMENT,
				ObjetoInteractive.INTERACTIVE_DO_NOTHING);
		ObjectLoader.getInstance(RuntimeEnvironment.getApplication()).addObjectInteractive(target);
		try {
			OnTouchCanvas touch = new OnTouchCanvas();
			// Waits past the 250 ms interval so that the first touch is taken.
			sleep(260);
			// (300, 200) scaled by 1/2 gives (150, 100), and the 10 offset then makes (140, 100),
			// the 1x1 target's corner.
			assertTrue(touch.onTouch(null, down(300, 200)));
			assertEquals(Objeto.STATE_CLICKED, target.getState());
			assertEquals(140, OnTouchCanvas.getX());
			assertEquals(100, OnTouchCanvas.getY());
			target.setState(Objeto.STATE_NORMAL);
			// The same touch within 250 ms returns false and clicks nothing.
			assertFalse(touch.onTouch(null, down(300, 200)));
			assertEquals(Objeto.STATE_NORMAL, target.getState());
			sleep(260);
			// 302 maps to 151 - 10 = 141, the target's right edge, which is outside. The touch is
			// taken but the target stays normal.
			assertTrue(touch.onTouch(null, down(302, 200)));
			assertEquals(Objeto.STATE_NORMAL, target.getState());
		} finally {
			ThreadGraphics.offSetX = 0;
			// Kills the target so that it leaves ObjectLoader's shared objects for later tests.
			target.killMe();
		}
	}
}
