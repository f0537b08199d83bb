package com.gm.android.kidsSongMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gm.android.kidsSongMachine.publicidad.MyAdWhirlManager;
import com.gm.android.kidsSongMachineAds.main.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * On rotations the banner slides out of view and later comes back. The banner's package is
 * instrumented, so that its clock is the main looper's.
 */
@Config(instrumentedPackages = "com.gm.android.kidsSongMachine.publicidad")
public class AdBannerTest extends GameTestCase {

	@Test
	public void bannerSlidesOutThenComesBackOnALaterRotation() {
		MyAdWhirlManager banner = main.findViewById(R.id.linearLayoutPublicidad);
		FrameLayout frame = main.findViewById(R.id.FrameLayout01);
		// the ad that the SDK would show in the banner
		banner.addView(new View(main), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 52));
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idle();
		assertEquals(frame.getHeight(), banner.getBottom());
		int top = banner.getTop();
		looper.idleFor(Duration.ofSeconds(10)); // that clock starts at 0, a device's is far on

		banner.rotateThreadedDelayed();
		banner.rotateThreadedDelayed(); // sooner than 10 s after the last cycle: nothing
		looper.idleFor(Duration.ofSeconds(16));
		assertFalse(MyAdWhirlManager.ver);
		assertEquals(top + 52, banner.getTop());

		banner.rotateThreadedDelayed();
		looper.idleFor(Duration.ofSeconds(2));
		assertTrue(MyAdWhirlManager.ver);
		assertEquals(frame.getHeight(), banner.getBottom());
		assertEquals(top, banner.getTop());
	}
}
