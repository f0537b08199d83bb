/*
 * Runs ThreadFather's loop as a lazily created singleton that calls physics() on each live object.
 * Because action casts unconditionally, every object added must be an ObjetoPhysics.
 */
package com.gm.android.kidsSongMachine.concurrence;

import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoPhysics;

public class ThreadPhysics extends ThreadFather {
	public static ThreadPhysics threadPhysics;

	public static ThreadPhysics getInstance() {
		if (threadPhysics == null) {
			threadPhysics = new ThreadPhysics();
		}
		return threadPhysics;
	}

	@Override
	protected void action(Objeto objeto) {
		((ObjetoPhysics) objeto).physics();

	}

	@Override
	public void actionBeforeFor() {
	}

	@Override
	protected void actionAfterFor() {
	}

}
