// Stand-in for the Google Mobile Ads SDK's internal rewarded-ad loader (not served here), named as
// the app calls it. A load succeeds at once with a stand-in rewarded ad and no network.
package a.e.b.c.g.a;

import a.e.b.c.a.f_2;
import a.e.b.c.a.g0.b;
import a.e.b.c.a.g0.c;

import android.content.Context;

public final class za0 {

	public za0(Context context, String adUnitId) {
	}

	public void c(f_2.a_2 request, c loadCallback) {
		loadCallback.b(new b());
	}
}
