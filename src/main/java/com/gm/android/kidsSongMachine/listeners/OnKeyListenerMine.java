/*
 * Logs the back key and consumes no key.
 */
package com.gm.android.kidsSongMachine.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public class  OnKeyListenerMine implements View.OnKeyListener
{
	private String tag = "OnKeyListenerMine";
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:
			Log.d(tag, "Back");
			break;

		default:
			break;
		}
		// Returning false leaves every key, back included, unconsumed.
		return false;
	}


}
