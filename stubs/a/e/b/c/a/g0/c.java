// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (not served here), named as the
// app calls it: b(ad) loaded, a(error) failed.
package a.e.b.c.a.g0;

import a.e.b.c.a.m;

public abstract class c {

	public void a(m loadAdError) {
	}

	public void b(Object ad) {
	}
}
