/*
 * Sailors that row right when clicked and then back, carrying their linked objects with them. The
 * right flag holds the phase. A click records the start x and the animation interval, and reaching
 * xMaxToGo turns the phase and slows the animation. Passing back under the start x restores the
 * interval and sends the linked objects off.
 */
package com.gm.android.kidsSongMachine.objects;

import android.util.Log;

import com.gm.android.kidsSongMachineAds.main.R;

import java.util.List;

public class MarinerosRemando extends ObjetoLinkedOthersObjects 
{
	private boolean right = true;
	/**
	 * The start x, taken on each click; xMaxToGo is set only through its setter.
	 */
	private int xMinToGo;
	private int xMaxToGo;
	private String tag;
	long timeToChangeAnimation;
	public MarinerosRemando(int resourcesToCharge, int x, int y, int width, int heigth, int stateMovement,
			int stateInteractive, int resourceSoundToBePlayed, List<Objeto> objetosLinked) 
	{
		super(resourcesToCharge, x, y, width, heigth, stateMovement, stateInteractive, resourceSoundToBePlayed,
				objetosLinked);
	}

	@Override
	void actionLinkedOthersObjects(Objeto objeto) 
	{
		ObjetoPhysics objetoPhysics = (ObjetoPhysics) objeto;
		
		if (this.right && stateChanged && this.getState() == STATE_CLICKED) 
		{
			// On the click tick, the linked object gets this object's speed made positive and a
			// waving rotation.
			objetoPhysics.setVelocityX(Math.abs(this.getVelocityX()));
			objetoPhysics.setStateMovement(STATE_NORMAL_ROTATION_MOVEMENT_WAVE);
		}
		else if(!this.right)
		{
			// While returning, a linked object still moving right or standing still gets this
			// speed made negative or zero: 3 becomes -3, and -3 stays -3.
			if (objetoPhysics.getVelocityX() >= 0)
			{
				float velocity = this.getVelocityX();
				if (velocity > 0)
				{
					velocity = -velocity;
				}
				objetoPhysics.setVelocityX(velocity);
			}
		}
	}

	@Override
	public void myOwnAction()
	{
		
		if (this.getX()<= this.xMaxToGo)
		{
			Log.d(tag , "getX = "+this.getX()+ ", xMaxToGo = "+ this.xMaxToGo);
		}
		if (stateChanged && this.getState() == STATE_CLICKED) 
		{
			setxMinToGo((int)this.getX());
			timeToChangeAnimation = this.animationClicked.getTimeLastChangeMax();
		}
		
		if(this.getX()>= this.xMaxToGo && this.right)
		{
			Log.d(tag, "right = false");
			this.right = false;
			// The animation interval grows 3.5 times on the way back, cut to an int: 200 becomes
			// 700.
			this.animationClicked.setTimeLastChangeMax((int) (timeToChangeAnimation*3.5));
		}
		else if (this.getX()< this.xMinToGo && !this.right)
		{
			// Back past the start: restore the interval, deactivate linked objects and send them
			// left. humo01 gets STATE_ACELERATE_LOOP_MOVEMENT, the others STATE_ROTATE_WAVE_MOVEMENT.
			this.right = true;
			this.animationClicked.setTimeLastChangeMax(timeToChangeAnimation);
			for (Objeto objeto : this.objetosLinked) 
			{
				objeto.setState(STATE_NORMAL);
				ObjetoPhysics objetoPhysics = (ObjetoPhysics) objeto;
				if (objeto.getResourcesToCharge() != R.drawable.humo01)
				{
					objetoPhysics.setStateMovement(STATE_ROTATE_WAVE_MOVEMENT);
				}
				else
				{
					objetoPhysics.setStateMovement(STATE_ACELERATE_LOOP_MOVEMENT);					
				}
				float velocity = this.getVelocityX();
				if (velocity>0)
				{
					velocity = -velocity;
				}
				objetoPhysics.setVelocityX(velocity);
			}
		}
	}

	public int getxMaxToGo() {
		return xMaxToGo;
	}

	public void setxMaxToGo(int xMaxToGo) {
		this.xMaxToGo = xMaxToGo;
	}

	public int getxMinToGo() {
		return xMinToGo;
	}

	public void setxMinToGo(int xMinToGo) {
		this.xMinToGo = xMinToGo;
	}

	
}
