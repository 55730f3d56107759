/*
 * Turns an ad load into an RxJava Observable source: each subscription builds a fresh request and
 * passes it, with the application instance and a callback, to a.e.b.c.a.v.a_2.a. When callback b
 * delivers an object it is stored in the holder and true is emitted; callback a emits false and
 * leaves the holder unchanged.
 */
package app.ads;

import a.e.b.c.a.m;

import com.calmetor.awesome_clock_ace.GlobalApp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class InterstitialLoader<T> implements ObservableOnSubscribe<Boolean> {

	public final InterstitialHolder holder;

	public InterstitialLoader(InterstitialHolder interstitialHolder) {
		this.holder = interstitialHolder;
	}

	@Override
	public final void subscribe(ObservableEmitter<Boolean> emitter) {
		a.e.b.c.a.f_2.a_2 builder = new a.e.b.c.a.f_2.a_2();
		a.e.b.c.a.f_2 build = new a.e.b.c.a.f_2(builder);
		GlobalApp app = GlobalApp.Companion.getInstance();

		a.e.b.c.a.v.a_2.a(app, "YOUR_INTERSTITIAL_AD_UNIT_ID", build, 1, new a.e.b.c.a.v.a_2.a_3() {
			@Override
			public void b(Object o) {
				a.e.b.c.a.v.a_2 interstitialAd = (a.e.b.c.a.v.a_2) o;
				InterstitialLoader.this.holder.interstitialAd = interstitialAd;
				// Stored before emitting so a subscriber reacting to true finds the ad in the
				// holder; neither path calls onComplete.
				emitter.onNext(Boolean.TRUE);
			}

			@Override
			public void a(m loadAdError) {
				emitter.onNext(Boolean.FALSE);
			}
		});
	}
}
