package in.velnodex.icecreammaker;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;

public class UserEmailFetcher {
	/** Returns the e-mail addresses among the device's account names, or null when there is none. */
	public static String[] getAllEmail(Context context) {
		ArrayList<String> emails = new ArrayList<String>();
		for (Account account : AccountManager.get(context).getAccounts()) {
			// Names that are not addresses, such as plain user names, are skipped.
			if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
				emails.add(account.name);
			}
		}
		// No match gives null rather than an empty array.
		if (emails.isEmpty()) {
			return null;
		}
		return emails.toArray(new String[emails.size()]);
	}
}
