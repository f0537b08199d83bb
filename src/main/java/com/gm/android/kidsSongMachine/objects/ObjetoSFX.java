package com.gm.android.kidsSongMachine.objects;

import com.gm.android.kidsSongMachine.herramientas.Temporizador;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;

public class ObjetoSFX extends ObjetoInteractive {
	int resourceSoundToBePlayed=40000;
	private String tag="ObjetoSFX";
	Temporizador temp;
	public ObjetoSFX(int x, int y, int width, int heigth, int stateMovement,
			int stateInteractive,int resourceSoundToBePlayed) {
		super(x, y, width, heigth, stateMovement, stateInteractive);
		this.resourceSoundToBePlayed=resourceSoundToBePlayed;
	}
	
	public ObjetoSFX(int resourcesToCharge, int x, int y, int width,
			int heigth, int stateMovement,int stateInteractive, int resourceSoundToBePlayed, long timeToWaitToReplay) {
		this(x,y,width,heigth,stateMovement,stateInteractive,resourceSoundToBePlayed);
		// Only this constructor creates the timer. The other constructors leave temp null.
		temp=new Temporizador(timeToWaitToReplay);
		this.chargeResources(resourcesToCharge);
			
	}
	
	public ObjetoSFX(int resourcesToCharge, int x, int y, int width,
			int heigth, int stateMovement,int stateInteractive, int resourceSoundToBePlayed) {
		this(x,y,width,heigth,stateMovement,stateInteractive,resourceSoundToBePlayed);
		this.chargeResources(resourcesToCharge);
			
	}
	
	
	
	/**
	 * Al pulsarse, reproduce el sonido una vez sin cambiar el modo de bucle.
	 */
	@Override
	protected void interactiveAction() {
		super.interactiveAction();
		// Runs only on the update where the state changed to STATE_CLICKED. Clearing the flag makes
		// one press play the sound once.
		if (stateChanged && getState()==STATE_CLICKED){
					SoundPlayer soundPlayer=SoundPlayer.getInstance();
					// The looping setting is saved and restored, so the pool sound plays once and
					// the shared player keeps its previous looping mode.
					boolean loop=soundPlayer.isLooping();
					soundPlayer.setLooping(false);
					if (temp==null || temp.comprueba()){
						soundPlayer.playPoolSound(resourceSoundToBePlayed);
					}
					soundPlayer.setLooping(loop);
					stateChanged=false;
		}
	}

}
