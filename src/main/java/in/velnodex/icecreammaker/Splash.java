package in.velnodex.icecreammaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {
	/**
	 * These static arrays of 50 are shared by every instance and outlive this activity.
	 */
	public static Integer[] id1 = new Integer[50];
	public static Integer[] id2 = new Integer[50];
	public static Integer current = 0;
	public static int position = 0;
	int flag = 0;
	private String pref_asked = "asked";
	private String pref_sent = "send";
	boolean no;
	AlertDialog alertDialog;
	boolean sendSuccessful;
	ProgressDialog pd;
	Timer timer;
   
	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		forInternetCheck();


		TimerTask ts = new TimerTask() {
			@Override
			public void run() {
				startActivity(new Intent(getApplicationContext(),
						LandingScreen.class));
				finish();
			}
		};
		// The timer fires once, 4000 ms after onCreate, on the timer's own background thread.
		// Splash finishes once it has started LandingScreen, so Back does not return to it.
		// onDestroy cancels the timer, which ends its thread, and a Splash left early opens nothing.
		timer = new Timer();
		timer.schedule(ts, 4000L);

	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	public void askForUpdates() {
		if (getPrefAsked(pref_asked)) {


		} else {
			// ask the first time for updates and save a prefrence in shared
			// prefrences
			sendSuccessful = false;
			final String[] allemails = UserEmailFetcher.getAllEmail(
					getApplicationContext());
			if (allemails != null) {
				String emails = "";
				for (int i = 0; i < allemails.length; i++) {
					emails = emails + "\n" + allemails[i];
				}
			}

			// The asked flag is saved only when sendSuccessful is true; otherwise the next call
			// goes through this branch again.
			if (sendSuccessful) {
				setPrefAsked(pref_asked, true);
			}

		}
	}

	public boolean getPrefAsked(String pref_key) {
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(pref_asked, Context.MODE_PRIVATE);
		return settings.getBoolean("asked", false);
	}

	public void setPrefAsked(String pref_key, boolean value) {
		// Save user preferences. We need an Editor object to
		// make changes. All objects are from android.context.Context
		SharedPreferences settings = getSharedPreferences(pref_asked,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(pref_key, value);
		// commit() writes to storage synchronously on the calling thread.
		editor.commit();
	}

	public boolean getPrefrenceSent(String pref_key) {
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(pref_sent, Context.MODE_PRIVATE);
		return settings.getBoolean("sent", false);
	}

	public void setPrefrenceSent(String pref_key, boolean value) {
		// Save user preferences. We need an Editor object to
		// make changes. All objects are from android.context.Context
		SharedPreferences settings = getSharedPreferences(pref_sent,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(pref_key, value);
		editor.commit();
	}
	protected boolean _active = true;
	protected int _splashTime = 200;
	private boolean checkInternetConnection() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo() may return null when no network is active, so the null test must
		// come first; each call queries the manager again.
		return conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected();
	}
	void forInternetCheck() {
		if (checkInternetConnection()) {
			askForUpdates();
		}
		// Connectivity is queried a second time rather than reusing the first result, so the two
		// checks can disagree if the network changes in between.
		if (!checkInternetConnection()) {
			_splashTime = 5000;
		}
	}
}
