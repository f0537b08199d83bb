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
	void actionLinkedOthersObjects(Objeto objetoPhysics) {
		// Linked objects must be ObjetoPhysics. Note that miNavePhysics is the linked object, not
		// this ship.
		ObjetoPhysics miNavePhysics=(ObjetoPhysics)objetoPhysics;
		//**Si no estaba yendo a ninguna posicion, si estaba en movimiento normal **//
		if (this.getStateMovement()!=ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT){
			switch (objetoPhysics.getResourcesToCharge()) {
			case R.drawable.planeta_suelto:
				/**Es el planeta**/
				miNavePhysics.setStateMovement(ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT);
				// The planet drifts left at a sixth of the ship's speed, other objects at a third.
				// For example, ship vx 3 gives -0.5 and -1.
				miNavePhysics.setVelocityX(-Math.abs(this.getVelocityX()/6));
				break;	
			case ObjectLoader.RESOURCES_FOR_ROBOT:
				miNavePhysics.setStateMovement(ObjetoPhysics.STATE_ROTATE_MOVEMENT);
				miNavePhysics.setvRotation(-this.getVelocityX());
				break;
			
			default:
				miNavePhysics.setStateMovement(ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT);
				miNavePhysics.setVelocityX(-Math.abs(this.getVelocityX()/3));
				miNavePhysics.moveRotationToCero();
				break;
			
			}
			
		}else{
			if (objetoPhysics.getResourcesToCharge()==ObjectLoader.RESOURCES_FOR_ROBOT){
				// setState(STATE_CLICKED) happens only once per trip. myOwnAction resets the flag
				// when the trip ends.
				if (returnToYourPositionFirst){
					objetoPhysics.setState(STATE_CLICKED);
					returnToYourPositionFirst=false;
				}
				miNavePhysics.moveRotationToCero();
			}else if (objetoPhysics.getResourcesToCharge()==R.drawable.estrellita01 ||objetoPhysics.getResourcesToCharge()==R.drawable.estrellita02  ||objetoPhysics.getResourcesToCharge()==R.drawable.estrellita03){
				if (miNavePhysics.isMeInPosition(miNavePhysics.getX(), miNavePhysics.getY(),miNavePhysics.getxToGo(),miNavePhysics.getyToGo())){
					miNavePhysics.setStateMovement(ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT);
				}
			}
		}
		if (objetoPhysics.getResourcesToCharge()==R.drawable.fuego_anim01){
			// The fire sprite is pinned at a fixed offset from the ship.
			objetoPhysics.setX(this.getX()-56);
			objetoPhysics.setY(this.getY()+84);
			// Example: ship vx 2 gives alpha 240, or 400 capped to 255 while going to a position.
			int limit=(int) Math.abs(getVelocityX()*120);
			if (this.getStateMovement()==ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT)
				limit=(int)Math.abs(getVelocityX()*200);
			if (limit>255)
				limit=255;
			objetoPhysics.animationClicked.setPaintAlpha(limit);
		}
		
		// On a press, the linked object's target becomes its own current position, and its
		// vertical velocity and acceleration are zeroed.
		if (this.stateChanged && this.getState()==STATE_CLICKED){
			objetoPhysics.setState(STATE_CLICKED);
			
			// Ir a la posicion deseada
			miNavePhysics.setxToGo(objetoPhysics.getX());
			miNavePhysics.setyToGo(objetoPhysics.getY());


			miNavePhysics.setVelocityY(0);
			miNavePhysics.setAcelerationY(0);
			
		}
	}

	
	
	@Override
	public void myOwnAction() {
		// The trip ends when the ship reaches its target exactly or its state changes to anything
		// but STATE_CLICKED. Every linked object is then set back to STATE_NORMAL.
		if (isMeInPosition(this.getX(),this.getY(),this.getxToGo(),this.getyToGo())|| (this.stateChanged&& this.getState()!=STATE_CLICKED)){
			Log.d(tag,"final action");

			for (Objeto miobjto: objetosLinked  ){
				ObjetoPhysics miObjetoPhysics=(ObjetoPhysics) miobjto;
				miobjto.setState(STATE_NORMAL);

				switch (miobjto.getResourcesToCharge()) {

				case ObjectLoader.RESOURCES_FOR_ROBOT:
					((ObjetoPhysics)miobjto).setStateMovement(ObjetoPhysics.STATE_SPRING_MOVEMENT);	
					break;
				// Both astronaut resources fall through to the same wave setup with ±90 degree
				// bounds.
				case R.drawable.astronauta01:
					
				case R.drawable.astronauta02:
					miObjetoPhysics.setStateMovement(ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT);
					miObjetoPhysics.setMaxRotationDegrees(90);
					miObjetoPhysics.setMinRotationDegrees(-90);
					break;
				default:
					miObjetoPhysics.setVelocityX(0);
					break;
				}
				
				
			}
			
			
			returnToYourPositionFirst=true;
		}else{
			if (this.getStateMovement()==ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT){
				for (Objeto miobjto: objetosLinked  ){
					ObjetoPhysics miPhyscs=(ObjetoPhysics) miobjto;
					// The loop stops at the first linked object that is already going to a
					// position and is not nave_espacial, so the order of objetosLinked matters.
					if (miobjto.getResourcesToCharge()==R.drawable.nave_espacial ||miPhyscs.getStateMovement()!=ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT){
						if (miobjto.getResourcesToCharge()!=R.drawable.planeta_suelto){
							miPhyscs.setStateMovement(ObjetoPhysics.STATE_GO_TO_POSITION_MOVEMENT);
						
						}else{ /*Para que se vaya al otro lado y se vea solo una vez el planeta*/
							// The planet is slowed by 0.01 per update while its speed is below
							// -0.01.
							if (miPhyscs.getVelocityX()<-0.01){
								miPhyscs.setVelocityX(miPhyscs.getVelocityX()+0.01f);
							}
						}
					}else{
						break;
					}
					
				}
				// The ship slows by 0.1 per update until its speed is no longer above 0.6.
				if (this.getVelocityX()>0.6)
					this.setVelocityX(this.getVelocityX()-0.1f);
			}
		}
			
	}

}
