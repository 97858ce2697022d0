package in.velnodex.icecreammaker;

import android.app.Activity;
import android.os.Bundle;

public class LandingScreen extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen that Splash opens once it finishes; SplashTest asserts this layout.
		setContentView(R.layout.landingscreen);
	}
}
