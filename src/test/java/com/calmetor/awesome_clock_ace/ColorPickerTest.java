/*
 * Runs SettingActivity under Robolectric with native graphics and drives its colour rows through
 * the real dialogs. choose() opens a row's picker, selects a tab, taps a swatch and confirms; the
 * tests then check the saved ColorPreferences, the lock dialog, the started activity, and the
 * PlayCore log lines that count review requests. The RewardManager singleton's grants are cleared
 * before and after each test so that unlocks do not leak between tests. Looper work is advanced by
 * idling the main looper for 50 ms.
 */
package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.RewardLockDialog;
import app.ads.RewardManager;
import app.ads.RewardType;
import app.base.core.util.ColorPreferences;
import app.ui.dialog.ColorPickerDialog;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.calmetor.awesome_clock_ace.view.FlipClockView;
import com.flip.clock.fliqlo.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The colour picker of the settings screen: locks, saving, revert and the review request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest {
    SettingActivity activity;

    @Before
    public void openSettings() {
        // frames only as the clock moves: the settings arrow nudge repeats 100000 times
        ShadowChoreographer.setPaused(true);
        // Clearing before the activity is built makes it start with no granted rewards.
        RewardManager.instance.grantedTypes.clear();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void forgetRewards() {
        RewardManager.instance.grantedTypes.clear();
        // The rewarded flag is reset as well as the granted types.
        RewardManager.instance.rewarded = false;
    }

    static void idle() {
        // Advancing the main looper's clock by 50 ms runs posted work such as tab changes and
        // dialog results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the picker of a settings row, picks the swatch at position of tab and confirms. */
    Dialog choose(int row, int tab, int position) {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TabLayout) picker.findViewById(R.id.color_tab)).getTabAt(tab).select();
        // Idling after the tab change lets the grid bind its holders before one is looked up.
        idle();
        RecyclerView grid = picker.findViewById(R.id.color_rev);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        idle();
        // The picker is returned even when confirming opened another dialog.
        return picker;
    }

    long reviewRequests() {
        // Each review request leaves one PlayCore log line containing requestInAppReview, so
        // counting those lines counts the requests.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(l -> l.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void plainColourIsSavedAfterItsRewardAndTheClockDrawsIt() {
        assertTrue(choose(R.id.rlClockTextColorRely, 0, 5) instanceof ColorPickerDialog);
        // A locked colour is not saved on the first confirm; a RewardLockDialog appears instead.
        assertNull(ColorPreferences.getClockTextBean());
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock instanceof RewardLockDialog);
        lock.findViewById(R.id.ll_ad_unlock).performClick();
        idle();

        // After the ad unlock, the same pick is saved.
        choose(R.id.rlClockTextColorRely, 0, 5);
        int grey = activity.getColor(R.color.color_9e9ea4);
        assertEquals(new MultiColorBean(false, new int[]{grey}, MultiColorItemType.PURE_COLOR), ColorPreferences.getClockTextBean());
        FlipClockView clock = DreamHost.startDreaming(RuntimeEnvironment.getApplication()).findViewById(R.id.flipClockView);
        assertTrue(DreamTest.draws(clock.mCharLowHour, grey));
    }

    @Test
    public void gradientWithoutProOpensTheProPromptAndSavesNothing() {
        choose(R.id.rlClockTextColorRely, 1, 0);
        // Tab 1 holds the gradients; without pro, confirming one starts ProActivity.
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ColorPreferences.getClockTextBean());
    }

    @Test
    public void revertSavesTheDefault() {
        activity.findViewById(R.id.rlScreenColorRely).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_revert).performClick();
        int black = activity.getColor(R.color.screen_bg);
        // Revert saves the screen_bg colour as a CUSTOM_COLOR bean, not a PURE_COLOR one.
        assertEquals(new MultiColorBean(false, new int[]{black}, MultiColorItemType.CUSTOM_COLOR), ColorPreferences.getScreenBgBean());
    }

    @Test
    public void reviewIsRequestedUntilItsFlowHasBeenShown() {
        // The reward is granted up front so confirming saves directly, with no lock dialog.
        RewardManager.instance.grantedTypes.add(RewardType.REWARD_SCREEN_COLOR);
        choose(R.id.rlScreenColorRely, 0, 3);
        assertEquals(1, reviewRequests());
        // no Play Store here: the request fails, nothing is recorded, the next choice asks again
        assertFalse(activity.getSharedPreferences("TrineaAndroidCommon", 0).getBoolean("sp_key_has_shown_review", false));
        choose(R.id.rlScreenColorRely, 0, 4);
        assertEquals(2, reviewRequests());

        FakeReviewManager shown = new FakeReviewManager(activity);
        // FakeReviewManager completes successfully, so ReviewFlowListener launches the fake flow
        // and records sp_key_has_shown_review.
        shown.requestReviewFlow().addOnCompleteListener(new setting.listener.ReviewFlowListener<>(activity, shown));
        idle();
        choose(R.id.rlScreenColorRely, 0, 5);
        // Once the flag is recorded, a further choice makes no new request, so the count stays at
        // 2.
        assertEquals(2, reviewRequests());
    }
}
