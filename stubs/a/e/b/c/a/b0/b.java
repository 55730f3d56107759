// Stand-in for the Google Mobile Ads SDK's full-screen ad load callback (not served here), named
// as the app calls it: b(ad) loaded, a(error) failed.
package a.e.b.c.a.b0;

import a.e.b.c.a.m;

public abstract class b {

	public void a(m loadAdError) {
	}

	public void b(Object ad) {
	}
}
