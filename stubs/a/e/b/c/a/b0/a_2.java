// Stand-in for the Google Mobile Ads SDK's full-screen (interstitial) ad (not served here), named
// as the app calls it. A load succeeds at once with a stand-in ad and no network; nothing sets a
// callback on it, so showing only logs.
package a.e.b.c.a.b0;

import a.e.b.c.a.f_2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {

	public static void a(Context context, String adUnitId, f_2 request, b loadCallback) {
		loadCallback.b(new a_2());
	}

	/** Shows the ad. */
	public void d(Activity activity) {
		Log.d("Ads", "full-screen ad shown");
	}
}
