/*
 * Runs one ThreadGraphics loop on a Bitmap holder with a killed object and a live one. The dead
 * object's alpha falls step by step until it leaves the list, while the live object stays.
 */
package com.gm.android.kidsSongMachine.concurrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.gm.android.kidsSongMachine.BitmapSurfaceShadow;
import com.gm.android.kidsSongMachine.RobolectricCase;
import com.gm.android.kidsSongMachine.animation.Animation;
import com.gm.android.kidsSongMachine.objects.Objeto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The drawing loop's fade of dead objects. */
public class ThreadFatherTest extends RobolectricCase {

	@Test
	public void deadObjectFadesByVelocityDispelThenLeavesTheList() throws InterruptedException {
		// Clears the static instance, so the getInstance below builds a thread with this holder.
		ThreadGraphics.threadGraphic = null;
		ThreadGraphics graphics = ThreadGraphics.getInstance(new BitmapSurfaceShadow.BitmapHolder(),
				RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
		Objeto dead = new Objeto(0, 0, 10, 10);
		dead.animationNormal = new Animation(frames(1, 10, 10), 1000, 10, 10);
		Objeto alive = new Objeto(0, 0, 10, 10);
		graphics.addObject(dead);
		graphics.addObject(alive);
		dead.killMe();
		graphics.start();
		try {
			waitFor("removal", () -> {
				synchronized (graphics.getObjects()) {
					return !graphics.getObjects().contains(dead);
				}
			});
		} finally {
			// Ends the thread in finally, so that a timeout does not leave it running.
			graphics.killMe();
			graphics.join(2000);
		}
		// The last alpha before removal is 255 - 25 × 10 = 5; one more drop of 10 would go below
		// zero.
		assertEquals(255 - 10 * 25, dead.animationNormal.getPaintAlpha());
		assertTrue(graphics.getObjects().contains(alive));
	}
}
