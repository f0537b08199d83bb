package com.gm.android.kidsSongMachine.objects;

import java.util.List;

/**
 * Object that applies its interactive action to other linked objects.
 */
public abstract class ObjetoLinkedOthersObjects extends ObjetoSFX {


	
	protected List<Objeto> objetosLinked;


	/**
	 * 
	 * @param resourcesToCharge
	 * @param x
	 * @param y
	 * @param width
	 * @param heigth
	 * @param stateMovement
	 * @param stateInteractive
	 * @param resourceSoundToBePlayed
	 * @param objetosLinked the objectLinked to be modified
	 */
	public ObjetoLinkedOthersObjects(int resourcesToCharge, int x, int y,
            int width, int heigth, int stateMovement, int stateInteractive,
			int resourceSoundToBePlayed, List<Objeto> objetosLinked) {
		super(resourcesToCharge, x, y, width, heigth, stateMovement, stateInteractive,
				resourceSoundToBePlayed);
		this.objetosLinked = objetosLinked;
	}

	

	@Override
	public void interactiveAction() {
		// Linked objects are updated before myOwnAction runs. With ObjetoLinkedRotateWorld they
		// receive the world rotation from the start of this tick. objetosLinked must not be null,
		// and an empty list just skips this step.
		for (Objeto objeto : this.objetosLinked) {
			actionLinkedOthersObjects(objeto);

		}
		this.myOwnAction();
		super.interactiveAction();
	}

	
	abstract void actionLinkedOthersObjects(Objeto objeto);

	abstract public void myOwnAction();




}
