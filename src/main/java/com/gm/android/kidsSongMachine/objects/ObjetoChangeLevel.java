/*
 * Acts as a level-change button. After the inherited interactive action runs, it optionally blocks
 * the calling thread for sleep milliseconds, then tells the ObjectLoader singleton to load the
 * pending level.
 */
package com.gm.android.kidsSongMachine.objects;

import android.util.Log;

/**
 * The object that loads the next level once it has been clicked.
 *
 */
public class ObjetoChangeLevel extends ObjetoSFX {

	public long  sleep = 0;
	private String tag = "ObjetoChangeLevel";

	public ObjetoChangeLevel(int x, int y, int width, int heigth,
            int stateMovement,int stateInteractive,
			int resourceSoundToBePlayed) {
		super(x, y, width, heigth, stateMovement,stateInteractive, resourceSoundToBePlayed);
	}

	public ObjetoChangeLevel(int resourcesToCharge, int x, int y, int width,
            int heigth, int stateMovement, int stateInteractive,
			int resourceSoundToBePlayed) {
		super(resourcesToCharge, x, y, width, heigth, stateMovement,stateInteractive, resourceSoundToBePlayed);
	}


	@Override
	public void interactiveAction() {
		super.interactiveAction();

		// This runs only while stateChanged is set and the state is no longer STATE_CLICKED, for
		// example after the inherited action has switched it back to normal.
		if (stateChanged && this.getState() != STATE_CLICKED) {

			if (sleep > 0) {
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			Log.d(tag, "ObjectLoader.getInstance(null).chargeLevelToLoad() "+ObjectLoader.getInstance(null).levelToLoad);

			ObjectLoader.getInstance(null).chargeLevelToLoad();
		}
	}
	public long getSleep() {
		return sleep;
	}
	public void setSleep(long sleep) {
		this.sleep = sleep;
	}


}
