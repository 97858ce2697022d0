/*
 * Checks under Robolectric that launching the app shows the splash layout, then that the splash
 * finishes and starts LandingScreen, which shows its own layout once opened.
 */
package in.velnodex.icecreammaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launchShowsSplashThenOpensLandingScreenAndFinishes() throws Exception {
		Activity splash = Start.launch();
		assertTrue(splash instanceof Splash);
		assertEquals(R.layout.splash, Start.shownLayout(splash));

		// Polls for up to 6000 ms, longer than the 5000 ms offline splash time, then takes the
		// intent the splash started.
		Intent next = Start.awaitFinishing(splash, 6000);
		assertTrue(splash.isFinishing());
		assertEquals(LandingScreen.class.getName(), next.getComponent().getClassName());
		assertEquals(R.layout.landingscreen, Start.shownLayout(Start.open(next)));
	}
}
