package com.gm.android.kidsSongMachine.concurrence;

import android.util.Log;

import com.gm.android.kidsSongMachine.objects.Objeto;

import java.util.LinkedList;
import java.util.List;

/**
 * Each pass waits for fps pacing, then holds the objects lock while it calls actionBeforeFor,
 * action for each live object, and actionAfterFor. Dead objects are collected and removed after
 * the loop, because removing them inside the for-each would throw ConcurrentModificationException.
 */
public abstract class ThreadFather extends Thread {
	boolean alive;
	protected int fps = 25;// Fotogramas por segundo. Cuantos mas mayor es la
	// resolucion de la animacion
	protected int realFps; // Fotogramas por segundo que se consiguen. Puede
	// que el thread vaya muy lento y necesite mas
	// tiempo del establecido por fps
	protected long realDiferenceMillis;// Milisegundos entre fotogramas
	// para conseguir los fps establecidos
	volatile boolean running = true;
	List<Objeto> objects = new LinkedList<Objeto>();
	boolean dispelEffect = true;
	boolean anyEffect = true;
	int velocityDispel = 25;
	private long sleep = 10;
	protected long maxSleep = 2000;
	protected long minSleep = 10;
	private String tag = "ThreadFather";
	long lastTimeMillis = 0;
	boolean tooLate = false;

	public ThreadFather() {
		objects = new LinkedList<Objeto>();
	}

	@Override
	public void run() {
		Log.d(tag, "Starting running");
		while (running) {
			fpsController();
			synchronized (objects) {

				List<Objeto> objetosToRemove = new LinkedList<Objeto>();
				actionBeforeFor();
				for (Objeto objeto : objects) {
					if (objeto.isAlive()) {
						action(objeto);
					} else if (this instanceof ThreadGraphics && anyEffect) {
						transitionEffects(objeto, objetosToRemove);
					} else {// Si el objeto ya no es alive y no queremos
						// efectos lo eliminamos
						objetosToRemove.add(objeto);
					}
				}

				actionAfterFor();
				objects.removeAll(objetosToRemove);

			}
			try {
				// This fixed sleep comes on top of fpsController pacing. makeSleepThread raises it
				// to maxSleep.
				sleep(sleep);
			} catch (InterruptedException e) {
				// No ha podido dormir
				Log.w(tag, "Wasn't able to sleep");
			}
		}
	}

	private void transitionEffects(Objeto objeto, List<Objeto> objetosToRemove) {
		if (dispelEffect) {
			dispelEffect(objeto, objetosToRemove);
		} else {// TODO otros efectos
			objetosToRemove.add(objeto);
		}

	}

	/**
	 * Each pass lowers alpha by velocityDispel. The object is still drawn while the alpha of the
	 * animation for its current state stays above velocityDispel. Starting at 255 with a step of
	 * 25, it is drawn 9 more passes (230..30), then removed at 5.
	 */
	private void dispelEffect(Objeto objeto, List<Objeto> objetosToRemove) {
		if (objeto.animationClicked != null)
			objeto.animationClicked.setPaintAlpha(objeto.animationClicked.getPaintAlpha() - velocityDispel);
		if (objeto.animationNormal != null)
			objeto.animationNormal.setPaintAlpha(objeto.animationNormal.getPaintAlpha() - velocityDispel);

		if ((objeto.animationClicked != null
				&& objeto.getState() == Objeto.STATE_CLICKED
				&& objeto.animationClicked.getPaintAlpha() > velocityDispel) ||
				(objeto.animationNormal != null
						&& objeto.getState() == Objeto.STATE_NORMAL
						&& objeto.animationNormal.getPaintAlpha() > velocityDispel)) {
			action(objeto);
		} else {
			objetosToRemove.add(objeto);
		}
	}

	public abstract void actionBeforeFor();

	protected abstract void action(Objeto objeto);

	protected abstract void actionAfterFor();

	/**
	 * Stops the loop after the current pass, or before the first if the thread has not started,
	 * and returns whether it had not been stopped yet.
	 */
	public boolean killMe() {
		boolean tmp = running;
		running = false;
		return tmp;
	}

	public void removeAllObjects(List<Objeto> objects) {
		synchronized (this.objects) {
			this.objects.removeAll(objects);
		}
	}

	protected void setSleep(long sleep) {
		this.sleep = sleep;
	}

	private long getMaxSleep() {
		return maxSleep;
	}

	public void makeSleepThread() {
		setSleep(getMaxSleep());
	}

	/**
	 * Sleeps whatever is left of realDiferenceMillis since the previous pass; tooLate marks a pass
	 * that already overran. realDiferenceMillis stays 0 until setFps is called, so there is no
	 * pacing before that.
	 */
	protected void fpsController() {
		long currentTimeMillis = System.currentTimeMillis();
		long actualDifference = currentTimeMillis - lastTimeMillis;

		if (actualDifference < realDiferenceMillis) {
			try {
				tooLate = false;
				Thread.sleep(realDiferenceMillis - actualDifference);
			} catch (InterruptedException e) {
				Log.e(tag, "fpsController sleeping error");
				e.printStackTrace();
			}
		} else {
			tooLate = true;
		}

		setRealFps((int) (System.currentTimeMillis() - lastTimeMillis));
		lastTimeMillis = System.currentTimeMillis();
	}

	public void setFps(int fps) {
		this.fps = fps;
		// Integer division: fps 25 gives 40 ms. fps 0 throws ArithmeticException.
		realDiferenceMillis = 1000 / getFps();
	}

	public int getFps() {
		return fps;
	}

	public void setRealFps(int realDifmillis) {
		try {
			// A 50 ms gap gives 20. A 0 ms gap keeps the previous value.
			realFps = 1000 / realDifmillis;
		} catch (ArithmeticException ae) {
			ae.printStackTrace();
		}
	}

	public int getRealFps() {
		return realFps;
	}

	public List<Objeto> getObjects() {
		return objects;
	}

	public void setObjects(List<Objeto> objects) {
		synchronized (this.objects) {
			this.objects = objects;
		}
	}

	public void addObject(Objeto objeto) {
		synchronized (objects) {
			objects.add(objeto);
		}
	}

}
