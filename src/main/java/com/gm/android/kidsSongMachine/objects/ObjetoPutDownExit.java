/*
 * Drives a linked ObjetoPhysics through a drop-and-return cycle. It falls at velocityDown until y
 * reaches 0, stays pinned there while a Temporizador built from timeToGoOut runs, then rises until
 * y is at or below minus its width, and this object returns to STATE_NORMAL.
 */
package com.gm.android.kidsSongMachine.objects;

import com.gm.android.kidsSongMachine.herramientas.Temporizador;

import java.util.List;

public class ObjetoPutDownExit extends ObjetoLinkedOthersObjects {

	long timeToGoOut=4000;
	Temporizador temp;
	boolean isDown=false;
	float velocityDown=1f;
	
	public ObjetoPutDownExit(int resourcesToCharge, int x, int y, int width,
			int heigth, int stateMovement, int stateInteractive,
			int resourceSoundToBePlayed, List<Objeto> objetosLinked) {
		super(resourcesToCharge, x, y, width, heigth, stateMovement,
				stateInteractive, resourceSoundToBePlayed, objetosLinked);
	
	}

	@Override
	void actionLinkedOthersObjects(Objeto objeto) {
		ObjetoPhysics objetoPhysics=(ObjetoPhysics) objeto;
		if (isDown){
			if (temp.comprueba()){
				objetoPhysics.setVelocityY(velocityDown);
			}
			
			if (objetoPhysics.getY()<=-objetoPhysics.getWidth()){
				isDown=false;
				setState(STATE_NORMAL);
				// velocityDown flips sign twice per cycle, +1 while falling and -1 after pinning,
				// so this flip sets +1 again for the next drop.
				velocityDown=-velocityDown;
				objetoPhysics.setVelocityY(0);
				
			}
		}else{
			
			if (objetoPhysics.getY()>=0){
				if (!isDown){
					objetoPhysics.setVelocityY(0);
					objetoPhysics.setY(0);
					temp=new Temporizador(timeToGoOut);
					velocityDown=-velocityDown;
					isDown=true;
				}
			}else{
				objetoPhysics.setVelocityY(velocityDown);
			}
		}
		
	}

	
	
	@Override
	public void myOwnAction() {

	}

}
