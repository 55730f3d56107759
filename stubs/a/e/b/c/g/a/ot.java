// Stand-in for the Google Mobile Ads SDK's internal feature flag (not served here), named as the
// app calls it: a fixed value.
package a.e.b.c.g.a;

public final class ot {

	private final Object value;

	public ot(Object value) {
		this.value = value;
	}

	public Object e() {
		return value;
	}
}
