package com.gm.android.kidsSongMachine.concurrence;

import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;

/**
 * Registers one object with a single list on its own thread. Any objectType other than 0, 1 or 2
 * is ignored.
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
		// 0: graficos, 1: fisica, 2: interactivo
		switch (objectType) {
			case 0:
					addGraphics(object);
				break;
			case 1:
					addPhysics(object);
				break;
			case 2:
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
