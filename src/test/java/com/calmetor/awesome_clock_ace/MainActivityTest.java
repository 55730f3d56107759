/*
 * Drives MainActivity through Robolectric lifecycles and clicks, then reads views, intents,
 * toasts, dialogs and preferences. The tests cover the first-run hint, tap-to-show controls with a
 * timed hide, and the ways into settings. They also cover page switching through CounterViewModel,
 * the picture-in-picture rules (feature, first use, purchase, reward) and the loading cover on
 * later launches. Flags live in the "TrineaAndroidCommon" preferences, and other state lives in
 * process singletons (billing, clock config, reward manager). The singletons are reset after each
 * test so a purchase, the PiP flag or granted rewards do not reach the next test.
 */
package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.flip.clock.fliqlo.R;

import app.AdUtils;
import app.ads.RewardLockDialog;
import app.ads.RewardManager;
import app.ads.RewardType;
import app.base.core.util.ColorPreferences;
import app.clock.core.util.ClockConfig;
import app.state.CounterViewModel;
import app.theme.ThemeAssets;
import clock.app.core.billing.BillingManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Applied before each test, because every launch starts the hint animator.
     */
    @Before
    public void framesFollowTheClock() {
        // Otherwise each idle runs animation frames ahead of time: the hint's 100000 repeats
        // would all play out at once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetSingletons() {
        BillingManager.Companion.getInstance(RuntimeEnvironment.getApplication()).purchased.setValue(false);
        ClockConfig.Companion.getInstance(RuntimeEnvironment.getApplication()).inPip = false;
        RewardManager.instance.grantedTypes.clear();
    }

    /**
     * The named preferences file, in private mode, that the activity reads its flags from.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TrineaAndroidCommon", 0);
    }

    /**
     * Committed synchronously so the flag is visible to the very next lifecycle step. It marks the
     * settings page as seen, which hides the hint and lets a later create show the loading cover.
     */
    private static void settingsSeen() {
        prefs().edit().putBoolean("sp_has_show_setting_page", true).commit();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned activity is
     * fully on screen.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Drains the looper after the click so handlers the click posted have run before the caller
     * asserts.
     */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunShowsClockWithHint() {
        // Fresh preferences have no settings-seen flag, so the cover and the animated arrow show
        // and the clock page button starts selected.
        MainActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.flipClockView));
        assertEquals(View.GONE, activity.getLoadingView().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cover).getVisibility());
        View hand = activity.findViewById(R.id.iv_anim_arrow);
        assertEquals(View.VISIBLE, hand.getVisibility());
        assertSame(hand, activity.animHelper.animator.getTarget());
        assertTrue(activity.animHelper.animator.isStarted());
        assertTrue(activity.findViewById(R.id.ivClock).isSelected());
    }

    @Test
    public void hintGoesOnceSettingsPageWasSeen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The flag is set after launch, so it can only take effect in the following pause and
        // resume, which must hide the hint and stop its animator.
        settingsSeen();
        controller.pause().resume();
        MainActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.cover).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_anim_arrow).getVisibility());
        assertFalse(activity.animHelper.animator.isStarted());
    }

    @Test
    public void tapShowsButtonsAndHidesThemAfterFourSeconds() {
        MainActivity activity = launch();
        MotionLayout motion = activity.getMotionLayout();
        // A tap targets the shown state, with a target position of 1.
        click(activity, R.id.motion_main);
        assertEquals(1f, motion.getTargetPosition(), 0f);
        // Robolectric draws no frames: finish the show animation by hand
        motion.setProgress(1f);
        // Three seconds after the tap the buttons are still shown. One more second, four in all,
        // brings the hide, which targets position 0 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.id.show_btn, motion.getCurrentState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(R.id.show_btn, motion.getCurrentState());
        assertEquals(0f, motion.getTargetPosition(), 0f);
    }

    @Test
    public void doubleTapOpensSettings() {
        MainActivity activity = launch();
        // The second click comes with no looper time between the two, so the activity treats them
        // as a double tap.
        click(activity, R.id.motion_main);
        click(activity, R.id.motion_main);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingButtonOpensSettings() {
        MainActivity activity = launch();
        click(activity, R.id.ivSetting);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageButtonsSwitchPage() {
        MainActivity activity = launch();
        // Countdown is page 1 and clock is page 0 in the view model's counter. Each button also
        // moves the selected state to itself.
        CounterViewModel viewModel = AdUtils.getViewModel(activity, CounterViewModel.class);
        click(activity, R.id.ivCountDown);
        assertEquals(1, viewModel.counter.getValue().intValue());
        assertTrue(activity.findViewById(R.id.ivCountDown).isSelected());
        assertFalse(activity.findViewById(R.id.ivClock).isSelected());
        click(activity, R.id.ivClock);
        assertEquals(0, viewModel.counter.getValue().intValue());
        assertTrue(activity.findViewById(R.id.ivClock).isSelected());
    }

    @Test
    public void pipUnavailableShowsToast() {
        MainActivity activity = launch();
        // With the PiP feature off, the button only shows the not-supported toast.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false);
        click(activity, R.id.ivPip);
        assertEquals(activity.getString(R.string.fql_not_support_pip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isInPictureInPictureMode());
    }

    @Test
    public void pipFirstUseIsFreeThenLockedUntilRewarded() {
        // a process where the settings screen never preloaded a rewarded ad
        RewardManager.instance.rewardedAd = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // First use is free. It enters PiP, sets inPip and stores the used-once flag.
        click(activity, R.id.ivPip);
        assertTrue(activity.isInPictureInPictureMode());
        assertTrue(ClockConfig.Companion.getInstance(activity).inPip);
        assertTrue(prefs().getBoolean("sp_key_has_use_floating_fun", false));
        // Leaving and returning clears inPip.
        controller.pause().resume();
        assertFalse(ClockConfig.Companion.getInstance(activity).inPip);
        // Second use without a purchase opens the reward lock dialog. Its left panel must grant
        // the floating clock reward.
        click(activity, R.id.ivPip);
        RewardLockDialog lock = (RewardLockDialog) ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        lock.binding.leftPanel.performClick();
        assertTrue(RewardManager.instance.isTypeGranted(RewardType.REWARD_FLOATING_CLOCK));
    }

    @Test
    public void pipStaysFreeWhenPurchased() {
        MainActivity activity = launch();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // The used-once flag is already set, so only the purchase keeps PiP free here.
        prefs().edit().putBoolean("sp_key_has_use_floating_fun", true).commit();
        BillingManager.Companion.getInstance(activity).purchased.setValue(true);
        click(activity, R.id.ivPip);
        assertTrue(activity.isInPictureInPictureMode());
        // A null latest dialog means no dialog was shown at all during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondLaunchShowsThenHidesLoadingCover() {
        settingsSeen();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // With settings seen, create shows the loading cover. Draining the looper hides it and
        // stores a cold-open ad time above zero.
        assertEquals(View.VISIBLE, controller.get().getLoadingView().getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, controller.get().getLoadingView().getVisibility());
        assertTrue(prefs().getLong("sp_key_has_shown_cold_open_ad", 0) > 0);
        // a later create in the same process skips the cover
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, again.getLoadingView().getVisibility());
    }

    @Test
    public void purchasedSecondLaunchSkipsLoadingCover() {
        settingsSeen();
        // A purchase skips the cover even on a launch that would otherwise show it.
        BillingManager.Companion.getInstance(RuntimeEnvironment.getApplication()).purchased.setValue(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, activity.getLoadingView().getVisibility());
    }

    @Test
    public void clockTakesChosenSound() {
        // Stored as the string "3", it selects index 3 of ThemeAssets.soundResIds for the clock
        // config.
        ColorPreferences.prefs.put("clock_sound_index", "3");
        MainActivity activity = launch();
        assertEquals(ThemeAssets.soundResIds[3].intValue(), ClockConfig.Companion.getInstance(activity).soundResId);
    }
}
