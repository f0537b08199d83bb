/*
 * A big gear that picks the level: each click advances ObjectLoader.levelToLoad by one, wrapping
 * around, and starts the linked gears, shadow and song wheel rotating. On each call for the wheel,
 * the code checks whether it has turned one step from where it stood at the click. Once it has,
 * the wheel is snapped to that step and every linked object is stopped.
 */
package com.gm.android.kidsSongMachine.objects;

import android.os.SystemClock;
import android.util.Log;

import com.gm.android.kidsSongMachineAds.main.R;

import java.util.List;

public class EngranajeGrande extends ObjetoLinkedOthersObjects
{
    /**
     * The song wheel has a position for each of the 6 levels, 60 degrees apart.
     */
    float incrementRotation = 360f/ObjectLoader.numberOfLevels;
    /**
     * The wheel's rotation at the click; the turn is measured from it.
     */
    float initialRuedaDeCancionesRotationValue = 0f;
    /** 
     * Level selected on the song wheel, kept between instances.
     */
    static int levelToLoadTMP = 0;
    private String tag = "EngranajeGrande";
    
	public EngranajeGrande(int resourcesToCharge, int x, int y, int width, int heigth, int stateMovement,
			int stateInteractive, int resourceSoundToBePlayed, List<Objeto> objetosLinked) 
	{
		super(resourcesToCharge, x, y, width, heigth, stateMovement, stateInteractive, resourceSoundToBePlayed,
				objetosLinked);
		// Restores the level chosen before and turns the wheel to match: level 2 with 6 levels
		// gives 120 degrees.
		ObjectLoader.levelToLoad = levelToLoadTMP;
		for (Objeto objeto : objetosLinked) 
		{
			if (objeto.getResourcesToCharge() == R.drawable.rueda_canciones )
			{
				objeto.setRotation(this.incrementRotation * levelToLoadTMP);
				break;
			}
		}
	}
	@Override
	public void myOwnAction() 
	{
		// Runs only on the tick when the state has just become STATE_CLICKED.
		if (stateChanged && getState() == STATE_CLICKED)
		{
			Log.d(tag, "myownaction");
			// Wraps around: with 6 levels, 5 becomes 0.
			ObjectLoader.levelToLoad = (ObjectLoader.levelToLoad+1)%ObjectLoader.numberOfLevels;
			Log.d(tag, "levelto load "+ObjectLoader.levelToLoad);
			levelToLoadTMP = ObjectLoader.levelToLoad;
		}
	}
	
	/**
	 * Starts the linked gears and the song wheel when this object is activated.
	 */
	@Override
	void actionLinkedOthersObjects(Objeto objeto) 
	{
		switch (objeto.getResourcesToCharge()) 
		{
		case R.drawable.engranaje_chico:
			if (stateChanged && getState() == STATE_CLICKED)
			{
				initializateRuedaCancionesMovement((ObjetoPhysics)objeto);
			}
			break;
		case R.drawable.rueda_canciones:
			if (stateChanged && getState() == STATE_CLICKED)
			{
				initialRuedaDeCancionesRotationValue = objeto.getRotation();
				initializateRuedaCancionesMovement((ObjetoPhysics)objeto);
			}
			moveRuedaCanciones((ObjetoPhysics)objeto);
			break;
		case R.drawable.sombra_rueda_seleccion:
			if (stateChanged && getState() == STATE_CLICKED)
			{
				initializateRuedaCancionesMovement((ObjetoPhysics)objeto);
			}
			break;
		case R.drawable.engranaje_grande:
			if (stateChanged && getState() == STATE_CLICKED)
			{
				initializateRuedaCancionesMovement((ObjetoPhysics)objeto);
			}
			break;
		default:
			// Any other linked object is set to clicked when the uptime in ms modulo 9 is 2 to 8,
			// which is 7 of the 9 remainders.
			if (SystemClock.elapsedRealtime()%9  >= 2)
			{
				objeto.setState(STATE_CLICKED);
			}
			break;
		}
	}
	private void moveRuedaCanciones(ObjetoPhysics objeto) 
	{
		// r + inc - (r - init) equals init + inc: with init 60, inc 60 and r 123, the wheel is set
		// back to 120.
		if (this.incrementRotation <= (objeto.getRotation()-this.initialRuedaDeCancionesRotationValue)) 
		{
			// snap the wheel to the next position and stop the linked objects.
			objeto.setRotation(objeto.getRotation()+this.incrementRotation-(objeto.getRotation()-this.initialRuedaDeCancionesRotationValue));
			for (Objeto objetoTMP : objetosLinked) 
			{
				// Every linked object must be an ObjetoPhysics for this cast.
				ObjetoPhysics objetoTMPPhysics = (ObjetoPhysics) objetoTMP;
				objetoTMPPhysics.setState(STATE_NORMAL);
				objetoTMPPhysics.setStateMovement(STATE_NORMAL_MOVEMENT);
			}
		}
			
	}
	private void initializateRuedaCancionesMovement(ObjetoPhysics objeto) 
	{
		objeto.setStateMovement(STATE_ROTATE_MOVEMENT);
	}
}
