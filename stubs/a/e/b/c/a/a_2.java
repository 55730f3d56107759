// Stand-in for the Google Mobile Ads SDK's AdError (not served here), named as the app calls it.
package a.e.b.c.a;

public class a_2 {
}
