/*
 * Completion listener that logs the finished MediaPlayer and releases it.
 */
package com.gm.android.kidsSongMachine.sound;

import android.media.MediaPlayer;
import android.util.Log;

public class OnCompletionListenerMine implements MediaPlayer.OnCompletionListener{

	private String tag = OnCompletionListenerMine.class.getSimpleName();
	
	public void onCompletion(MediaPlayer mp) {
		Log.d(tag, ""+mp);
		mp.release();
	}

}
