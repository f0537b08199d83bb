package com.gm.android.kidsSongMachine.objects;

import java.util.List;

/**
 * On click, switches to STATE_ROTATE_WORLD_MOVEMENT. The world rotation keeps turning until it has
 * come back past its starting value maxRepetitions times, then everything is restored.
 */
public class ObjetoLinkedRotateWorld extends ObjetoLinkedOthersObjects {



	float rotationWorldLimit,rotationWorldToGo;
	private String tag = "ObjetoLinkedRotateWorld";

	float rotationInitial, rotationWorldOld;
	boolean seHaMovido = false;

	public ObjetoLinkedRotateWorld(int resourcesToCharge, int x, int y,
            int width, int heigth, int stateMovement, int stateInteractive,
			int resourceSoundToBePlayed, List<Objeto> objetosLinked) {
		super(resourcesToCharge, x, y, width, heigth, stateMovement, stateInteractive,
				resourceSoundToBePlayed, objetosLinked);
	}


	public float getRotationWorldLimit() {
		return rotationWorldLimit;
	}


	public void setRotationWorldLimit(float rotationWorldLimit) {
		this.rotationWorldLimit = rotationWorldLimit;
	}


	public float getRotationWorldToGo() {
		return rotationWorldToGo;
	}


	public void setRotationWorldToGo(float rotationWorldToGo) {
		this.rotationWorldToGo = rotationWorldToGo;
	}


	@Override
	void actionLinkedOthersObjects(Objeto objeto) {
		objeto.setRotacionWorld(this.getRotacionWorld());
	}

	@Override
	public void myOwnAction() {
		// The start value is the world rotation at the click, and the world rotation is later
		// compared against it.
		if (stateChanged && this.getState() == STATE_CLICKED) {
			statePhysicsOld = this.getStateMovement();
			this.setStateMovement(STATE_ROTATE_WORLD_MOVEMENT);

			rotationInitial = this.getRotacionWorld();
			rotationWorldOld = this.getRotacionWorld();

		}

		// Linked objects are set directly here because the linked loop already ran earlier this
		// tick with the old value.
		if (repetitions >= maxRepetitions) {
			this.setRotacionWorld(rotationInitial);
			for (Objeto objeto : objetosLinked) {
				objeto.setRotacionWorld(this.rotationInitial);

			}

			this.setStateMovement(statePhysicsOld);
			setState(STATE_NORMAL);
			seHaMovido = false;
			repetitions = 0;
			return;
		}

		// Tolerance window of +/-0.1 around each target angle.
		float range = 0.1f;
		// The rotation has activate the flag seHaMovido if is rotate at the menu, 
		// then when he came to be in the position at rotationInnitial will be stopped.
		if (vRotationWorld >= 0) {
			if ((rotationWorldOld % 360) <= (rotationInitial + range)
					&& (this.getRotacionWorld() % 360) >= (rotationInitial - range)) {
				if (seHaMovido) {
					repetitions++;
				}
			} else {
				seHaMovido = true;
			}
		}
		else {
			if ((rotationWorldOld % 360) >= (rotationInitial - range)
					&& (this.getRotacionWorld() % 360) <= (rotationInitial + range)) {
				if (seHaMovido) {
					repetitions++;
				}
			} else {
				seHaMovido = true;
			}
		}


		// Passing rotationWorldLimit jumps the world rotation to rotationWorldToGo. This is
		// disabled while both are equal, as both default to 0.
		if (rotationWorldLimit != rotationWorldToGo) {
			if (vRotationWorld >= 0) {
				if ((rotationWorldOld % 360) <= (rotationWorldLimit + range)
						&& (this.getRotacionWorld() % 360) >= (rotationWorldLimit - range)) {

					this.setRotacionWorld(rotationWorldToGo);
				} 
			}
			else  {

				if ((rotationWorldOld % 360) >= (rotationWorldLimit - range)
						&& (this.getRotacionWorld() % 360) <= (rotationWorldLimit + range)) {

					this.setRotacionWorld(rotationWorldToGo);
				} 
			}
		}
		// Kept for the next tick's crossing tests.
		rotationWorldOld = this.getRotacionWorld();

	}
}
