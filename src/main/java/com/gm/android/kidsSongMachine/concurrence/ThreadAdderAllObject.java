/*
 * Inserts a batch of objects at the front of the graphics thread's list, under that list's lock,
 * so they are painted before the existing ones. It then starts one registration thread for each
 * physics or interactive role an object has, and run returns without waiting for those threads.
 */
package com.gm.android.kidsSongMachine.concurrence;

import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoInteractive;
import com.gm.android.kidsSongMachine.objects.ObjetoPhysics;

import java.util.LinkedList;
import java.util.List;

public class ThreadAdderAllObject extends Thread {
	private List<Objeto> objects;

	public ThreadAdderAllObject(List<Objeto> objects) {
		this.objects = objects;
	}

	@Override
	public void run() {
		List<Objeto> objetosGraphics = ThreadGraphics.getInstance().getObjects();

		// Los nuevos objetos se pintan antes que los que ya estaban
		synchronized (objetosGraphics) {
			List<Objeto> eliminados = new LinkedList<Objeto>(objetosGraphics);
			objetosGraphics.removeAll(eliminados);
			objetosGraphics.addAll(objects);
			objetosGraphics.addAll(eliminados);
		}

		// An object that is both physics and interactive gets two threads, with no order between
		// them.
		for (Objeto objeto : objects) {
			if (objeto instanceof ObjetoPhysics) {
				new ThreadAddConcreteTypeObject(objeto, ObjectLoader.PHYSICS).start();
			}
			if (objeto instanceof ObjetoInteractive) {
				new ThreadAddConcreteTypeObject(objeto, ObjectLoader.INTERACTIVE).start();
			}
		}
	}
}
