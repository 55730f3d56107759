// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (not served here), named as
// the app calls it.
package a.e.b.c.a;

public interface p {

	void a(a.e.b.c.a.g0.a_2 rewardItem);
}
