// Stand-in for the Google Mobile Ads SDK's internal client singleton (not served here), named as
// the app calls it: s.a.d reads a feature flag.
package a.e.b.c.a.a0.a;

import a.e.b.c.g.a.ot;

public final class s {

	public static final s a = new s();

	public final FlagReader d = new FlagReader();

	public static final class FlagReader {

		public Object a(ot flag) {
			return flag.e();
		}
	}
}
