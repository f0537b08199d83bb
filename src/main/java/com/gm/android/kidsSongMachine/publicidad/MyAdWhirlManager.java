/*
 * Extends the AdWhirl ad layout so that each delayed ad rotation also drives a hide/show cycle of
 * the ad panel. The rotation callbacks call the parent and then log. A delayed rotation is
 * throttled to one run per ten seconds. When it runs, it schedules a slide-down of the panel
 * fifteen seconds later. When the static flag says the panel is hidden, it also fades the panel
 * back in at the bottom of the frame. The static layout and flag are shared by every instance.
 */
package com.gm.android.kidsSongMachine.publicidad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.adwhirl.AdWhirlLayout;
import com.gm.android.kidsSongMachine.listeners.MyAnimationListenerDown;
import com.gm.android.kidsSongMachine.listeners.MyAnimationListenerUp;
import com.gm.android.kidsSongMachine.main.Main;
import com.gm.android.kidsSongMachineAds.main.R;

public class MyAdWhirlManager extends AdWhirlLayout {

	/**
	 * Dereferenced in rotateThreadedDelayed, so it must be assigned a non-null layout before a
	 * delayed rotation runs.
	 */
	public static AdWhirlLayout adWhirlLayout = null;
	/**
	 * True while the panel is shown. The posted slide-down sets it to false, and the fade-in sets
	 * it back to true.
	 */
	public static boolean ver = true;
	private static final long MAX_TIME = 10*1000;
	private long lastTime = 0;

	public MyAdWhirlManager(Activity context, String keyAdWhirl) {
		super(context, keyAdWhirl);
	}

	public MyAdWhirlManager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void rollover() {
		super.rollover();
		Log.d("MyLayout", "rollover");
	}

	@Override
	public void rotateThreadedDelayed() {
		super.rotateThreadedDelayed();
		Log.d("Ads", "rotateThreadedDelayed");
		long time = System.currentTimeMillis();
		// Trace: the first call at time t passes because lastTime starts at 0, and it only
		// schedules the slide-down at t+15s. A call more than 10s later after that slide-down
		// finds ver false and fades the panel in at once. Calls within 10s of the last accepted
		// one do nothing.
		if((time - lastTime) >  MAX_TIME){
			lastTime = time;
			adWhirlLayout.postDelayed(
					new Runnable() {
						public void run() {
							Animation mover = new TranslateAnimation(
								      Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 
								       0.0f,Animation.RELATIVE_TO_SELF, 1f);
							mover.setDuration(500);
							mover.setFillAfter(true);
							findViewById(R.id.linearLayoutPublicidad).startAnimation(mover);
							ver = false;
							Log.d("Ads", "a **** ver: "+ver);
							mover.setAnimationListener(new MyAnimationListenerDown(Main.framePadre));
						}
					}, 15*1000);
			if(ver == false){
				adWhirlLayout.post(
					new Runnable() {
						public void run() {
							final View v = findViewById(R.id.linearLayoutPublicidad);  
							View b = ((Activity)getContext()).findViewById( R.id.FrameLayout01);  
							// Place the ad at the bottom of the frame
							v.layout(v.getLeft(),  b.getBottom()-v.getHeight(), v.getRight(), b.getBottom());
							v.invalidate();
							Animation mover = new AlphaAnimation(0.f, 1.f);
							mover.setDuration(1000);
							mover.setFillAfter(true);
							v.startAnimation(mover);
							mover.setAnimationListener(new MyAnimationListenerUp(Main.framePadre));
							ver = true;
							Log.d("Ads", "a **** ver: "+ver);
						}
					});
			}
		}
	}

	
	@Override
	public void rotateThreadedNow() {
		super.rotateThreadedNow();
		Log.d("MyLayout", "rotateThreadedNow");
	}

	
}
