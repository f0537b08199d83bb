/*
 * Hosts the game screen and the ad banner. onResume rebuilds the layout, publishes the ad layout
 * and the root frame through static fields and configures the ad library. onPause and onStop both
 * stop the graphics and physics threads and the sound player. onKeyDown handles back, which either
 * returns to the menu or ends the process, and steps the music volume itself.
 */
package com.gm.android.kidsSongMachine.main;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.concurrence.ThreadPhysics;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachine.publicidad.MyAdWhirlManager;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;
import com.gm.android.kidsSongMachineAds.main.R;

public class Main extends Activity implements AdWhirlLayout.AdWhirlInterface
{
	private String tag = "main";
	
	/**
	 * Static so other classes can reach the root frame; it is reassigned on each onResume.
	 */
	public static FrameLayout framePadre;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);		
			
		// set volume to the max volume.
		AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Music starts at full volume each time the activity is created.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		ThreadGraphics.getInstance().killMe();
		ThreadPhysics.getInstance().killMe();
		SoundPlayer.getInstance().stop();
	}

	@Override
    public void onPause() 
    {
        super.onPause();
	    ThreadGraphics.getInstance().killMe();
	    ThreadPhysics.getInstance().killMe();
	    SoundPlayer.getInstance().stop();
    }
	
	@Override
    protected void onResume() 
    {
		super.onResume();
		// A fresh layout brings a new surface view, and so fresh threads.
		setContentView(R.layout.main);
		// Static, so other classes can reach the ad layout shown, which the set-up below configures.
		MyAdWhirlManager.adWhirlLayout =
		    (MyAdWhirlManager)findViewById(R.id.linearLayoutPublicidad);
		framePadre = (FrameLayout)findViewById(R.id.FrameLayout01);
		
		// The ad configuration expires after 1000*60*5 = 300000 ms, five minutes.
		AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		// ad targeting: age, gender, keywords and postal code
		AdWhirlTargeting.setAge(23);
		AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		AdWhirlTargeting.setKeywords("online games gaming");
		AdWhirlTargeting.setPostalCode("94123");
		AdWhirlTargeting.setTestMode(false);
		int width = 320;
		int height = 52;
		// The banner limit is 320 by 52 density-independent pixels turned into physical pixels: at
		// density 1.5 that is 480 by 78.
		final float scale = getResources().getDisplayMetrics().density;
		
		MyAdWhirlManager.adWhirlLayout.setAdWhirlInterface(this);
		MyAdWhirlManager.adWhirlLayout.setMaxWidth((int)(width * scale));
		MyAdWhirlManager.adWhirlLayout.setMaxHeight((int) (height * scale));
    }

    @Override
	protected void onStart() 
    {
		super.onStart();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {

        // Only the first press is handled here; auto-repeats of any key fall through to
        // super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
        {
        	Log.d(tag,"KeyEvent.KEYCODE_BACK "+KeyEvent.KEYCODE_BACK);
        	// In the menu the level to load is a scene, and back finishes and ends the process;
        	// elsewhere it is MENU, and chargeLevelToLoad loads it.
        	if (ObjectLoader.levelToLoad != ObjectLoader.MENU)
            {
            	Log.d(tag,"MENU "+KeyEvent.KEYCODE_BACK);
            	finish();
            	// finish alone would leave the process and its static fields alive; exit ends it.
            	System.exit(1);
            }
            else
            {
            	ObjectLoader.getInstance(this).chargeLevelToLoad();
            	Log.d(tag,"MENU "+KeyEvent.KEYCODE_BACK);
            }
        } 
        else if ((keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) 
        {
        	Log.d(tag,"KEYCODE_HOME "+KeyEvent.KEYCODE_HOME);
        } 
        else if ((keyCode == KeyEvent.KEYCODE_CALL) && event.getRepeatCount() == 0) 
        {
        	// call key is consumed without action
        }
        else if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && event.getRepeatCount() == 0) 
        {
			//decrease volume music
			AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			int currVolume= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Steps down one unit and stops at 0; the up branch stops at the stream maximum.
			if (currVolume > 0)
			{
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume-1, AudioManager.FLAG_PLAY_SOUND);
			}
		} 
        else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) && event.getRepeatCount() == 0) 
        {
			AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			int currVolume= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (currVolume < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
			{			
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume+1, AudioManager.FLAG_PLAY_SOUND);
			}
		} 
        else 
		{
            super.onKeyDown(keyCode, event);
        }

        // Returns true for every key, even after super.onKeyDown, so all keys are reported as
        // consumed.
        return true;
    }
	@Override
	public void adWhirlGeneric() 
	{
		
	}
}
