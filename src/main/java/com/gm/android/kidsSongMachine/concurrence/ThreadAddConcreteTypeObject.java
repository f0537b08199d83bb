package com.gm.android.kidsSongMachine.concurrence;

import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;

/**
 * Registers one object with a single list on its own thread. Any objectType other than
 * ObjectLoader.GRAPHICS, PHYSICS or INTERACTIVE is ignored.
 */
public class ThreadAddConcreteTypeObject extends Thread {
	private Objeto object;
	private int objectType;

	public ThreadAddConcreteTypeObject(Objeto objeto, int objectType) {
		this.object = objeto;
		this.objectType = objectType;
	}

	@Override
	public void run() {
		switch (objectType) {
			case ObjectLoader.GRAPHICS:
					addGraphics(object);
				break;
			case ObjectLoader.PHYSICS:
					addPhysics(object);
				break;
			case ObjectLoader.INTERACTIVE:
					addInteractive(object);
				break;
		}

	}

	private void addGraphics(Objeto objeto) {
		ThreadGraphics.getInstance().addObject(objeto);
	}

	private void addPhysics(Objeto objeto) {
		ThreadPhysics.getInstance().addObject(objeto);
	}

	private void addInteractive(Objeto objeto) {
		ObjectLoader.getInstance(null).addObjectInteractive(objeto);
	}
}
