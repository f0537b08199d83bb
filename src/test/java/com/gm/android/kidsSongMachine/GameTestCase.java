package com.gm.android.kidsSongMachine;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.concurrence.ThreadPhysics;
import com.gm.android.kidsSongMachine.main.Main;
import com.gm.android.kidsSongMachine.objects.EngranajeGrande;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Launches Main as a launcher would and does the platform's part: the Bitmap-backed surface,
 * media durations, touches at screen coordinates. Uncaught exceptions of the game's threads fail
 * the test.
 */
public abstract class GameTestCase extends RobolectricCase {
	protected ActivityController<Main> controller;
	protected Main main;
	protected final List<Throwable> threadErrors = Collections.synchronizedList(new ArrayList<>());

	@Before
	public void startMain() {
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> threadErrors.add(error));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	@After
	public void stopMain() throws InterruptedException {
		ThreadGraphics graphics = ThreadGraphics.getInstance();
		controller.pause().stop().destroy();
		graphics.join(2000);
		ThreadPhysics.getInstance().join(2000);
		assertEquals("no thread died", Collections.emptyList(), threadErrors);
	}

	protected BitmapSurfaceShadow.BitmapHolder holder() {
		BitmapSurfaceShadow shadow = Shadow.extract(main.findViewById(R.id.mainSuraceView));
		return (BitmapSurfaceShadow.BitmapHolder) shadow.getHolder();
	}

	/** Creates the surface, so the title shows, and waits for the menu that follows it. */
	protected void startToMenu() {
		holder().create();
		waitFor("menu", () -> find(R.drawable.engranaje_grande) instanceof EngranajeGrande);
	}

	/** The live object of the scene with this resource, or null. */
	protected static Objeto find(int resource) {
		List<Objeto> objects = ThreadGraphics.getInstance().getObjects();
		synchronized (objects) {
			for (Objeto objeto : objects) {
				if (objeto.isAlive() && objeto.getResourcesToCharge() == resource) {
					return objeto;
				}
			}
		}
		return null;
	}

	/** The live object of the scene of this class, or null. */
	protected static <T extends Objeto> T find(Class<T> type) {
		List<Objeto> objects = ThreadGraphics.getInstance().getObjects();
		synchronized (objects) {
			for (Objeto objeto : objects) {
				if (objeto.isAlive() && type.isInstance(objeto)) {
					return type.cast(objeto);
				}
			}
		}
		return null;
	}

	/** Taps the middle of the object, at the screen point the 480x320 scene is scaled to. */
	protected void tap(Objeto objeto) {
		tap(objeto.getX() + objeto.getWidth() / 2f, objeto.getY() + objeto.getHeight() / 2f);
	}

	protected void tap(float sceneX, float sceneY) {
		sleep(260); // one touch per 250 ms is taken
		View surface = main.findViewById(R.id.mainSuraceView);
		float scaleX = BitmapSurfaceShadow.WIDTH / 480f, scaleY = BitmapSurfaceShadow.HEIGHT / 320f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sceneX * scaleX,
				sceneY * scaleY, 0);
		surface.dispatchTouchEvent(down);
		down.recycle();
	}
}
