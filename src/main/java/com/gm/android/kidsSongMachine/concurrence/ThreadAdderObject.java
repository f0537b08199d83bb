/*
 * Registers one object by starting a separate ThreadAddConcreteTypeObject for graphics and one for
 * each physics or interactive role it has. The graphics add appends, so the object is painted
 * after those already present, and the threads run in no fixed order.
 */
package com.gm.android.kidsSongMachine.concurrence;

import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoInteractive;
import com.gm.android.kidsSongMachine.objects.ObjetoPhysics;

public class ThreadAdderObject extends Thread {
	private Objeto object;

	public ThreadAdderObject(Objeto objeto) {
		this.object = objeto;
	}

	@Override
	public void run() {
		new ThreadAddConcreteTypeObject(object, ObjectLoader.GRAPHICS).start();
		if (object instanceof ObjetoPhysics) {
			new ThreadAddConcreteTypeObject(object, ObjectLoader.PHYSICS).start();
		}
		if (object instanceof ObjetoInteractive) {
			new ThreadAddConcreteTypeObject(object, ObjectLoader.INTERACTIVE).start();
		}
	}
}
