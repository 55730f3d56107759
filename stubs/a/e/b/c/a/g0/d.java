// Stand-in for the Google Mobile Ads SDK's background rewarded-ad load task (not served here),
// named as the app calls it.
package a.e.b.c.a.g0;

import a.e.b.c.a.f_2;
import a.e.b.c.g.a.za0;

import android.content.Context;

public final class d implements Runnable {

	private final Context context;
	private final String adUnitId;
	private final f_2 request;
	private final c loadCallback;

	public d(Context context, String adUnitId, f_2 request, c loadCallback) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.request = request;
		this.loadCallback = loadCallback;
	}

	@Override
	public void run() {
		new za0(context, adUnitId).c(request.a, loadCallback);
	}
}
