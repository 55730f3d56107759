// Stand-in for the Google Mobile Ads SDK's internal logger (not served here), named as the app
// calls it.
package a.e.b.c.g.a;

import android.util.Log;

public final class le0 {

	public static void b(String message) {
		Log.i("Ads", message);
	}
}
