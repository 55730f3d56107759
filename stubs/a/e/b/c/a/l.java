// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served here), named as
// the app calls it: a() dismissed, b(error) failed to show, c() shown.
package a.e.b.c.a;

public abstract class l {

	public void a() {
	}

	public void b(a_2 adError) {
	}

	public void c() {
	}
}
