/*
 * Dispatches taps on the main screen by the action code it was created with. Code 0 opens
 * settings, 1 enters picture-in-picture, 2 and 3 set the counter page to 1 and 0, and 4 toggles
 * the button bar or opens settings on a double tap. The owner is cast to MainActivity in each
 * branch, and its lastClickTime, pendingPipReturn and handler are read or written here.
 */
package com.calmetor.awesome_clock_ace;

import app.AdUtils;
import app.clock.core.UnlockPipCallback;
import app.ads.RewardLockDialog;
import app.ads.RewardManager;
import app.ads.RewardType;
import clock.app.core.billing.BillingManager;
import app.clock.core.util.ClockConfig;
import app.base.core.util.PrefsUtil;
import app.util.DeviceUtils;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Rational;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MainClickHandler implements View.OnClickListener {
    /**
     * Code from 0 to 4 chosen in MainActivity.setupClickListeners.
     */
    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int index = this.action;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            throw null;
                        }
                        // Example: taps at 1000 ms and 1400 ms differ by 400, which is below 600,
                        // so the second tap opens settings. lastClickTime is not updated on that
                        // path.
                        long currentTimeMillis = System.currentTimeMillis();
                        MainActivity activity = (MainActivity) this.owner;
                        // A second tap within 600 ms opens the settings
                        if (currentTimeMillis - activity.lastClickTime < 600) {
                            activity.startActivity(new Intent(activity, SettingActivity.class));
                        } else {
                            MotionLayout layout = activity.getMotionLayout();
                            Intrinsics.checkNotNullExpressionValue(layout, "motionLayout");
                            // If the bar is already showing, it is hidden. Otherwise earlier
                            // messages are cleared first, so only the message from the latest tap
                            // stays pending when the bar is shown.
                            if (layout.getCurrentState() == R.id.show_btn) {
                                ((MainActivity) this.owner).getMotionLayout().transitionToStart();
                            } else {
                                ((Handler) ((MainActivity) this.owner).handler.getValue()).removeCallbacksAndMessages(null);
                                ((MainActivity) this.owner).getMotionLayout().transitionToEnd();
                                ((Handler) ((MainActivity) this.owner).handler.getValue()).sendEmptyMessageDelayed(70, 4000L);
                            }
                            ((MainActivity) this.owner).lastClickTime = System.currentTimeMillis();
                        }
                        return;
                    }
                    MainActivity.setCurrentPage((MainActivity) this.owner, 0);
                    return;
                }
                MainActivity.setCurrentPage((MainActivity) this.owner, 1);
                return;
            }
            MainActivity activity = (MainActivity) this.owner;
            Objects.requireNonNull(activity);
            // The first use is free. Once sp_key_has_use_floating_fun is set, a user with no
            // recorded purchase must hold the REWARD_FLOATING_CLOCK grant or is shown the reward
            // dialog instead.
            if (DeviceUtils.supportsPictureInPicture(activity)) {
                try {
                    Boolean purchased = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
                    if ((purchased != null ? !purchased.booleanValue() : true) && activity.getSharedPreferences("TrineaAndroidCommon",
                            0).getBoolean("sp_key_has_use_floating_fun", false)) {
                        RewardManager manager = RewardManager.instance;
                        if (!manager.isTypeGranted(RewardType.REWARD_FLOATING_CLOCK)) {
                            String message = activity.getResources().getString(R.string.fql_dialog_unlock_pip_by);
                            Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString\u2026fql_dialog_unlock_pip_by)");
                            UnlockPipCallback callback = new UnlockPipCallback(activity);
                            new RewardLockDialog(activity, message, callback).show();
                            return;
                        }
                    }
                    // API 26 and later take parameters. The ratio follows orientation; for
                    // example, a height of 1920 and width of 1080 gives 9:16, while a landscape
                    // screen gives 16:9.
                    if (Build.VERSION.SDK_INT >= 26) {
                        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                        int heightPixels;
                        synchronized (AdUtils.class) {
                            heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                        }
                        builder.setAspectRatio(heightPixels > AdUtils.getScreenWidth(activity) ? new Rational(9, 16) : new Rational(16, 9));
                        activity.enterPictureInPictureMode(builder.build());
                    } else {
                        activity.enterPictureInPictureMode();
                    }
                    // After entering, the bar collapses and both flags are set, so
                    // MainActivity.onResume can undo the picture-in-picture state.
                    activity.getMotionLayout().transitionToStart();
                    ClockConfig.Companion.getInstance(activity).inPip = true;
                    activity.pendingPipReturn = true;
                    // Recording use here makes every later entry go through the reward check
                    // above.
                    PrefsUtil.putBoolean(activity, "sp_key_has_use_floating_fun", true);
                    return;
                } catch (IllegalStateException e) {
                    // Falls through to the "not supported" message
                }
            }
            // Reached when the device does not support picture-in-picture or when entering it
            // threw IllegalStateException.
            AdUtils.showToast(activity, R.string.fql_not_support_pip);
            return;
        }
        // Action 0: opens settings directly.
        Activity activity = (MainActivity) this.owner;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public MainClickHandler(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
}
