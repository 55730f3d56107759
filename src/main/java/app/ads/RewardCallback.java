package app.ads;

/**
 * The reward dialog's two exits that its caller handles: watch the ad, or close.
 */
public interface RewardCallback {

	void onWatchAd();

	void onClose();
}
