// Stand-in for the Google Mobile Ads SDK's internal flag table (not served here), named as the app
// calls it. E7 (background rewarded loading) is off.
package a.e.b.c.g.a;

import android.content.Context;

public final class wt {

	public static final ot E7 = new ot(Boolean.FALSE);

	/** Initialises the flags; the stand-in's are fixed. */
	public static void c(Context context) {
	}
}
