// Stand-in for the Google Mobile Ads SDK's RewardItem (not served here), named as the app calls
// it. The app reads nothing from it.
package a.e.b.c.a.g0;

public final class a_2 {
}
