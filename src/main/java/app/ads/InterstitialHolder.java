/*
 * Holds a single shared slot, interstitialAd, reached through instance; InterstitialLoader writes
 * the loaded object into it.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterstitialHolder {

	public static final InterstitialHolder none = null;
	public static final InterstitialHolder instance;

	public a.e.b.c.a.v.a_2 interstitialAd;

	static {
		Companion companion = Companion.companion;
		// Taken from Companion, whose static initializer creates the one holder object.
		instance = Companion.instance;
	}

	public InterstitialHolder(DefaultConstructorMarker marker) {
	}

	public static final class Companion {
		public static final Companion companion = null;
		public static final InterstitialHolder instance = new InterstitialHolder(null);
	}
}
