/*
 * Turns screen touches into scene coordinates and passes them to the live interactive objects that
 * ObjectLoader keeps. A Temporizador lets through one press per 250 ms. The last accepted point
 * and its time sit in static fields, so getX and getY can be read without an instance; they report
 * OLD_EVENT once the touch is older than maxTime.
 */
package com.gm.android.kidsSongMachine.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.herramientas.Temporizador;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.objects.Objeto;
import com.gm.android.kidsSongMachine.objects.ObjetoInteractive;

import java.util.LinkedList;
import java.util.List;

public class OnTouchCanvas implements View.OnTouchListener
{
	public static final int OLD_EVENT = -100;	
	
	private static long time;
	/**
	 * Static and shared by all instances, so they hold OLD_EVENT until the first touch.
	 */
	private static int x = OLD_EVENT;
	private static int y = OLD_EVENT;
	private static long maxTime = 500;
	private String tag = "OnTouchCanvas";
	long defaultTimeToWait = 250;
	Temporizador temporizador = new Temporizador(this.defaultTimeToWait);

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		boolean action = false;
		// Only presses count; moves, releases and presses within 250 ms of the last accepted one
		// return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN && this.temporizador.comprueba())
		{
			time = System.currentTimeMillis();
			x = (int)event.getX();
			y = (int)event.getY();
			Log.d(tag,"1. Touch screen x = "+x+ " y = "+y);
			
			if (ThreadGraphics.isScaled())
			{
				// Undoes the drawing scale and offset: with scale 2 and offset 10, a touch at 480
				// maps to 230.
				x = Math.round(x/ThreadGraphics.scaleX) -  ThreadGraphics.offSetX;
				y = Math.round(y/ThreadGraphics.scaleY) -  ThreadGraphics.offSetY;
			}
			Log.d(tag,"2. Touch screen x = "+x+ " y = "+y);
			
			objectInteractive(x,y);
			
			action = true;
		}
		return action;
	}
	
	public static int getX()
	{
	    int tmpX = x;
	    if (oldEvent())
        {
            tmpX = OLD_EVENT; 
        }
		return tmpX;
	}
	
	public static int getY()
	{
	    int tmpY = y;
        if (oldEvent())
        {
            tmpY = OLD_EVENT; 
        }

	    return tmpY;
	}
	public static boolean oldEvent() 
	{
		// Before the first touch, time is 0, so this is true and both getters return OLD_EVENT.
		return (System.currentTimeMillis() - time) > maxTime;
	}
	
	/**
	 * Method that activates the event moving for the objects in the interactive list.
	 * 
	 * @param x
	 * @param y
	 */
	private void objectInteractive(int x , int y)
	{
		List<Objeto> objetosInteractive = ObjectLoader.getInstance(null).getObjectsInteractive();
		
		synchronized(objetosInteractive)  // we ensure that no other thread can use this list.
  		{
			List<Objeto> objetosToRemove = new LinkedList<Objeto>();
			for (Objeto objeto : objetosInteractive) 
			{
				if(objeto.isAlive())
				{
					// Every live object in this list must be an ObjetoInteractive, or this cast
					// throws.
					ObjetoInteractive objetoInteractive = (ObjetoInteractive) objeto; 
					objetoInteractive.interacting(x,y);
				}
				else
				{
					// Dead objects are removed after the loop, since removing inside the for-each
					// would throw ConcurrentModificationException.
					objetosToRemove.add(objeto);
				}
			}
			// erase dead objects
			objetosInteractive.removeAll(objetosToRemove);
  		}
		
	}
}
