package in.velnodex.icecreammaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: launches the activity that the manifest names
 * as launcher, then the one that it starts, and prints what each shows.
 * Run with: mvn -q test -Dtest=Start (add -Doffline=true to launch with no network).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Builds, starts and resumes the activity that the intent names. */
	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> activityClass = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() creates, starts and resumes the activity, so its layout is in place before
		// shownLayout reads it.
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	/** Opens the manifest's launcher activity as the home screen would. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Follows the launcher entry in the manifest, so this opens whichever activity is declared
		// there.
		return open(context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName()));
	}

	/** Waits up to ms for the activity to finish, then returns what it started, or null. */
	static Intent awaitFinishing(Activity activity, long ms) throws InterruptedException {
		// Polls every 50 ms and gives up after ms even if the activity never finishes, so callers
		// must check isFinishing themselves.
		for (long end = System.currentTimeMillis() + ms; !activity.isFinishing()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(50);
		}
		// Null when the activity started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The layout resource that the activity shows. */
	static int shownLayout(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Expects the first child of the content view to come from a layout resource.
		return content.getChildAt(0).getSourceLayoutResId();
	}

	static String describe(Activity activity) {
		return activity.getLocalClassName() + " shows layout/"
				+ activity.getResources().getResourceEntryName(shownLayout(activity));
	}

	@Test
	public void start() throws Exception {
		// With -Doffline=true the active network is cleared before launch, so Splash finds no
		// connection.
		if (Boolean.getBoolean("offline")) {
			shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		Activity splash = launch();
		System.out.println(describe(splash));
		if (splash instanceof Splash) {
			System.out.println("_splashTime " + ((Splash) splash)._splashTime + ", asked for updates: "
					+ ((Splash) splash).getPrefAsked("asked"));
		}
		// Six seconds covers the 5000 ms offline splash time.
		Intent next = awaitFinishing(splash, 6000);
		System.out.println(splash.getLocalClassName()
				+ (splash.isFinishing() ? " finishing" : " still open"));
		if (next != null) {
			System.out.println(describe(open(next)));
		}
	}
}
