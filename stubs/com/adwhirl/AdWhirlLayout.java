/*
 * Stand-in for the AdWhirl ad SDK's banner layout, which is an ad service and is not rebuilt here.
 * It holds only the members this project calls; it fetches and shows no ad, and nothing in it
 * rotates by itself: whoever plays the SDK calls the rotate methods.
 */
package com.adwhirl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	/** Callback that the SDK's custom events call on the hosting activity. */
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	private AdWhirlInterface adWhirlInterface;
	private int maxWidth;
	private int maxHeight;

	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public AdWhirlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void rollover() {
	}

	public void rotateThreadedDelayed() {
	}

	public void rotateThreadedNow() {
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
		this.adWhirlInterface = adWhirlInterface;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
}
