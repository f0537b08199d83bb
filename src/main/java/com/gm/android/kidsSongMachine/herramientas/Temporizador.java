/*
 * Limits an action to one run per interval: comprueba returns true only once the clock passes the
 * stored deadline, then sets the next deadline diferencia ms later and counts the run.
 */
package com.gm.android.kidsSongMachine.herramientas;

public class Temporizador 
{
	public int contador = 0;
	public long nuevo = 0;
	public long anterior = 0;
	public long diferencia = 1000;
	public long actual = 0;

	/**
	 * Calls comprueba once, so the first interval starts now: built with 250 at t=1000, calls
	 * return false until t passes 1250.
	 */
	public Temporizador(long diferencia)
	{
		super();
		this.diferencia = diferencia;
		
		this.comprueba();
		
	} // Fin constructor
	public boolean comprueba()
	{
		boolean seCumple = false;
		
		this.actual = System.currentTimeMillis();
		
		// A strict test, so a call landing exactly on the deadline still returns false.
		if (this.actual > this.nuevo)
		{
			seCumple = true;
			
			this.anterior = this.nuevo;
			this.nuevo = this.actual + diferencia;
			this.contador = this.contador + 1;
			
		} // Fin if
		return seCumple;
		
	} // Fin comprueba
	
	public long falta()
	{
		// Negative once the deadline has passed.
		return this.nuevo - System.currentTimeMillis();
		
	} // Fin falta
	public void setDiferencia(long diferencia)
	{
		this.diferencia = diferencia;
		
	} // Fin setDiferencia
	
	public long getDiferencia()
	{
		return this.diferencia;
		
	} // Fin getDiferencia
	
	// Coje la hora en ese instante
	public long getActual()
	{
		this.actual = System.currentTimeMillis();
		return this.actual;
		
	} // Fin getActual
	public int getContador() {
		return contador;
	}
	public void setContador(int contador) {
		this.contador = contador;
	}

} // Fin Temporizador
