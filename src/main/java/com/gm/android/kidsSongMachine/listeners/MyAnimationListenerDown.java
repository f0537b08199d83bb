/*
 * When an animation ends, moves the ad layout down by exactly its own height, laying it out again
 * with its old bottom as the new top.
 */
package com.gm.android.kidsSongMachine.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.gm.android.kidsSongMachineAds.main.R;

/**
 * Animation listener that moves the ads view down when the animation ends.
 *
 */
public class MyAnimationListenerDown implements Animation.AnimationListener
{
	private FrameLayout fl;
	
	public MyAnimationListenerDown(FrameLayout fl) 
	{
		this.fl=fl;
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// The frame's context must be an Activity for this cast.
		View mLinerLayout = ((Activity) fl.getContext()).findViewById(R.id.linearLayoutPublicidad);
		// Example: top 400 and height 52 place the view at 452 to 504.
		mLinerLayout.layout(mLinerLayout.getLeft(),
				mLinerLayout.getBottom(), 
				mLinerLayout.getRight(),
				mLinerLayout.getBottom()+mLinerLayout.getHeight());

	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
	
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}

}
