// Stand-in for the Google Mobile Ads SDK's internal background executor (not served here), named
// as the app calls it.
package a.e.b.c.g.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zd0 {

	public static final Executor b = Executors.newSingleThreadExecutor();
}
