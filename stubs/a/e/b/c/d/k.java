// Stand-in for the Google Play services Preconditions (not served here), named as the app calls
// it.
package a.e.b.c.d;

import android.os.Looper;

public final class k {

	/** checkNotNull */
	public static <T> T l(T reference, Object message) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(message));
		}
		return reference;
	}

	/** checkMainThread */
	public static void g(String message) {
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new IllegalStateException(message);
		}
	}
}
