/*
 * Fills a RewardedAdHolder from two inherited callbacks: b stores the object it receives, and a
 * sets the slot back to null.
 */
package app.ads;

import a.e.b.c.a.m;

public final class RewardedAdLoader extends a.e.b.c.a.b0.b {
	public final RewardedAdHolder holder;

	public RewardedAdLoader(RewardedAdHolder rewardedAdHolder) {
		this.holder = rewardedAdHolder;
	}

	@Override
	public void a(m error) {
		holder.rewardedAd = null;
	}

	@Override
	public void b(Object o) {
		a.e.b.c.a.b0.a_2 rewardedAd = (a.e.b.c.a.b0.a_2) o;
		this.holder.rewardedAd = rewardedAd;
	}
}
