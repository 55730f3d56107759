/*
 * Drives SettingActivity through Robolectric. It checks that stored values appear in its spinners,
 * switches and text rows, and that user choices are written back through ColorPreferences. It also
 * covers the font and sound list dialogs, the timer duration wheel dialog and the rate link. The
 * remaining checks are the screensaver toast and the ad stamp kept by up navigation. Values come
 * from string entries in ColorPreferences.prefs and from the "TrineaAndroidCommon" preferences.
 * The purchase state is the BillingManager singleton's, cleared after each test.
 */
package com.calmetor.awesome_clock_ace.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.base.core.util.ColorPreferences;
import app.ui.dialog.TimerDurationDialog;
import clock.app.core.billing.BillingManager;

import com.calmetor.awesome_clock_ace.ProActivity;
import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;
import com.flip.clock.fliqlo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void noEndlessAnimations() {
        // The pro button's arrow repeats for hours; idling the looper would play all of it.
        android.animation.ValueAnimator.setDurationScale(0F);
    }

    @After
    public void unpaid() {
        BillingManager.Companion.getInstance(app()).purchased.setValue(false);
    }

    /**
     * Drains the looper after setup so work posted during creation has run before assertions.
     */
    private SettingActivity start() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(SettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsStoredValues() {
        // A stored hour type of "10" shows as spinner position 0, while animation "1" and 3D "2"
        // map to the same positions.
        ColorPreferences.prefs.put("clock_hour_type", "10");
        ColorPreferences.prefs.put("animation_type", "1");
        ColorPreferences.prefs.put("clock_3d_effect", "2");
        ColorPreferences.prefs.put("clock_is_show_second", "1");
        ColorPreferences.prefs.put("clock_is_force_land", "0");
        ColorPreferences.prefs.put("clock_sound_index", "3");
        // 3723 seconds is 1 h 2 min 3 s, so the row shows "01:02:03".
        app().getSharedPreferences("TrineaAndroidCommon", 0).edit().putInt("sp_key_count_down_duration", 3723).commit();
        SettingActivity a = start();
        assertEquals(0, ((Spinner) a.findViewById(R.id.spClockHour)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) a.findViewById(R.id.spAnimation)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) a.findViewById(R.id.spThreedEffect)).getSelectedItemPosition());
        assertTrue(((SwitchCompat) a.findViewById(R.id.swShowSecond)).isChecked());
        assertFalse(((SwitchCompat) a.findViewById(R.id.swForceLand)).isChecked());
        // Sound index 3 is named "Tick".
        assertEquals("Tick", text(a, R.id.tvSound));
        assertEquals("01:02:03", text(a, R.id.tvDuration));
        assertEquals("Version 1.0", text(a, R.id.tv_version));
        // Without a purchase the pro button offers the unlock and its arrow shows.
        assertEquals(a.getString(R.string.fql_ve_template_unlock_now), text(a, R.id.iv_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_icon_right).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.switch_remove_ad).getVisibility());
    }

    @Test
    public void spinnersAndSwitchesStoreTheirChoice() {
        SettingActivity a = start();
        ((Spinner) a.findViewById(R.id.spClockHour)).setSelection(0);
        ((Spinner) a.findViewById(R.id.spAnimation)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spThreedEffect)).setSelection(0);
        // Spinner selection callbacks are posted, so the looper must run before the stored values
        // are read. Position 0 of the hour spinner stores 10.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, ColorPreferences.clockHourType());
        assertEquals(1, ColorPreferences.animationType());
        assertEquals(0, ColorPreferences.threeDEffectType());
        ((SwitchCompat) a.findViewById(R.id.swShowSecond)).setChecked(false);
        assertFalse(ColorPreferences.isShowSecond());
        ((SwitchCompat) a.findViewById(R.id.swShowSecond)).setChecked(true);
        assertTrue(ColorPreferences.isShowSecond());
        ((SwitchCompat) a.findViewById(R.id.swForceLand)).setChecked(true);
        assertTrue(ColorPreferences.isForceLandscape());
    }

    /**
     * Opens the row's list dialog, clicks the item with position and id both equal to item,
     * presses OK and drains the looper. It expects the latest dialog to be an AlertDialog with a
     * list.
     */
    private static AlertDialog choose(SettingActivity a, int row, int item) {
        click(a, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void fontDialogStoresFreeFontAndLocksProFont() {
        SettingActivity a = start();
        // Font index 2 is free and is stored.
        choose(a, R.id.rlClockFont, 2);
        assertEquals(2, ColorPreferences.fontIndex());
        // A pro-only font without a purchase opens the pro screen and stores nothing.
        choose(a, R.id.rlClockFont, 9);
        assertEquals(2, ColorPreferences.fontIndex());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
        // With pro, the same font is taken and the page shows the unlocked state.
        BillingManager.Companion.getInstance(a).purchased.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        choose(a, R.id.rlClockFont, 9);
        assertEquals(9, ColorPreferences.fontIndex());
        // With the purchase the row shows the unlocked text and hides the remove-ad switch.
        assertEquals(a.getString(R.string.fql_ve_setting_unlocked), text(a, R.id.iv_text));
        assertEquals(View.GONE, a.findViewById(R.id.switch_remove_ad).getVisibility());
    }

    @Test
    public void soundDialogStoresAndNamesTheSound() {
        SettingActivity a = start();
        choose(a, R.id.rlClockSound, 5);
        // Sound index 5 is stored and named "Beep".
        assertEquals(5, ColorPreferences.soundIndex());
        assertEquals("Beep", text(a, R.id.tvSound));
    }

    @Test
    public void durationDialogStartsAtStoredValueAndStoresTheNewOne() {
        // 3725 seconds is 1 h 2 min 5 s, so the wheels open at "01", "02" and "05".
        app().getSharedPreferences("TrineaAndroidCommon", 0).edit().putInt("sp_key_count_down_duration", 3725).commit();
        SettingActivity a = start();
        click(a, R.id.rlTimerDuration);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TimerDurationDialog);
        LoopView hour = dialog.findViewById(R.id.loop_hour);
        LoopView minute = dialog.findViewById(R.id.loop_mimute);
        LoopView second = dialog.findViewById(R.id.loop_second);
        assertEquals("01", hour.getSelectedItemContent());
        assertEquals("02", minute.getSelectedItemContent());
        assertEquals("05", second.getSelectedItemContent());
        // Each position equals its value here, so the new duration is 2 h 3 min 4 s, which is
        // 2*3600 + 3*60 + 4 = 7384 seconds.
        hour.setInitPosition(2);
        minute.setInitPosition(3);
        second.setInitPosition(4);
        // Confirming stores the seconds, updates the row text and dismisses the dialog.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(7384, app().getSharedPreferences("TrineaAndroidCommon", 0).getInt("sp_key_count_down_duration", 0));
        assertEquals("02:03:04", text(a, R.id.tvDuration));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wheelSnapsToTheNearestItemAfterADrag() throws Exception {
        SettingActivity a = start();
        click(a, R.id.rlTimerDuration);
        LoopView minute = ShadowDialog.getLatestDialog().findViewById(R.id.loop_mimute);
        minute.setInitPosition(0);
        // Fixes the item height at lineSpacingMultiplier times 20 px, so the scroll offsets below
        // follow directly from it.
        minute.maxTextHeight = 20;
        float item = minute.lineSpacingMultiplier * minute.maxTextHeight;
        // Leaves the wheel 2.6 items down, which is nearer to item 3 than item 2.
        minute.totalScrollY = (int) (item * 2.6F);
        minute.smoothScroll(1);
        // The snap runs in real time, not looper time, so this waits up to 300 times 10 ms, three
        // seconds, for the offset to land exactly on item 3.
        for (int i = 0; i < 300 && minute.totalScrollY != (int) (item * 3); i++) {
            Thread.sleep(10);
        }
        assertEquals("03", minute.getSelectedItemContent());
        // Allows one pixel of difference for the float-to-int rounding of the item height.
        assertEquals((int) (item * 3), minute.totalScrollY, 1);
    }

    @Test
    public void rateUsOpensTheStoreAndMissingScreensaverSettingsToast() {
        SettingActivity a = start();
        click(a, R.id.tv_rate_us);
        // Rate us starts a market URI built from the package name.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        // From here startActivity throws for intents no activity resolves, so the screensaver
        // settings intent fails and the row shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(a, R.id.rlScreensaver);
        assertEquals(a.getString(R.string.fql_screensaver_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowFinishesAndTheAdStampKeeps30Seconds() {
        android.content.SharedPreferences sp = app().getSharedPreferences("TrineaAndroidCommon", 0);
        // A stamp 60 s old is outside the 30 s window, so leaving shows the ad and refreshes the
        // stamp.
        sp.edit().putLong("sp_key_time_temp", System.currentTimeMillis() - 60000L).commit();
        SettingActivity a = start();
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        long stamp = sp.getLong("sp_key_time_temp", 0);
        // The refreshed stamp must be within five seconds of now.
        assertTrue(System.currentTimeMillis() - stamp < 5000L);
        // A second leave within 30 s shows no ad and keeps the stamp.
        start().finish();
        assertEquals(stamp, sp.getLong("sp_key_time_temp", 0));
    }
}
