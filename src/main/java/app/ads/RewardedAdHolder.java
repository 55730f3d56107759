/*
 * Holds one shared slot, rewardedAd, reached through instance; RewardedAdLoader writes into it,
 * setting either the delivered object or null.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardedAdHolder {

	public static final RewardedAdHolder none = null;
	public static final RewardedAdHolder instance;

	public a.e.b.c.a.b0.a_2 rewardedAd;

	static {
		Companion companion = Companion.companion;
		instance = Companion.instance;
	}

	public RewardedAdHolder(DefaultConstructorMarker marker) {
	}

	public static final class Companion {
		public static final Companion companion = null;
		/**
		 * Created once when Companion initializes; the outer static block copies it into instance.
		 */
		public static final RewardedAdHolder instance = new RewardedAdHolder(null);
	}
}
