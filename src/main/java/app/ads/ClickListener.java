/*
 * Handles taps on the three views of RewardLockDialog, chosen by action: 0 calls the callback's
 * onClose, 1 calls onWatchAd, and 2 calls AdUtils.showUnlockPro unless billing already reports a
 * purchase. Each handled action then dismisses the dialog.
 */
package app.ads;

import app.AdUtils;
import clock.app.core.billing.BillingManager;

import android.app.Activity;
import android.view.View;

import com.calmetor.awesome_clock_ace.GlobalApp;

public final class ClickListener implements View.OnClickListener {
	// 0: close, 1: unlock by ad, 2: buy pro
	public final int action;
	/**
	 * Always a RewardLockDialog in practice; each branch casts it to reach callback and dismiss().
	 */
	public final Object dialog;
	public final Object title;
	/**
	 * Cast to Activity only in action 2.
	 */
	public final Object activity;

	@Override
	public final void onClick(View view) {
		int action = this.action;
		if (action != 0) {
			if (action != 1) {
				if (action != 2) {
					throw null;
				}
				Boolean isPro = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
				// A null purchased value is treated like false, so showUnlockPro still runs in
				// that case.
				if (isPro != null ? !isPro.booleanValue() : true) {
					AdUtils.showUnlockPro((Activity) activity);
				}
				((RewardLockDialog) dialog).dismiss();
				return;
			}
			RewardCallback callback = ((RewardLockDialog) dialog).callback;
			if (callback != null) {
				callback.onWatchAd();
			}
			((RewardLockDialog) dialog).dismiss();
			return;
		}
		RewardCallback callback = ((RewardLockDialog) dialog).callback;
		if (callback != null) {
			callback.onClose();
		}
		((RewardLockDialog) dialog).dismiss();
	}

	public ClickListener(int action, Object dialog, Object title, Object activity) {
		this.action = action;
		this.dialog = dialog;
		this.title = title;
		this.activity = activity;
	}
}
