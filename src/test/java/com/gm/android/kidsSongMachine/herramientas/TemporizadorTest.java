/*
 * Checks that Temporizador(100) passes comprueba at most once per 100 ms interval and counts every
 * pass.
 */
package com.gm.android.kidsSongMachine.herramientas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemporizadorTest {

	@Test
	public void checkPassesOncePerIntervalAndCountsEachPass() throws InterruptedException {
		Temporizador timer = new Temporizador(100);
		assertFalse(timer.comprueba()); // the constructor's check opened the first interval
		assertTrue(timer.falta() > 0);
		Thread.sleep(110);
		assertTrue(timer.comprueba());
		assertFalse(timer.comprueba());
		// 2 counts the constructor's pass and the pass after the sleep.
		assertEquals(2, timer.getContador());
	}
}
