// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here), named as the app calls
// it. A request carries nothing; the stand-in loads never reach a network.
package a.e.b.c.a;

public final class f_2 {

	public final f_2.a_2 a;

	public f_2(f_2.a_2 builder) {
		this.a = builder;
	}

	/**
	 * Stand-in for AdRequest.Builder.
	 */
	public static final class a_2 {
	}
}
