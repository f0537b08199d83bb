/*
 * Holds one drawable game object: its position, size, rotation values and two frame animations,
 * one for the normal state and one for the clicked state. The constructors set position and size
 * first, and then chargeResources decodes drawables scaled to that width and height into Animation
 * objects. paint picks the animation from the current state. setX, setY and the two move methods
 * keep the value they replace, and the world rotation center is static, so every instance shares
 * it. The resource constructors need ObjectLoader's context to be ready before they run.
 */
package com.gm.android.kidsSongMachine.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.gm.android.kidsSongMachine.animation.Animation;
import com.gm.android.kidsSongMachineAds.main.R;

import java.util.LinkedList;
import java.util.List;

public class Objeto {

	// MachineStates
	public static  final int STATE_NORMAL = 0;
	public static final int STATE_CLICKED = 1;
	/**
	 * setState raises this flag whenever the state really changes, and subclasses read it to spot
	 * the first tick after a change.
	 */
	boolean stateChanged = true;

	private  String tag="Objeto";
	boolean alive = true;
	int state = STATE_NORMAL;
	/**
	 * Integer.MIN_VALUE means no resource id has been recorded yet, and chargeResources only
	 * records an id while this value is still present.
	 */
	int resourcesToCharge = Integer.MIN_VALUE;
	/**
	 * This frame change time is passed to every Animation built in chargeResources.
	 */
	long defaultTimeToChangeFrame = 200;

	// Position
	final static int Y = 1;
	/**
	 * X and Y index the two-element arrays below.
	 */
	final static int X = 0;
	final static int dimensions = 2;
	/**
	 * Holds each coordinate as it was before the most recent setX or setY call.
	 */
	float[] positionBefore = new float[dimensions];
	float[] position = new float[dimensions];
	float[] velocity = new float[dimensions];
	float[] acceleration = new float[dimensions];
	public Animation animationNormal;
	public Animation animationClicked;
	int width = 10;
	int height = 10;
	float rotationWorld = 0;
	float rotation = 0;
	float rotationBefore;
	float rotationWorldBefore;
	float vRotationWorld;
	float vRotation;
	/**
	 * These are static, so setting the world rotation center changes it for every Objeto that is
	 * drawn.
	 */
	static float xRotationCenterWorld;
	static float yRotationCenterWorld;
	float xRotationCenter;
	float yRotationCenter;

	/**
	 *   Without load resources;
	 * @param x
	 * @param y
	 * @param width 
	 * @param heigth
	 */

	public Objeto(int x, int y, int width, int heigth) {
		super();
		// The first setX and setY store 0 into positionBefore, because the arrays start zeroed.
		this.setX(x);
		this.setY(y);
		this.setHeight(heigth);
		this.setWidth(width);

	}
	
	/**
	 *  Loads the given resources;
	 * @param x
	 * @param y
	 * @param width
	 * @param heigth
	 */
	public Objeto(int resourcesToCharge, int x, int y, int width, int heigth) {
		this(x, y, width, heigth);
		// Recording the id before chargeResources makes the MIN_VALUE check inside it fail, so
		// this id is kept. Width and height are already set, and the bitmaps are scaled to them.
		this.resourcesToCharge = resourcesToCharge;
		chargeResources(resourcesToCharge);
	}
	
	/**
	 * 
	 * @param resourcesToCharge the resources to charge for the normal mode
	 * @param resourceToChargeClickedMode the resource for the clicked mode;
	 * @param x x origin of the paint
	 * @param y y origin of the paint
	 * @param width width of the graphics
	 * @param heigth height of the graphics
	 */
	public Objeto(int resourcesToCharge, int resourceToChargeClickedMode, int x,int y, int width, int heigth) {
		this(resourcesToCharge, x, y, width, heigth);
		// For a plain drawable id, this second call finds animationNormal already set. It loads
		// only the clicked list, and because the normal list stays empty the normal animation is
		// left as it was.
		chargeResources(resourceToChargeClickedMode);
	}

	protected void chargeResources(int resourcesToCharge) {
		// Only the first id is recorded, so later calls for the clicked mode don't overwrite the
		// normal id.
		if (this.getResourcesToCharge() == Integer.MIN_VALUE) {
			this.setResourcesToCharge(resourcesToCharge);
		}
		List<Bitmap> normalBitmapList = new LinkedList<Bitmap>();
		List<Bitmap> clickedRecList = new LinkedList<Bitmap>();

		// The ObjectLoader constants select built-in frame sets, and any other value is treated as
		// a drawable resource id.
		switch (resourcesToCharge) {
			
			case ObjectLoader.RESOURCES_FOR_ASTRONAUT:

				initializeAstronautNormal(normalBitmapList);
			break;
			case ObjectLoader.RESOURCES_FOR_NAVE:

				initializeShipNormal(normalBitmapList);
				initializeShipClicked(clickedRecList);
			break;
			case ObjectLoader.RESOURCES_FOR_GO:

				initializeResourcesGoNormal(normalBitmapList);
				initializeResourcesGoClicked(clickedRecList);
			break;
			case ObjectLoader.RESOURCES_FOR_ROBOT:

				initializeResourcesRobotNormal(normalBitmapList);
				initializeResourcesRobotClicked(clickedRecList);
			break;
			case ObjectLoader.RESOURCES_FOR_EXIT:

				initializeResourcesExit(normalBitmapList);
				initializeResourcesExit(clickedRecList);
			break;
			default:
				if (this.animationNormal == null) {

					// On the first load, the same image goes into both lists, so the clicked state
					// shows the normal image until a second call replaces it.
					initializeGeneralResource(resourcesToCharge,
							normalBitmapList);
					initializeGeneralResource(resourcesToCharge,
							clickedRecList);
				}
				else {
					clickedRecList.clear();
					initializeGeneralResource(resourcesToCharge,
							clickedRecList);
				}
			break;
		}
		// An animation is rebuilt only when frames were loaded or none exists yet. An empty load
		// keeps the existing animation, but the first call always creates both, possibly empty
		// (the astronaut has no clicked frames).
		if (!clickedRecList.isEmpty() || this.animationClicked == null)
			this.animationClicked = new Animation(clickedRecList,defaultTimeToChangeFrame,this.width, this.height);
		if (!normalBitmapList.isEmpty() || this.animationNormal == null)
			this.animationNormal = new Animation(normalBitmapList,defaultTimeToChangeFrame, this.width,this.height);

	}

	/**
	 * The on frame is added first and then the off frame. If decoding runs out of memory halfway,
	 * the frames already added stay, so the list can be partial.
	 */
	private void initializeResourcesExit(List<Bitmap> exitRecList) {
		Bitmap image;
		try {
			image = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					R.drawable.boton_exit_on);
			image = Bitmap.createScaledBitmap(image, this.getWidth(),
					this.getHeight(), true);
			exitRecList.add(image);
			image = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					R.drawable.boton_exit_off);
			image = Bitmap.createScaledBitmap(image, this.getWidth(),
					this.getHeight(), true);
			exitRecList.add(image);
		} catch (OutOfMemoryError oome) {
			Log.e(tag, "There isn't memory for these resources ");
			oome.printStackTrace();
		}
	}

	/**
	 * Builds 16 frames: go02, go03, then go03 and go04 alternating three times, then go04 eight
	 * times. The repeated entries reuse the same scaled bitmap objects.
	 */
	private void initializeResourcesGoClicked(List<Bitmap> clickedRecList) {
				Bitmap image;
		try {
			image = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					R.drawable.boton_go02);
			image = Bitmap.createScaledBitmap(image, this.getWidth(),
					this.getHeight(), true);

			clickedRecList.add(image);
			image = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					R.drawable.boton_go03);
			image = Bitmap.createScaledBitmap(image, this.getWidth(),
					this.getHeight(), true);

			clickedRecList.add(image);

				
			// Make Intermitent light
			Bitmap image2 = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					R.drawable.boton_go04);
					image2 = Bitmap.createScaledBitmap(image2, this.getWidth(),
					this.getHeight(), true);
					clickedRecList.add(image);
					clickedRecList.add(image2);
					clickedRecList.add(image);
					clickedRecList.add(image2);
					clickedRecList.add(image);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
					clickedRecList.add(image2);
		} catch (OutOfMemoryError oome) {
			oome.printStackTrace();
		}

	}

	private void initializeResourcesGoNormal(List<Bitmap> normalBitmapList) {
		Bitmap image;
		try {
			image = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					R.drawable.boton_go01);
			image = Bitmap.createScaledBitmap(image, this.getWidth(),
					this.getHeight(), true);
			normalBitmapList.add(image);

		} catch (OutOfMemoryError oome) {
			Log.e(tag, "There isn't memory for these resources ");
			oome.printStackTrace();
		}

	}

	private void initializeResourcesRobotNormal(List<Bitmap> normalRecList) {
		// No OOM control
		Bitmap normal;
		normal = BitmapFactory.decodeResource(
				ObjectLoader.getContext().getResources(),
				R.drawable.robot_bailon01);
		normal = Bitmap.createScaledBitmap(normal, this.getWidth(),
				this.getHeight(), true);
		normalRecList.add(normal);
	}

	/**
	 * Builds seven frames that alternate robot_bailon01 and 02, starting and ending on 01. No
	 * OutOfMemoryError handling is done here.
	 */
	private void initializeResourcesRobotClicked(List<Bitmap> clickedBitmapList) {
		Bitmap normal, clicked;
		normal = BitmapFactory.decodeResource(ObjectLoader.getContext()
				.getResources(), R.drawable.robot_bailon01);
		normal = Bitmap.createScaledBitmap(normal, this.getWidth(),
				this.getHeight(), true);
		clickedBitmapList.add(normal);
		clicked = BitmapFactory.decodeResource(ObjectLoader.getContext()
				.getResources(), R.drawable.robot_bailon02);
		clicked = Bitmap.createScaledBitmap(clicked, this.getWidth(),
				this.getHeight(), true);
		clickedBitmapList.add(clicked);
		clickedBitmapList.add(normal);
		clickedBitmapList.add(clicked);
		clickedBitmapList.add(normal);
		clickedBitmapList.add(clicked);
		clickedBitmapList.add(normal);
	}

	/**
	 * The id is passed straight to decodeResource. On OutOfMemoryError, nothing is added and only
	 * a log entry is written.
	 */
	private void initializeGeneralResource(int resourcesToCharge,List<Bitmap> bitmapList) {
		Bitmap image;
		try {
			image = BitmapFactory.decodeResource(
					ObjectLoader.getContext().getResources(),
					resourcesToCharge);
			image = Bitmap.createScaledBitmap(image, this.getWidth(),this.getHeight(), true);
			bitmapList.add(image);
		} catch (OutOfMemoryError oome) {
			Log.e(tag, "NO TENEMOS MEMORIA PARA CARGAR "+resourcesToCharge);
			oome.printStackTrace();
		}
	}

	/**
	 * This loads the two astronaut frames with no OutOfMemoryError handling.
	 */
	private void initializeAstronautNormal(List<Bitmap> bitmapList) {
		Bitmap image;
		image = BitmapFactory.decodeResource(ObjectLoader.getContext().getResources(),
				R.drawable.astronauta01);
		image = Bitmap.createScaledBitmap(image, this.getWidth(), this.getHeight(),
				true);
		bitmapList.add(image);

		image = BitmapFactory.decodeResource(ObjectLoader.getContext().getResources(),
				R.drawable.astronauta02);
		image = Bitmap.createScaledBitmap(image, this.getWidth(), this.getHeight(),
				true);
		bitmapList.add(image);

	}

	private void initializeShipNormal(List<Bitmap> normalObjList) {
		Bitmap normal;
		normal = BitmapFactory.decodeResource(ObjectLoader.getContext().getResources(),
				R.drawable.nave_espacial);
		normal = Bitmap.createScaledBitmap(normal, this.getWidth(), this.getHeight(),
				true);
		normalObjList.add(normal);
	}

	private void initializeShipClicked(List<Bitmap> clickedObjList) {
		Bitmap clicked;
		clicked = BitmapFactory.decodeResource(ObjectLoader.getContext().getResources(),
				R.drawable.nave_espacial);
		clicked = Bitmap.createScaledBitmap(clicked, this.getWidth(),
				this.getHeight(), true);
		clickedObjList.add(clicked);
	}



	/**
	 * Because the old value is saved on every call, getXBefore returns the value before the most
	 * recent setX, not the value from a previous frame.
	 */
	public void setX(float x) {
		positionBefore[X] = position[X];
		this.position[X] = x;

	}

	public void setY(float y) {
		positionBefore[Y] = position[Y];
		this.position[Y] = y;
	}

	public float getX() {
		return this.position[X];

	}

	/**
	 * The X position before
	 * @return  the sequential value before
	 */
	public float getXBefore() {
		return this.positionBefore[X];
	}
	/**
	 * The Y position before
	 * @return  the sequential value before
	 */

	public float getYBefore() {
		return this.positionBefore[Y];
	}

	public float getY() {
		return this.position[Y];

	}
	
	/**
	 * 
	 * @return the width Of the graphics
	 */
	public int getWidth() {
		return width;
	}
	/**
	 * 
	 * @param width of the graphics
	 * 
	 */
	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * 
	 * @return the height of the graphics
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * 
	 * @param height of the graphics
	 */	
	
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Draws the object with the animation of its current state
	 */
	public void paint(Canvas canvas) {
		// Any state other than STATE_CLICKED draws the normal animation.
		switch (this.state) {
		case STATE_CLICKED:
			paintClicked(canvas);
			break;

		default:
			paintNormal(canvas);
			break;
		}
	}

	private void paintClicked(Canvas canvas) {
		if (this.animationClicked != null){
			// The position is truncated to int before drawing, while the rotations and centers are
			// passed as float.
			this.animationClicked.paint(canvas, (int) this.getX(),(int) this.getY(), this.getRotation(), this.getxRotationCenter(),this.getyRotationCenter(),
			this.getRotacionWorld(),this.getxRotationCenterWorld(),this.getyRotationCenterWorld());
		}

	}

	private void paintNormal(Canvas canvas) {
		if (this.animationNormal != null)
			this.animationNormal.paint(canvas, (int) this.getX(),
				(int) this.getY(), this.getRotation(), this.getxRotationCenter(),this.getyRotationCenter(),
				this.getRotacionWorld(),this.getxRotationCenterWorld(),this.getyRotationCenterWorld());

	}

	//GETTERS AND SETTERS	
	public float getRotacionWorld() {
		return rotationWorld;
	}

	
	public void setRotacionWorld(float rotacion) {

		this.rotationWorld = rotacion;
	}
	public static float getxRotationCenterWorld() {
		return xRotationCenterWorld;
	}

	public static void setxRotationCenterWorld(float xRotationWorld) {
		Objeto.xRotationCenterWorld = xRotationWorld;
	}

	public static float getyRotationCenterWorld() {
		return yRotationCenterWorld;
	}

	public static void setyRotationCenterWorld(float yRotationWorld) {
		Objeto.yRotationCenterWorld = yRotationWorld;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		// stateChanged is raised only when the new state differs, so setting the same state again
		// leaves it as it was.
		if (this.state != state)
			stateChanged = true;
		this.state = state;
	}


	
	public float getvRotationWorld() {
		return vRotationWorld;
	}

	public void setvRotationWorld(float vRotationWorld) {
		this.vRotationWorld = vRotationWorld;
	}

	/**
	 * The rotation of the figure (x,y)
	 * @return  the rotation around (x,y)
	 */
	public float getRotation() {
		return rotation;
	}

	/**
	 * The rotation of the figure (x,y)
	 * @param rotation the rotation to set (x,y)
	 */
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getvRotation() {
		return vRotation;
	}

	public void setvRotation(float vRotation) {
		this.vRotation = vRotation;
	}


    /** The X point when the rotation is the base (x,y)
     * @return the xPoint when the rotation is the base (x,y)
     */
    public float getxRotationCenter() {
        return xRotationCenter;
    }

    public void setxRotationCenter(float xRotationCenter) {
        this.xRotationCenter = xRotationCenter;
    }
    /**
     * The Y point when the rotation is the base (x,y)
     * @return The Y point when the rotation is the base (x,y)
     */
    public float getyRotationCenter() {
        return yRotationCenter;
    }

    public void setyRotationCenter(float yRotationCenter) {
        this.yRotationCenter = yRotationCenter;
    }
	/**
	 * The living of the object
	 * @return True if the object is alive
	 */
	public boolean isAlive() {
		return alive;
	}

	/**
	 * alive only becomes false here, and nothing in this class sets it back to true.
	 */
	public void killMe() {
		this.alive = false;

	}
	/**
	 * The resource ID image/animation to charge in animation...
	 */
	public int getResourcesToCharge() {
		return resourcesToCharge;
	}

	public void setResourcesToCharge(int resourcesToCharge) {
		this.resourcesToCharge = resourcesToCharge;
	}

	/**
	 * The rotation grows by vRotation on each call without wrapping; for example, 350 plus 15
	 * gives 365, not 5.
	 */
	public void moveRotation() {
		this.rotationBefore = this.rotation;
		this.rotation += this.vRotation;
		
		
	}

	/**
	 * This works like moveRotation, but on the per-instance world rotation, and it keeps the
	 * previous value in rotationWorldBefore.
	 */
	public void moveRotationWorld() {
		this.rotationWorldBefore = this.rotationWorld;


		this.rotationWorld += this.vRotationWorld;
		
	}


}
