// Stand-in for the Google Mobile Ads SDK's internal flag group (not served here), named as the app
// calls it. i (background loading) is off.
package a.e.b.c.g.a;

public final class hv {

	public static final ot i = new ot(Boolean.FALSE);
}
