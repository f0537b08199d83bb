/*
 * Makes a ship object steer the objects linked to it, each cast to ObjetoPhysics. While the ship
 * moves freely, the linked objects drift or spin against its x velocity, and a flame sprite
 * follows it with an alpha set by speed. A click starts a trip. Each linked object is marked
 * clicked and given its current position as target. myOwnAction then switches them to
 * go-to-position while the ship slows. The trip ends when the ship sits exactly on its target or
 * leaves STATE_CLICKED, and every linked object is then reset.
 */
package com.gm.android.kidsSongMachine.objects;

import android.util.Log;

import com.gm.android.kidsSongMachineAds.main.R;

import java.util.List;

public class SpaceShip extends ObjetoLinkedOthersObjects {
	boolean returnToYourPositionFirst=true;
	private String tag="SpaceShip";
	public SpaceShip(int resourcesToCharge, int x, int y, int width,
			int heigth, int stateMovement, int stateInteractive,
			int resourceSoundToBePlayed, List<Objeto> objetosLinked) {
		super(resourcesToCharge, x, y, width, heigth, stateMovement,
				stateInteractive, resourceSoundToBePlayed, objetosLinked);
	}

	
	@Override
	void actionLinkedOthersObjects(Objeto objeto) {
		// Linked objects must be ObjetoPhysics.
		ObjetoPhysics objetoPhysics=(ObjetoPhysics)objeto;
		//**Si no estaba yendo a ninguna posicion, si estaba en movimiento normal **//
		if (this.getStateMovement()!=ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT){
			// Drift speeds come from the ship's x velocity and are always negative. With a ship vx
			// of 3, the planet gets -0.5 and unlisted objects get -1.
			switch (objeto.getResourcesToCharge()) {
			case R.drawable.planeta_suelto:
				/**Es el planeta**/
				objetoPhysics.setStateMovement(ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT);
				objetoPhysics.setVelocityX(-Math.abs(this.getVelocityX()/6));
				break;	
			case ObjectLoader.RESOURCES_FOR_ROBOT:
				objetoPhysics.setStateMovement(ObjetoPhysics.STATE_ROTATE_MOVEMENT);
				// The robot does not drift; it spins at the ship's x velocity negated.
				objetoPhysics.setvRotation(-this.getVelocityX());
				break;
			
			default:
				objetoPhysics.setStateMovement(ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT);
				objetoPhysics.setVelocityX(-Math.abs(this.getVelocityX()/3));
				objetoPhysics.moveRotationToCero();
				break;
			
			}
			
		}else{
			if (objeto.getResourcesToCharge()==ObjectLoader.RESOURCES_FOR_ROBOT){
				// setState(STATE_CLICKED) happens only once per trip. myOwnAction resets the flag
				// when the trip ends.
				if (returnToYourPositionFirst){
					objeto.setState(STATE_CLICKED);
					returnToYourPositionFirst=false;
				}
				objetoPhysics.moveRotationToCero();
			}else if (objeto.getResourcesToCharge()==R.drawable.estrellita01 ||objeto.getResourcesToCharge()==R.drawable.estrellita02  ||objeto.getResourcesToCharge()==R.drawable.estrellita03){
				// goToPosition clamps to the target, so this exact float comparison becomes true
				// once a star arrives, and the star starts a rotating wave.
				if (objetoPhysics.isMeInPosition(objetoPhysics.getX(), objetoPhysics.getY(),objetoPhysics.getxToGo(),objetoPhysics.getyToGo())){
					objetoPhysics.setStateMovement(ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT);
				}
			}
		}
		if (objeto.getResourcesToCharge()==R.drawable.fuego_anim01){
			// The flame is repositioned at offset (-56, +84) from the ship on every call, whatever
			// the movement mode.
			objeto.setX(this.getX()-56);
			objeto.setY(this.getY()+84);
			// Alpha grows with speed and is capped at 255. A vx of 1.5 gives 180 normally and 300
			// during a trip, which is clamped to 255.
			int limit=(int) Math.abs(getVelocityX()*120);
			if (this.getStateMovement()==ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT)
				limit=(int)Math.abs(getVelocityX()*200);
			if (limit>255)
				limit=255;
			objeto.animationClicked.setPaintAlpha(limit);
		}
		
		if (this.stateChanged && this.getState()==STATE_CLICKED){
			objeto.setState(STATE_CLICKED);
			
			// Ir a la posicion deseada
			objetoPhysics.setxToGo(objeto.getX());
			objetoPhysics.setyToGo(objeto.getY());


			objetoPhysics.setVelocityY(0);
			objetoPhysics.setAcelerationY(0);
			
		}
	}

	
	
	@Override
	public void myOwnAction() {
		// The trip ends when the ship reaches its target exactly or its state changes to anything
		// but STATE_CLICKED. Every linked object is then set back to STATE_NORMAL.
		if (isMeInPosition(this.getX(),this.getY(),this.getxToGo(),this.getyToGo())|| (this.stateChanged&& this.getState()!=STATE_CLICKED)){
			Log.d(tag,"final action");

			for (Objeto objeto: objetosLinked  ){
				ObjetoPhysics objetoPhysics=(ObjetoPhysics) objeto;
				objeto.setState(STATE_NORMAL);

				switch (objeto.getResourcesToCharge()) {

				case ObjectLoader.RESOURCES_FOR_ROBOT:
					objetoPhysics.setStateMovement(ObjetoPhysics.STATE_SPRING_MOVEMENT);	
					break;
				case R.drawable.astronauta01:
					
				case R.drawable.astronauta02:
					objetoPhysics.setStateMovement(ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT);
					objetoPhysics.setMaxRotationDegrees(90);
					objetoPhysics.setMinRotationDegrees(-90);
					break;
				default:
					objetoPhysics.setVelocityX(0);
					break;
				}
				
				
			}
			
			
			returnToYourPositionFirst=true;
		}else{
			if (this.getStateMovement()==ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT){
				for (Objeto objeto: objetosLinked  ){
					ObjetoPhysics objetoPhysics=(ObjetoPhysics) objeto;
					// During a trip the loop stops at the first linked object already in
					// go-to-position mode, unless it is the ship sprite. The planet is never sent
					// to a target; its x velocity instead rises by 0.01 per call while below
					// -0.01.
					if (objeto.getResourcesToCharge()==R.drawable.nave_espacial ||objetoPhysics.getStateMovement()!=ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT){
						if (objeto.getResourcesToCharge()!=R.drawable.planeta_suelto){
							objetoPhysics.setStateMovement(ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT);
						
						}else{ /*Para que se vaya al otro lado y se vea solo una vez el planeta*/
							if (objetoPhysics.getVelocityX()<-0.01){
								objetoPhysics.setVelocityX(objetoPhysics.getVelocityX()+0.01f);
							}
						}
					}else{
						break;
					}
					
				}
				// The ship brakes by 0.1 per call while its x velocity is above 0.6. A speed of
				// 1.0 steps down until it no longer exceeds 0.6.
				if (this.getVelocityX()>0.6)
					this.setVelocityX(this.getVelocityX()-0.1f);
			}
		}
			
	}

}
