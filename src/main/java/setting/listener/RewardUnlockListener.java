package setting.listener;

import app.ads.RewardCallback;
import app.ads.RewardManager;
import app.ads.RewardType;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;

import kotlin.jvm.internal.Ref;

/**
 * The colour reward dialog callback: watching the ad grants the RewardType held in the Ref.
 */
public final class RewardUnlockListener implements RewardCallback {

    public final SettingActivity activity;
    public final Ref.ObjectRef<RewardType> rewardType;

    public RewardUnlockListener(SettingActivity activity, Ref.ObjectRef<RewardType> rewardType) {
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void onWatchAd() {
        RewardManager.instance.showAd(activity, rewardType.element);
    }

    @Override
    public void onClose() {
    }
}
