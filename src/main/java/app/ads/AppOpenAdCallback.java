/*
 * Updates the shared HotOpenAdManeger state from two inherited callbacks: c() marks an ad as
 * showing and records the app-wide last-shown time in epoch milliseconds, while a() drops the
 * current ad and reloads.
 */
package app.ads;

import a.e.b.c.a.l;

import com.calmetor.awesome_clock_ace.GlobalApp;
import com.calmetor.awesome_clock_ace.ad.HotOpenAdManeger;

import java.util.Date;

public final class AppOpenAdCallback extends l {

	public final HotOpenAdManeger adManager;

	public AppOpenAdCallback(HotOpenAdManeger hotOpenAdManeger) {
		this.adManager = hotOpenAdManeger;
	}

	@Override
	public void a() {
		HotOpenAdManeger hotOpenAdManeger = this.adManager;
		// Cleared before loadAd() so the manager holds no old ad and is not flagged as showing
		// while the next one loads.
		hotOpenAdManeger.appOpenAd = null;
		hotOpenAdManeger.isShowingAd = false;
		hotOpenAdManeger.loadAd();
	}

	@Override
	public void b(a.e.b.c.a.a_2 adError) {
	}

	@Override
	public void c() {
		this.adManager.isShowingAd = true;
		GlobalApp.Companion.getInstance().lastAdShownTime = new Date().getTime();
	}
}
