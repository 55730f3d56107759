// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here), named as the app calls
// it. The stand-in loads never fail, so none is ever made.
package a.e.b.c.a;

public final class m extends a_2 {
}
