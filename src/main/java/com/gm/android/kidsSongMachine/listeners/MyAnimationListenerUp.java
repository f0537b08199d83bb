package com.gm.android.kidsSongMachine.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.gm.android.kidsSongMachineAds.main.R;

/**
 * Animation listener that leaves the ads view in sight, its bottom on the bottom of the frame,
 * when the animation that brings it back ends.
 *
 */
public class MyAnimationListenerUp implements Animation.AnimationListener
{
	private FrameLayout fl;
	
	public MyAnimationListenerUp(FrameLayout fl) 
	{
		this.fl=fl;
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// As in MyAnimationListenerDown, fl must belong to an Activity.
		View mLinerLayout = ((Activity) fl.getContext()).findViewById(R.id.linearLayoutPublicidad);
		mLinerLayout.layout(mLinerLayout.getLeft(),
				fl.getHeight()-mLinerLayout.getHeight(), 
				mLinerLayout.getRight(),
				fl.getHeight());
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
