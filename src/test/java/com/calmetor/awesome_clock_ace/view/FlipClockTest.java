/*
 * Robolectric tests that put FlipClockFragment into a bare AppCompatActivity, find its
 * FlipClockView and check what the digit cards show and draw as time, stored preferences, seek
 * bars, lifecycle and a view model change. Before each test, setUp builds a fresh activity and
 * fragment and drains the main looper. idle then advances the looper's clock so posted ticks and
 * animations run. Helpers read TabDigit's private fields by reflection and render a card to
 * pixels, so tests can check state and drawing that have no public getters.
 */
package com.calmetor.awesome_clock_ace.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.calmetor.awesome_clock_ace.view.digit.TabDigit;
import com.flip.clock.fliqlo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSeekBar;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.AdUtils;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import app.base.core.util.ColorPreferences;
import app.clock.core.util.ClockConfig;
import app.clock.ui.flip.FlipClockFragment;
import app.state.CounterViewModel;
import app.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipClockTest {
    /**
     * Kept so a test can drive the activity's lifecycle, as the resume test does with pause and
     * resume.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private FlipClockFragment fragment;
    private FlipClockView clock;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        fragment = new FlipClockFragment();
        // commitNow attaches the fragment synchronously, so its view exists when findViewById runs
        // on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        clock = activity.findViewById(R.id.flipClockView);
        // Runs tasks posted while attaching without moving the looper's clock forward.
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs each task due by then. With 0 it
     * only runs tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pads to two digits with the US locale so the digits stay ASCII, e.g. 7 becomes "07".
     */
    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Throws NoSuchFieldException if the field name no longer exists, which fails the calling
     * test.
     */
    private static Object field(TabDigit digit, String name) throws Exception {
        java.lang.reflect.Field field = TabDigit.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(digit);
    }

    /**
     * Needs a laid-out card, because createBitmap rejects a zero width or height. Pixels come back
     * row by row.
     */
    private static int[] pixels(View card) {
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void showsTheTimeAndFlipsTheChangedCard() throws Exception {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        assertEquals(two(now.get(Calendar.HOUR_OF_DAY)), clock.mCharLowHour.getText());
        assertEquals(two(now.get(Calendar.MINUTE)), clock.mCharLowMinute.getText());
        String second = clock.mCharLowSecond.getText();
        assertEquals(two(now.get(Calendar.SECOND)), second);
        // A positive width shows layout has run, which pixels() also depends on.
        assertTrue(clock.mCharLowSecond.getWidth() > 0);

        // the clock shows the real time; the looper's clock drives the ticks
        TimeUnit.MILLISECONDS.sleep(1000 - System.currentTimeMillis() % 1000);
        // Polls at most 100 times at 20 ms each, about 2 s of looper time, until the seconds text
        // changes.
        for (int i = 0; i < 100 && second.equals(clock.mCharLowSecond.getText()); i++) {
            idle(20);
        }
        assertNotEquals(second, clock.mCharLowSecond.getText());
        // Robolectric runs the whole flip animation while idling
        assertEquals(second, field(clock.mCharLowSecond, "previous"));
        // The seconds card's flip animator lasts 600 ms, and a progress of 1 below means it ran to
        // its end.
        assertEquals(600L, ((ValueAnimator) field(clock.mCharLowSecond, "flip")).getDuration());
        assertEquals(1f, (float) field(clock.mCharLowSecond, "progress"), 0f);
        assertNull(field(clock.mCharLowMinute, "flip"));
    }

    @Test
    public void countsDownAndResetsOnADurationChange() {
        // 3725 s is 1 h 2 min 5 s, hence "01", "02", "05" once the counter is set to 1.
        activity.getSharedPreferences("TrineaAndroidCommon", 0).edit().putInt("sp_key_count_down_duration", 3725).commit();
        AdUtils.getViewModel(activity, CounterViewModel.class).counter.setValue(1);
        assertEquals(Arrays.asList("01", "02", "05"), Arrays.asList(clock.mCharLowHour.getText(),
                clock.mCharLowMinute.getText(), clock.mCharLowSecond.getText()));
        // 2.5 s of looper time gives two whole ticks, so 05 becomes 03.
        idle(2500);
        assertEquals("03", clock.mCharLowSecond.getText());

        // 90 s is 0 h 1 min 30 s. Raising durationChanged makes the clock restart from the new
        // value instead of continuing the old count.
        activity.getSharedPreferences("TrineaAndroidCommon", 0).edit().putInt("sp_key_count_down_duration", 90).commit();
        AppPrefs.durationChanged.setValue(true);
        assertEquals(Arrays.asList("00", "01", "30"), Arrays.asList(clock.mCharLowHour.getText(),
                clock.mCharLowMinute.getText(), clock.mCharLowSecond.getText()));
    }

    @Test
    public void storedSettingsChangeWhatTheCardsDraw() {
        // Each snapshot is only compared with the one before it, so the test asserts that drawing
        // changed, not what it became.
        int[] before = pixels(clock.mCharLowMinute);
        // 0xFFFF0000 is a negative int, and it is stored as its decimal string.
        ColorPreferences.prefs.put("clock_text_color", String.valueOf(0xFFFF0000));
        fragment.applyClockSettings();
        int[] red = pixels(clock.mCharLowMinute);
        assertFalse(Arrays.equals(before, red));

        ColorPreferences.prefs.put("clock_font_index", "11");
        fragment.applyClockSettings();
        assertFalse(Arrays.equals(red, pixels(clock.mCharLowMinute)));

        // Hour type "10" is expected to give 12-hour display: Calendar.HOUR is 0 at noon and
        // midnight, which shows as 12, and 13:xx shows as "01".
        ColorPreferences.prefs.put("clock_hour_type", "10");
        ColorPreferences.prefs.put("clock_is_show_second", "0");
        fragment.applyClockSettings();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        assertEquals(two(now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR)), clock.mCharLowHour.getText());
        assertEquals(View.GONE, clock.mCharLowSecond.getVisibility());
    }

    @Test
    public void draggedTextSizeAndPaddingSurviveAResume() throws Exception {
        // The listeners are called directly with fromUser true, since nothing drags the bars here.
        SeekBar size = activity.findViewById(R.id.sbTextSize), padding = activity.findViewById(R.id.sbPadding);
        ((ShadowSeekBar) shadowOf(size)).getOnSeekBarChangeListener().onProgressChanged(size, 120, true);
        ((ShadowSeekBar) shadowOf(padding)).getOnSeekBarChangeListener().onProgressChanged(padding, 10, true);
        // After pause and resume, both the TabDigit fields and the bar positions must still hold
        // 120 and 10.
        controller.pause().resume();
        assertEquals(120, field(clock.mCharLowMinute, "textSize"));
        assertEquals(10, field(clock.mCharLowMinute, "padding"));
        assertEquals(Arrays.asList(120, 10), Arrays.asList(size.getProgress(), padding.getProgress()));
    }

    @Test
    public void pictureArrivingAfterTheClockIsRemovedIsDropped() throws Exception {
        // Stores a picture background and applies it, then removes the fragment at once, before
        // the picture can arrive.
        ColorPreferences.putBean(new MultiColorBean(false, new int[1], MultiColorItemType.PICTURE, "file:///android_asset/picture/background_8.jpg"), ColorPreferences.GSON, "screen_bg_color_bean");
        fragment.applyClockSettings();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Lets real time pass and drains the looper so a late load result runs after removal. The
        // test passes if nothing throws.
        for (int i = 0; i < 20; i++) { // the activity stays while the load would end
            Thread.sleep(50);
            idle(0);
        }
    }

    @Test
    public void eachTickPlaysTheChosenSoundThroughOnePlayer() {
        ClockConfig.Companion.getInstance(activity).soundResId = R.raw.tick;
        idle(1000);
        // playerHolder is static, so its player outlives a single clock view.
        assertNotNull(FlipClockView.playerHolder);
        Object player = FlipClockView.playerHolder.player;
        assertNotNull(FlipClockView.playerHolder.player.getCurrentMediaItem());
        idle(1000);
        // The same player object must serve the second tick too.
        assertEquals(player, FlipClockView.playerHolder.player);
        // Clears the sound so the setting does not carry into other tests.
        ClockConfig.Companion.getInstance(activity).soundResId = 0;
    }
}
