package com.gm.android.kidsSongMachine.objects;

import android.graphics.Rect;
import android.util.Log;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;

/**
 * A touch inside the bounds switches to STATE_CLICKED. physics then runs the chosen interactive
 * action every tick until that action sets STATE_NORMAL again.
 */
public class ObjetoInteractive  extends ObjetoPhysics  {
	
	private  String tag="ObjetoInteractive";
	
	public static final int INTERACTIVE_FRAME_ANIMATION = 0;
	public static final int INTERACTIVE_DO_NOTHING = -1;
	public static final int INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP = 1;
	public static final int INTERACTIVE_GO_DOWN_AND_RETURN = 2;

	//INT UP THE MAX DISTANCE Y to go DOWN AND UP
	private int maxYGoDownAndReturn = 125;
	private float velocityGoDownAndReturn = 0.4f;
	boolean goDown = true;
	boolean primero = true;
	// Times the interactive movement is repeated
	int maxRepetitions = 1;
	// Interactive mode to use
	int stateInteractive;
	float initialVY;
	float initialVX;
	// State movement to return after the interactive movement
	int statePhysicsOld;
	int repetitions;


	/**
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param heigth
	 * @param stateMovement
	 *            the way the object will move
	 * @param stateInteractive
	 *            to use when Object Touched
	 */
	public ObjetoInteractive(int x, int y, int width, int heigth,int stateMovement, int stateInteractive) {
		super(x, y, width, heigth,stateMovement);
		this.stateInteractive = stateInteractive;
	}
	/**
	 * 
	 * @param resourcesToCharge
	 * @param x
	 * @param y
	 * @param width
	 * @param heigth
	 * @param stateMovement
	 *            the way the object will move
	 * @param stateInteractive
	 *            to use when Object Touched
	 */
	public ObjetoInteractive(int resourcesToCharge, int x, int y, int width, int heigth,int stateMovement, int stateInteractive) {
		this(x, y, width, heigth,stateMovement,stateInteractive);
		chargeResources(resourcesToCharge);
	}
	
	/**
	 * 
	 * @param resourcesToCharge
	 * @param x
	 * @param y
	 * @param width
	 * @param heigth
	 * @param stateMovement
	 *            the way the object will move
	 * @param stateInteractive
	 *            to use when Object Touched
	 */
	public ObjetoInteractive(int resourcesToCharge, int resourceToChargeClickedMode, int x, int y, int width, int heigth, int stateMovement, int stateInteractive) {
		this(resourcesToCharge,x, y, width, heigth,stateMovement,stateInteractive);
		chargeResources(resourceToChargeClickedMode);
	}
	
	/**
	 * @param x the x position of the finger,pointer mouse
	 * @param y the y position of the finger,pointer mouse
	 */
	public void interacting(int x, int y) {
		int xObject = (int) this.getX();
		int yObject = (int) this.getY();
		// Rect.contains includes the left and top edges and excludes the right and bottom ones.
		Rect r = new Rect(xObject, yObject, xObject + this.getWidth(), yObject
				+ this.getHeight());
		if (r.contains(x, y)) {
			if (this.resourcesToCharge == ObjectLoader.RESOURCES_FOR_ROBOT){
				Log.d(tag, "Chargin");

			}
			interact();
		}

	}

	/**
	 * It set the state to clicked to do the interactive action
	 */
	private void interact() {
		this.setState(STATE_CLICKED);
	}

	@Override
	public void physics()  {
		super.physics();
		// Runs after super.physics, so the action sees this tick's movement.
		if (getState()==STATE_CLICKED) interactiveAction();
		
	}

	protected void interactiveAction() {
		
		switch (stateInteractive) {
		// Needs animationClicked to exist. Looping is switched off each tick, and the object
		// returns to normal once the last frame has played.
		case INTERACTIVE_FRAME_ANIMATION:
			// Existe la posibilidad de parar el loop!!! al llegar a la ultima imagen
			this.animationClicked.setLoop(false);
			// Comprobamos si ha terminado el loop, si es asi pasamos al estado
			// normal;
			if ( this.animationClicked.finishToLoop()) setState(STATE_NORMAL);
			break;
		case INTERACTIVE_DO_NOTHING:

			break;
		case INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP:
			goDisapearReturnToPositionStop();
			break;
		case INTERACTIVE_GO_DOWN_AND_RETURN:
			goDownAndReturn();
			break;

		}
		
	}
	/**
	 * Moves down until Y passes maxYGoDownAndReturn, clamps there, then moves back up to the
	 * recorded Y. Each round trip counts one repetition. After maxRepetitions the state returns to
	 * normal.
	 */
	private void goDownAndReturn() {
		if (stateChanged && this.getState()== STATE_CLICKED) {
			this.setyToGo(this.getY());
		}
		if (goDown) {
			this.moveY(velocityGoDownAndReturn);
			// maxYGoDownAndReturn is compared with the absolute Y position, not with a distance
			// from the start.
			if (this.getY()>maxYGoDownAndReturn){
				this.setY(maxYGoDownAndReturn);
				goDown = false;
			}
			
		} 
		else {
		
			this.moveY(-velocityGoDownAndReturn);
			if (this.getY() < this.getyToGo()){
				this.setY(this.getyToGo());
				goDown = true;
				repetitions+=1;
				if (repetitions >= this.maxRepetitions){
					repetitions = 0;
					setState(STATE_NORMAL);

				}
			}
			
		}
	}
	public int getMaxYGoDownAndReturn() {
		return maxYGoDownAndReturn;
	}
	public void setMaxYGoDownAndReturn(int maxYGoDownAndReturn) {
		this.maxYGoDownAndReturn = maxYGoDownAndReturn;
	}
	/**Moves the object back to its starting point, keeping that point in xToGo and yToGo,
	 * and then restores the velocity and the movement state it had before
	 */
	private void goDisapearReturnToPositionStop() {
		// First tick saves the movement state, position and velocity, then switches to
		// STATE_NORMAL_LOOP_MOVEMENT. Later ticks only test for arrival back at the saved point.
		if (primero){
			statePhysicsOld = this.getStateMovement();
			this.setxToGo(this.getX());
			this.setyToGo(this.getY());
			this.initialVX = this.getVelocityX();
			this.initialVY = this.getVelocityY();
			Log.d(tag, "aceleration = "+this.getAcelerationX());
			super.setStateMovement(STATE_NORMAL_LOOP_MOVEMENT);
			primero = false;
		}
		else
		if (isMeInPosition(this.getX(),this.getY(),this.getxToGo(),this.getyToGo())){
			// DO Swap STATE To Normal Again;
			setState(STATE_NORMAL);
			// Restores velocity and movement state, and resets primero so the next click saves
			// afresh.
			this.setVelocityX(this.initialVX);
			this.setVelocityY(this.initialVY);
			this.setStateMovement(statePhysicsOld);
			primero = true;
			repetitions = 0;
		}
		// A jump in X of at least the canvas height between two position updates counts as one
		// repetition. After maxRepetitions it switches to STATE_GO_TO_POSITION_MOVEMENT.
		if (Math.abs(this.getX() - this.getXBefore()) >= ThreadGraphics.getCanvasHeight()){
			if (this.getStateMovement()!=STATE_GO_TO_POSITION_MOVEMENT){
				repetitions ++;
				if (repetitions >= this.maxRepetitions) this.setStateMovement(STATE_GO_TO_POSITION_MOVEMENT);
			}
		}
	}
	public int getMaxRepetitionsInteractive() {
		return maxRepetitions;
	}
	public void setMaxRepetitionsInteractive(int maxRepetitions) {
		this.maxRepetitions = maxRepetitions;
	}
}
