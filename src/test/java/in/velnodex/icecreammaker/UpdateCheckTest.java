/*
 * Checks under Robolectric how Splash picks its splash time from the network state, that
 * UserEmailFetcher keeps only e-mail account names, and that Splash's preference setters persist
 * to a later Splash.
 */
package in.velnodex.icecreammaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The account type is arbitrary, since getAllEmail matches on names only.
	 */
	private void addAccounts(String... names) {
		for (String name : names) {
			shadowOf(AccountManager.get(context)).addAccount(new Account(name, "com.example"));
		}
	}

	@Test
	public void onlineLaunchAsksForUpdatesWithoutSavingTheAskedFlag() throws Exception {
		addAccounts("cook@example.com");
		Splash splash = (Splash) Start.launch();
		assertFalse(splash.getPrefAsked("asked"));
		assertEquals(200, splash._splashTime);
	}

	@Test
	public void offlineLaunchKeepsTheSplashLonger() throws Exception {
		// Clearing the active network makes the launch offline, raising _splashTime from 200 to
		// 5000 ms.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals(5000, ((Splash) Start.launch())._splashTime);
	}

	@Test
	public void getAllEmailKeepsOnlyEmailAddressesAndGivesNullForNone() {
		// With no accounts yet the result is null rather than an empty array; then "player1" fails
		// the e-mail pattern and the other names keep their order.
		assertNull(UserEmailFetcher.getAllEmail(context));
		addAccounts("cook@example.com", "player1", "fan@example.org");
		assertArrayEquals(new String[] { "cook@example.com", "fan@example.org" },
				UserEmailFetcher.getAllEmail(context));
	}

	@Test
	public void savedPreferencesAreReadBackByANewSplash() throws Exception {
		Splash first = (Splash) Start.launch();
		assertFalse(first.getPrefrenceSent("sent"));
		first.setPrefAsked("asked", true);
		first.setPrefrenceSent("sent", true);
		// A fresh launch reads back the values the first Splash stored.
		Splash second = (Splash) Start.launch();
		assertTrue(second.getPrefAsked("asked"));
		assertTrue(second.getPrefrenceSent("sent"));
	}
}
