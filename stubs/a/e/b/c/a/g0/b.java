// Stand-in for the Google Mobile Ads SDK's RewardedAd (not served here), named as the app calls
// it. Showing runs the shown callback, the earned-reward callback, then the dismissed callback.
package a.e.b.c.a.g0;

import a.e.b.c.a.l;
import a.e.b.c.a.p;

import android.app.Activity;

public class b {

	private l callback;

	/** Sets the full-screen callback. */
	public void a(l fullScreenCallback) {
		this.callback = fullScreenCallback;
	}

	/** Shows the ad; the user watches it to the end. */
	public void b(Activity activity, p rewardListener) {
		if (callback != null) {
			callback.c();
		}
		rewardListener.a(new a_2());
		if (callback != null) {
			callback.a();
		}
	}
}
