// Stand-in for the Google Mobile Ads SDK's app-open ad (not served here), named as the app calls
// it; the app also holds its interstitial in it. A load succeeds at once with a stand-in ad and no
// network; showing runs the shown and dismissed callbacks.
package a.e.b.c.a.v;

import a.e.b.c.a.f_2;
import a.e.b.c.a.l;
import a.e.b.c.a.m;

import android.app.Activity;
import android.content.Context;

public class a_2 {

	private l callback;

	public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 loadCallback) {
		loadCallback.b(new a_2());
	}

	/** Sets the full-screen callback. */
	public void b(l fullScreenCallback) {
		this.callback = fullScreenCallback;
	}

	/** Shows the ad. */
	public void c(Activity activity) {
		if (callback != null) {
			callback.c();
			callback.a();
		}
	}

	/**
	 * Stand-in for the app-open ad's load callback: b(ad) loaded, a(error) failed.
	 */
	public abstract static class a_3 {

		public void b(Object ad) {
		}

		public void a(m loadAdError) {
		}
	}
}
