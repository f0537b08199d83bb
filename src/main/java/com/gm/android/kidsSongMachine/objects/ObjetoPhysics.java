package com.gm.android.kidsSongMachine.objects;

import android.os.SystemClock;
import android.util.Log;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;

/**
 * Esta clase, extiende de {@link Objeto} que sirve para gestionar las fisicas
 * basicas como son el movimiento, la rotacion y la aceleracion.
 *
 */
public class ObjetoPhysics extends Objeto {

	
	/** Estados del objeto a lo largo del juego logica interna **/
	public static final int STATE_NORMAL_MOVEMENT = 0;
	public static final int STATE_SPRING_MOVEMENT = 1;
	public static final int STATE_ROTATE_WORLD_MOVEMENT = 2;
	public static final int STATE_ROTATE_MOVEMENT = 3;
	public static final int STATE_ROTATE_AND_ROTATE_WORLD_MOVEMENT = 4;
	public static final int STATE_ROTATE_WAVE_MOVEMENT = 5;
	public static final int STATE_ROTATE_WAVE_WORLD_MOVEMENT = 6;
	public static final int STATE_GO_TO_POSITION_MOVEMENT = 7;
	public static final int STATE_NORMAL_LOOP_MOVEMENT = 8;
	public static final int STATE_NORMAL_ROTATION_MOVEMENT_WAVE = 9;
	public static final int STATE_SPRING_ROTATION_MOVEMENT = 10;
	public static final int STATE_ACELERATE_LOOP_MOVEMENT = 11;
	public static final int STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT = 12;
	
	
	/** Variables para los movimientos **/
	int stateMovement=STATE_NORMAL_MOVEMENT;
	/**
	 * Bounds for rotateWaveMovement. vRotation flips only after rotation has passed a bound, so
	 * rotation can overshoot by up to one vRotation step.
	 */
	float minRotationDegrees=-5f;
	float maxRotationDegrees=15;
	private String tag="ObjetoPhysics";
	
	
	/**
	 * STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT
	 **/
	long goOutBalloonOffset;/**En que instante del bucle sale el objetivo**/
	/**
	 * Compared with the completed song repetitions plus one. The object therefore goes out at most
	 * once per song loop while the count keeps up.
	 */
	long countGoOutBalloon=0;/**Veces que el objeto ha salido **/
	boolean first=true;
	
	
	/**
	 * STATE_ACELERATE_LOOP_MOVEMENT
	 */
	private int xLimitLoopAcelerateMovement=-100, yLimitLoopAcelerateMovement=-100;
	/**
	 * Integer.MAX_VALUE marks the return point as not yet captured. The first update in
	 * STATE_ACELERATE_LOOP_MOVEMENT replaces it with the current position.
	 */
	private int xReturnLoopAcelerateMovement=Integer.MAX_VALUE, yReturnLoopAcelerateMovement;
	/**
	 * 
	 * ONLY WORK WITH STATE_GO_TO_POSITION_MOVEMENT
	 */
	float xToGo=100, yToGo=100; 
	/**
	 * Lets springMovement capture its reversal speeds only on its first update.
	 */
	boolean firstMovement=true;
	float maxVx=0, maxVy=0;
	
	
	/**
	 * 
	 * 
	 * @param resourcesToCharge , resource to be charged
	 * @param x position x
	 * @param y position y
	 * @param width width
	 * @param heigth heigth
	 * @param stateMovement state of movement (Integer)
	 */
	public ObjetoPhysics(int resourcesToCharge, int x, int y, int width, int heigth, int stateMovement) {
		this(x,y,width,heigth,stateMovement);
		// Rotation centre is the box centre in canvas coordinates, using integer division. For
		// example, x=10 and width=51 give 10+25=35.
		xRotationCenter=(width/2)+x;
		yRotationCenter=(heigth/2)+y;
		this.chargeResources(resourcesToCharge);
		
	}

	
	/**
	 * 
	 * @param resourcesToCharge ,  resource to be charged
	 * @param resourceToChargeClickedMode: resource to charge to clicked mode
	 * @param x position x
	 * @param y position y
	 * @param width width
	 * @param heigth heigth
	 * @param stateMovement  state of movement (Integer)
	 */
	public ObjetoPhysics(int resourcesToCharge,int resourceToChargeClickedMode, int x, int y, int width, int heigth, int stateMovement) {
		this(resourcesToCharge,x, y,  width,  heigth,  stateMovement);
		this.chargeResources(resourceToChargeClickedMode);
	
	}

	
	/**
	 * 
	 * @param x position x
	 * @param y position y
	 * @param width width
	 * @param heigth heigth
	 * @param stateMovement  state of movement (Integer)
	 */
	public ObjetoPhysics(int x, int y, int width, int heigth, int stateMovement) {
		super(x, y, width, heigth);
		this.stateMovement=stateMovement;
		
		xRotationCenter=(width/2)+x;
		yRotationCenter=(heigth/2)+y;
	}




	/**
	 * update the position of the object
	 */
	public void physics() {
		updatePosition();
	}
	
	
	


	/**
	 * Method to move the object
	 */
	public void updatePosition() {

		// Any unlisted state, including STATE_NORMAL_MOVEMENT, falls to the default branch and
		// moves by velocity and acceleration.
		switch (stateMovement) { 
		case STATE_SPRING_MOVEMENT:
			springMovement();
			break;
		case STATE_ROTATE_AND_ROTATE_WORLD_MOVEMENT:
			rotateMovement();
			rotateWorldMovement();
			break;
		case STATE_ROTATE_WAVE_WORLD_MOVEMENT:
			
			break;
		case STATE_ROTATE_MOVEMENT:
			rotateMovement();
			break;
		case STATE_ROTATE_WORLD_MOVEMENT:
			rotateWorldMovement();
			break;
		case STATE_ROTATE_WAVE_MOVEMENT:
			rotateWaveMovement();
			break;
		case STATE_GO_TO_POSITION_MOVEMENT:
			goToPosition();
			break;
		case STATE_NORMAL_LOOP_MOVEMENT:
			normalMovement();
			loopNormalMovement();
			break;
		case STATE_NORMAL_ROTATION_MOVEMENT_WAVE:
			normalMovement();
			// normalMovement has just moved the object, so the rotation centre is shifted by the
			// same step. The object then keeps rotating about its own moving centre.
			setxRotationCenter(getxRotationCenter()+(getX()-this.getXBefore()));
			setyRotationCenter(getyRotationCenter()+(getY()-this.getYBefore()));
			rotateWaveMovement();
			break;
		case STATE_SPRING_ROTATION_MOVEMENT:
			springMovement();
			rotateMovement();
			break;
		case STATE_ACELERATE_LOOP_MOVEMENT:
			// Captures the return point once, before the first move in this state.
			if (xReturnLoopAcelerateMovement==Integer.MAX_VALUE){
				xReturnLoopAcelerateMovement=(int) this.getX();
				yReturnLoopAcelerateMovement=(int) this.getY();
			}
			normalMovement();
			loopAcelerateMovement();
			break;
		case STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT:
			Log.d(tag,getGoOutBalloonOffset()+"-->, "+getY()+" = getY() " +"***************************STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT+++++++++++++++ThreadGraphics.getCanvasHeight() = "+ThreadGraphics.getCanvasHeight()+", getVelocityY()"+getVelocityY());
			// Moves only while no lower than the canvas height plus one step. Below that, the
			// object stays put until loopDissapearMovement pushes it.
			if (getY()<=ThreadGraphics.getCanvasHeight()+getVelocityY()){
				normalMovement();
				loopNormalMovement();
			}
			
			loopDissapearMovement();
			// Once the state has changed to STATE_NORMAL, the object is parked at the canvas height
			// and the change flag is consumed.
			if (stateChanged && this.getState()==STATE_NORMAL){
				
				this.setY(ThreadGraphics.getCanvasHeight());
				stateChanged=false;
			}
			
			break;
		
		default:
			normalMovement();
			break;
		}
	
		
		// first is true only until the first update has finished.
		first=false;
	}
	
	
	/**
	 * Hace salir el objeto una vez por cada repeticion de la cancion,
	 * cuando se supera goOutBalloonOffset dentro del bucle.
	 */
	private void loopDissapearMovement(){
		// Example: song duration 8000, elapsed 20000 gives repetitions 2 and instant 4000. With
		// offset 3000 and a count of 2, the object moves by vy once and the count becomes 3. If
		// the count lags several loops behind, it moves on every update until the count catches
		// up.
		long timeInTime=SystemClock.elapsedRealtime()-SoundPlayer.initSongTime;
		
		int repetitions=(int) ((double)timeInTime/SoundPlayer.getSongDurationTime());
		if (repetitions+1>this.getCountGoOutBalloon()){
							/**Si he repetido el bucle una vez mas de las veces que la nube ha salido*/
			
			long timeInInstant=timeInTime%SoundPlayer.getSongDurationTime();
			
			if (timeInInstant>this.getGoOutBalloonOffset()){
				countGoOutBalloon++;
				moveY(this.getVelocityY());
				
			}
		}
	}
	
	
	private void loopAcelerateMovement(){
		// The branches exclusive of each other, so at most one axis is reset per update. X is
		// checked before Y.
		if (this.getAcelerationX()>0 &&this.getX()>xLimitLoopAcelerateMovement){
			this.setX(xReturnLoopAcelerateMovement);
			this.setVelocityX(0);
			restartYLoopAcelerateMovement();
		}else if (this.getAcelerationX()<0 &&this.getX()<xLimitLoopAcelerateMovement){
			this.setX(xReturnLoopAcelerateMovement);
			this.setVelocityX(0);
			restartYLoopAcelerateMovement();
		}
		else if (this.getAcelerationY()>0 &&this.getY()>yLimitLoopAcelerateMovement){
			this.setY(yReturnLoopAcelerateMovement);
			this.setVelocityY(0);
			restartXLoopAcelerateMovement();
		}else if (this.getAcelerationY()<0 &&this.getY()<yLimitLoopAcelerateMovement){
			this.setY(yReturnLoopAcelerateMovement);
			this.setVelocityY(0);
			restartXLoopAcelerateMovement();
		}
	
			
			
		}
		
	
	
	
	/**
	 * The x return point is used whatever the sign of the acceleration.
	 */
	private void restartXLoopAcelerateMovement(){
		if (this.getAcelerationX()>0){
			this.setX(xReturnLoopAcelerateMovement);
		}else{
			this.setX(xReturnLoopAcelerateMovement);
		}
		this.setVelocityX(0);
	}
	
	private void restartYLoopAcelerateMovement(){
		if (this.getAcelerationY()>0){
			this.setY(yReturnLoopAcelerateMovement);
		}else{
			this.setY(yReturnLoopAcelerateMovement);
		}
		this.setVelocityY(0);
	}
	
	
	/**
	 * Al salir por un borde del canvas, el objeto vuelve a entrar por el opuesto.
	 */
	private void loopNormalMovement(){
		// Zero velocity takes the else branch, so only the low edge is checked. Wrapping to -width
		// or -height makes the object re-enter fully from outside the opposite edge.
		if (this.getVelocityX()>0 ){
			if (this.getX()>ThreadGraphics.getCanvasWidth()){
				this.setX(-this.getWidth());
			}
		}else{
			if (this.getX()+this.getWidth()<0){	
				this.setX(ThreadGraphics.getCanvasWidth());
			}
		}
		
		if (this.getVelocityY()>0 ){
			if (this.getY()>ThreadGraphics.getCanvasHeight()){
				this.setY(-this.getHeight());
			}
		}else{
			if (this.getY()+this.getHeight()<0){	
				this.setY(ThreadGraphics.getCanvasHeight());
			}
		}
	}
	
	
	/**
	 * Se acerca a (xToGo, yToGo) sin pasarse.
	 */
	public void goToPosition(){
				
				// Steps by the magnitude of the velocity toward the target and clamps to it
				// exactly. This lets isMeInPosition's exact comparison succeed. With zero velocity
				// on an axis, that axis never arrives.
				if (this.getX()<xToGo)
					{
						
					
						moveX(Math.abs(getVelocityX()));
						if (this.getX()>xToGo){
							this.setX(xToGo);
						}
					}else if (this.getX()>xToGo){
						moveX(-Math.abs(getVelocityX()));
						if (this.getX()<xToGo){
							this.setX(xToGo);
						}
					}
				
				
				
				if (this.getY()<yToGo){
					moveY(Math.abs(getVelocityY()));
					if (this.getY()>yToGo){
						this.setY(yToGo);
					}
				}
				else if (this.getY()>yToGo){
					moveY(-Math.abs(getVelocityY()));
					if (this.getY()<yToGo){
						this.setY(yToGo);
					}
				}
	}

	
	/**
	 * Oscila la rotacion entre minRotationDegrees y maxRotationDegrees.
	 */
	private void rotateWaveMovement() {
		/*Se maneja de forma independiente la velocidad*/
		moveRotation();
		
		if (vRotation>0){
			if (rotation>maxRotationDegrees){
				vRotation=-vRotation;
			}
		}else{
			if (rotation<minRotationDegrees){
				vRotation=-vRotation;
			}
		}
	}
	
	

	private void rotateMovement() {

		moveRotation();
	}
	
	
	private void rotateWorldMovement() {
		moveRotationWorld();
		
	}

	
	
	/**
	 * Guarda la velocidad inicial como velocidad maxima del muelle.
	 */
	private void initializaGeneralMax(){
		// The velocity at the first spring update becomes the speed the spring reverses to.
		maxVx=this.getVelocityX();
		maxVy=this.getVelocityY();
		firstMovement=false;
	}
	
	/**
	 * Frena la velocidad con la aceleracion y la invierte al llegar a 0.
	 */
	private void springMovement() {
		if (firstMovement==true){
			initializaGeneralMax();
			
		}
		float auxVx=this.getVelocityX();
		float auxVy=this.getVelocityY();
		// Example: vx=4 and acceleration 1 give 3, 2, 1, then -4, -3, -2, -1, then 4 again. A
		// velocity of 0 stays 0, and the sign of the acceleration is ignored.
		if (auxVx>0 ){
			auxVx-=Math.abs(getAcelerationX());
			if (auxVx<=0)
				auxVx=-maxVx;
		}
		
		else if (auxVx<0){
			auxVx+=Math.abs(getAcelerationX());
			if (auxVx>=0)
				auxVx=maxVx;
		}
		
		
		if (auxVy>0){
			auxVy-=Math.abs(getAcelerationY());
			if (auxVy<=0)
				auxVy=-maxVy;
		}
		
		else if (auxVy<0){
			auxVy+=Math.abs(getAcelerationY());
			if (auxVy>=0)
				auxVy=maxVy;
		}
		
		// Here velocity is updated before moving. normalMovement moves first and accelerates
		// afterwards.
		this.setVelocityX(auxVx);
		this.setVelocityY(auxVy);
		this.moveX(getVelocityX());
		this.moveY(getVelocityY());
		
	}



	public void setVelocityY(float setTo){
		velocity[Y]=setTo;
	}

	
	/**
	 * 
	 * @param setTo
	 */
	public void setVelocityX(float setTo) {
		velocity[X]=setTo;
	}
	
	
	
	public float getAcelerationY(){
		return acceleration[Y];
	}
	
	public float getAcelerationX(){
		return acceleration[X];
	}
	
	
	
	public void setAcelerationY(float setTo){
		acceleration[Y]=setTo;
	}
	
	public void setAcelerationX(float setTo){
		acceleration[X]=setTo;
	}
	
	
	public float getVelocityY() {
		return velocity[Y];
	}
	
	
	public float getVelocityX() {
		return velocity[X];
	}

	
	
	public void normalMovement(){
		// Moves with the current velocity, then accelerates, so the new velocity only takes effect
		// on the next update.
		moveX(getVelocityX());
		moveY(getVelocityY());
		
		addVelocityX(getAcelerationX());
		addVelocityY(getAcelerationY());
	}
	
	
	public void moveX(float vX){
		// positionBefore holds the position before the latest single step. Two moves on the same
		// axis in one update overwrite it.
		positionBefore[X]=position[X];

		position[X]+=vX;
		
	}
	
	public void moveY(float vY){
		positionBefore[Y]=position[Y];

		position[Y]+=vY;
		
	}
	
	
	public void addVelocityX(float vX){
		velocity[X]+=vX;
		
	}
	
	public void addVelocityY(float vY){
		
		velocity[Y]+=vY;
	}


	public float getMinRotationDegrees() {
		return minRotationDegrees;
	}


	public void setMinRotationDegrees(float minRotationDegrees) {
		this.minRotationDegrees = minRotationDegrees;
	}


	public float getMaxRotationDegrees() {
		return maxRotationDegrees;
	}


	public void setMaxRotationDegrees(float maxRotationDegrees) {
		this.maxRotationDegrees = maxRotationDegrees;
	}


	public int getStateMovement() {
		return stateMovement;
	}


	public void setStateMovement(int stateMovement) {
		this.stateMovement = stateMovement;
	}


	public float getxToGo() {
		return xToGo;
	}


	public void setxToGo(float xToGo) {
		this.xToGo = xToGo;
	}


	public float getyToGo() {
		return yToGo;
	}


	public void setyToGo(float yToGo) {
		this.yToGo = yToGo;
	}
	
	
	/**
	 * 
	 * @return true si (x, y) coincide con (xToGo, yToGo)
	 */
	protected boolean isMeInPosition(float x, float y,float xToGo,float yToGo){
		// Exact float comparison. It is only reliable when the position was clamped to the target,
		// as goToPosition does.
		if (x==xToGo&& y==yToGo){
			return true;
		}else
			return false;
	}
	
	
	/**
	 * Para pasarlo a 0 grados poco a poco
	 */
	
	protected void moveRotationToCero(){
		// The unequal steps make each down-and-up pair net +0.1, so a swing around zero drifts
		// until it lands inside 1 degree. Example: 1.0, -1.5, 1.1, -1.4, and so on, until -0.9
		// snaps to 0.
		if (getRotation()>0){
			setRotation(getRotation()-2.5f);
		}else if (getRotation()<0){
			setRotation(getRotation()+2.6f);
		}
		
		if (Math.abs(getRotation())<1){
			setRotation(0);
		}
	}


	public int getxLimitLoopAcelerateMovement() {
		return xLimitLoopAcelerateMovement;
	}


	public void setxLimitLoopAcelerateMovement(int xLimitLoopAcelerateMovement) {
		this.xLimitLoopAcelerateMovement = xLimitLoopAcelerateMovement;
	}


	public int getyLimitLoopAcelerateMovement() {
		return yLimitLoopAcelerateMovement;
	}


	public void setyLimitLoopAcelerateMovement(int yLimitLoopAcelerateMovement) {
		this.yLimitLoopAcelerateMovement = yLimitLoopAcelerateMovement;
	}


	public long getGoOutBalloonOffset() {
		return goOutBalloonOffset;
	}


	public void setGoOutBalloonOffset(long goOutBalloonOffset) {
		this.goOutBalloonOffset = goOutBalloonOffset;
	}


	public long getCountGoOutBalloon() {
		return countGoOutBalloon;
	}


	public void setCountGoOutBalloon(long countGoOutBalloon) {
		this.countGoOutBalloon = countGoOutBalloon;
	}

}
