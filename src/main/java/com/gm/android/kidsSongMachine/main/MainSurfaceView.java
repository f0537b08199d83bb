/*
 * Game surface. Building it resets the graphics and physics singletons and creates the graphics
 * one with this holder, a Handler and the listeners. After that the holder callbacks drive the
 * threads: surfaceCreated sizes the drawing, loads the HOME level and starts both threads,
 * surfaceChanged passes new sizes, and surfaceDestroyed stops both threads.
 */
package com.gm.android.kidsSongMachine.main;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.concurrence.ThreadPhysics;
import com.gm.android.kidsSongMachine.listeners.OnKeyListenerMine;
import com.gm.android.kidsSongMachine.listeners.OnTouchCanvas;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;

public class MainSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
	private String tag = "MainSurfaceView";
	
	public MainSurfaceView(Context context, AttributeSet attributeSet) 
	{
		super(context, attributeSet);

		SurfaceHolder holder = this.getHolder();
		holder.addCallback(this);

		// Created on the constructing thread, so it posts to that thread's looper.
		Handler handler = new Handler();

		ObjectLoader.setContext(context);
		// Nulling both static instances makes the next getInstance calls build new objects for
		// this view.
		ThreadGraphics.threadGraphic = null;
		ThreadPhysics.threadPhysics = null;
		
		ThreadGraphics.getInstance(holder, context, handler);
		this.setOnTouchListener(new OnTouchCanvas());
		this.setOnKeyListener(new OnKeyListenerMine());
	}
	
    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
    {
		// Runs at least once after surfaceCreated and again on every size change.
		ThreadGraphics.getInstance().setSurfaceSize(w, h);
	}

    
    @Override
	public void surfaceCreated(SurfaceHolder holder) 
    {
		// A surface created again on this view finds its threads already started, and stopped by
		// surfaceDestroyed: they cannot start again, so fresh ones are built, as the constructor does.
		if (ThreadGraphics.getInstance().getState() != Thread.State.NEW)
		{
			ThreadGraphics.threadGraphic = null;
			ThreadPhysics.threadPhysics = null;
			ThreadGraphics.getInstance(holder, getContext(), new Handler());
		}
    	Rect surfaceFrame = holder.getSurfaceFrame();
    	Log.d(tag, "rect.width() "+surfaceFrame.width()+" rect.height()"+surfaceFrame.height());
    	ThreadGraphics.getInstance().setSurfaceSize(surfaceFrame.width(), surfaceFrame.height());
    	// HOME is always loaded when the surface is created.
    	ObjectLoader.getInstance(ObjectLoader.getContext()).chargeLevel(ObjectLoader.HOME);
		try 
		{
			// A Thread can be started only once; a second start throws
			// IllegalThreadStateException, which is caught and printed here.
			if (!ThreadGraphics.getInstance().isAlive())
			{
				ThreadGraphics.getInstance().start();
				ThreadPhysics.getInstance().start();
			}
		} 
		catch (Exception e) 
		{
		    e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		ThreadGraphics.getInstance().killMe();
		ThreadPhysics.getInstance().killMe();
	}

}
