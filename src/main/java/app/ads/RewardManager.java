/*
 * Keeps one shared rewardedAd slot and a list of reward types earned so far. loadAd either submits
 * the request to a background executor or loads on the calling thread, depending on two Boolean
 * checks; its callbacks set rewardedAd to the delivered object or to null. showAd registers
 * callbacks on the current ad, calls its b method with the activity, records the requested type in
 * grantedTypes when that callback fires, and then starts the next load unconditionally.
 */
package app.ads;

import a.e.b.c.a.a0.a.s;
import a.e.b.c.a.l;
import a.e.b.c.a.m;
import a.e.b.c.a.p;
import a.e.b.c.d.k;
import a.e.b.c.g.a.hv;
import a.e.b.c.g.a.le0;
import a.e.b.c.g.a.ot;
import a.e.b.c.g.a.wt;
import a.e.b.c.g.a.za0;
import a.e.b.c.g.a.zd0;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardManager {

	public static final RewardManager none = null;
	public static final RewardManager instance;

	public a.e.b.c.a.g0.b rewardedAd;

	public boolean rewarded;

	/**
	 * Grows by one entry per reward callback; duplicates are kept and nothing in this class
	 * removes entries, so once a type is added isTypeGranted keeps returning true for it.
	 */
	public final ArrayList<RewardType> grantedTypes = new ArrayList<>();

	static {
		Companion companion = Companion.companion;
		instance = Companion.instance;
	}

	public RewardManager(DefaultConstructorMarker marker) {
	}

	public final void loadAd(Context context) {
		a.e.b.c.a.f_2.a_2 builder = new a.e.b.c.a.f_2.a_2();
		a.e.b.c.a.f_2 build = new a.e.b.c.a.f_2(builder);
		a.e.b.c.a.g0.c loadCallback = new a.e.b.c.a.g0.c() {
			@Override
			public void a(m adError) {
				RewardManager.this.rewardedAd = null;
			}

			@Override
			public void b(Object o) {
				a.e.b.c.a.g0.b loadedAd = (a.e.b.c.a.g0.b) o;
				RewardManager.this.rewardedAd = loadedAd;
			}
		};
		k.l(context, "Context cannot be null.");
		k.l("YOUR_REWARDED_AD_UNIT_ID", "AdUnitId cannot be null.");
		k.l(build, "AdRequest cannot be null.");
		k.l(loadCallback, "LoadCallback cannot be null.");
		k.g("#008 Must be called on the main UI thread.");
		wt.c(context);
		// The background path is taken only when both checks return true; otherwise control falls
		// through to the za0 load below.
		if ((Boolean) hv.i.e()) {
			ot flag = wt.E7;
			if ((Boolean) s.a.d.a(flag)) {
				// Load on a background executor
				zd0.b.execute(new a.e.b.c.a.g0.d(context, "YOUR_REWARDED_AD_UNIT_ID", build, loadCallback));
				return;
			}
		}
		le0.b("Loading on UI thread");
		new za0(context, "YOUR_REWARDED_AD_UNIT_ID").c(build.a, loadCallback);
	}

	/**
	 * Preloads a rewarded ad for the screen that may offer one.
	 */
	public final void attach(Activity activity) {
		loadAd(activity);
	}

	/**
	 * List lookup by equals, linear in the number of grants.
	 */
	public final boolean isTypeGranted(RewardType rewardType) {
		return grantedTypes.contains(rewardType);
	}

	public final void showAd(Activity activity, RewardType rewardType) {
		// Read into a local and null-checked, so with no loaded ad both callback steps are skipped
		// and only the reload at the end runs.
		a.e.b.c.a.g0.b rewardedAd = this.rewardedAd;
		if (rewardedAd != null) {
			rewardedAd.a(new l() {
				@Override
				public void a() {
					RewardManager.this.rewarded = true;
				}

				@Override
				public void c() {
					// After c() fires the slot stays empty until a load started by loadAd sets it
					// again.
					RewardManager.this.rewardedAd = null;
				}
			});
		}
		a.e.b.c.a.g0.b rewardedAd2 = this.rewardedAd;
		if (rewardedAd2 != null) {
			rewardedAd2.b(activity, new p() {
				@Override
				public void a(a.e.b.c.a.g0.a_2 rewardItem) {
					// rewardType is captured from showAd's parameter, so showAd(activity, X)
					// records X when this callback fires.
					RewardManager.this.grantedTypes.add(rewardType);
				}
			});
		}
		// Runs whether or not an ad was available.
		loadAd(activity);
	}

	public static final class Companion {
		public static final Companion companion = null;
		public static final RewardManager instance = new RewardManager(null);
	}
}
