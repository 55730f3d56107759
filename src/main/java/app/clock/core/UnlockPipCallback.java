/*
 * Given to the reward lock dialog when the floating clock is locked. Watching starts the rewarded
 * ad for REWARD_FLOATING_CLOCK. Closing does nothing, so picture-in-picture is not entered for
 * that tap.
 */
package app.clock.core;

import app.ads.RewardCallback;
import app.ads.RewardManager;
import app.ads.RewardType;

import com.calmetor.awesome_clock_ace.MainActivity;

/**
 * The floating clock's reward dialog callback: watching the ad grants REWARD_FLOATING_CLOCK.
 */
public final class UnlockPipCallback implements RewardCallback {

    public final MainActivity activity;

    public UnlockPipCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWatchAd() {
        RewardManager.instance.showAd(activity, RewardType.REWARD_FLOATING_CLOCK);
    }

    @Override
    public void onClose() {
    }
}
