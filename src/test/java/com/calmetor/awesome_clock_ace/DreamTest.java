/*
 * Starts the full-screen dream service under Robolectric with native graphics and inspects the
 * views it builds from colour beans stored beforehand. The checks cover the main view's background
 * drawable, the pixels the clock's low hour card draws, the clock's tick timestamp and how a
 * picture background is scaled. DreamHost does the system's part: it hands an activity window to
 * the service and has dreaming start once that window attaches. Its static field keeps the started
 * service, so a test can stop that same instance later.
 */
package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.service.dreams.DreamService;
import android.view.View;
import android.view.Window;
import app.base.core.util.ColorPreferences;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import com.calmetor.awesome_clock_ace.dream.FullscreenDream;
import com.calmetor.awesome_clock_ace.view.FlipClockView;
import com.flip.clock.fliqlo.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The screensaver: clock, colours, gradient and wallpaper, started and stopped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DreamTest {

    /**
     * Writes a non-first-arg MultiColorBean under the given key with the shared Gson instance. The
     * dream reads these keys while building its views, so this must run before startDreaming.
     */
    static void store(String key, MultiColorItemType type, int... colors) {
        ColorPreferences.putBean(new MultiColorBean(false, colors, type), ColorPreferences.GSON, key);
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its current size and looks for an exact ARGB
     * match. The view must already be laid out, because createBitmap rejects a zero width or
     * height.
     */
    static boolean draws(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Returns on the first matching pixel. A miss costs width times height getPixel calls.
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) return true;
        return false;
    }

    @Test
    public void dreamShowsTickingClockInStoredColoursAndStops() {
        store("clock_text_color_bean", MultiColorItemType.PURE_COLOR, 0xFFFFBD08);
        store("clock_bg_color_bean", MultiColorItemType.PURE_COLOR, 0xFF0060FF);
        store("screen_bg_color_bean", MultiColorItemType.PURE_COLOR, 0xFF1A3300);
        View screen = DreamHost.startDreaming(RuntimeEnvironment.getApplication());
        FlipClockView clock = screen.findViewById(R.id.flipClockView);
        // A plain colour background is expected as a ColorDrawable carrying the stored screen
        // colour.
        assertEquals(0xFF1A3300, ((ColorDrawable) screen.findViewById(R.id.mainView).getBackground()).getColor());
        // Both the stored clock background colour and the text colour must appear somewhere on the
        // low hour card.
        assertTrue(draws(clock.mCharLowHour, 0xFF0060FF));
        assertTrue(draws(clock.mCharLowHour, 0xFFFFBD08));
        long before = clock.lastTickTime;
        // Two seconds of looper time must produce at least one tick, which shows the clock
        // schedules its own updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, clock.lastTickTime);

        DreamHost.dream.onDreamingStopped();
        long stopped = clock.lastTickTime;
        // Three seconds after onDreamingStopped the timestamp must not move, so ticks are no
        // longer rescheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(stopped, clock.lastTickTime);
    }

    @Test
    public void gradientScreenIsPaintedAsGradient() {
        store("screen_bg_color_bean", MultiColorItemType.GRADIENT_COLOR, 0xFF00F260, 0xFF0575E6);
        View screen = DreamHost.startDreaming(RuntimeEnvironment.getApplication());
        GradientDrawable background = (GradientDrawable) screen.findViewById(R.id.mainView).getBackground();
        // The gradient keeps the two stored colours in their stored order.
        assertArrayEquals(new int[]{0xFF00F260, 0xFF0575E6}, background.getColors());
    }

    @Test
    public void wallpaperIsScaledToScreenWidthKeepingItsRatio() throws Exception {
        // A picture bean carries an asset URI. Its colour array is only a one-element placeholder.
        ColorPreferences.putBean(new MultiColorBean(false, new int[1], MultiColorItemType.PICTURE, "file:///android_asset/picture/background_8.jpg"), ColorPreferences.GSON, "screen_bg_color_bean");
        View main = DreamHost.startDreaming(RuntimeEnvironment.getApplication()).findViewById(R.id.mainView);
        // The picture loads outside looper time, so the loop sleeps 50 ms of real time and drains
        // the looper up to 100 times, about five seconds. If the background never becomes a
        // BitmapDrawable, the cast below throws.
        for (int i = 0; i < 100 && !(main.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap wallpaper = ((BitmapDrawable) main.getBackground()).getBitmap();
        // The expected width is the screen's smallest width in dp converted to pixels by
        // AdUtils.dpToPx.
        int width = app.AdUtils.dpToPx(main.getResources().getConfiguration().smallestScreenWidthDp);
        assertEquals(width, wallpaper.getWidth());
        assertEquals(width, wallpaper.getHeight()); // the 32x32 picture stays square
    }
}

/**
 * Runs a FullscreenDream the way the system does: its window (here an activity's window) is handed
 * to the service, which sets its content when the window is attached, then dreaming starts.
 */
final class DreamHost {
    /**
     * Overwritten by each startDreaming call.
     */
    static FullscreenDream dream;

    static View startDreaming(Application app) {
        dream = Robolectric.setupService(FullscreenDream.class);
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
        Window window = host.get().getWindow();
        // Called reflectively on DreamService with the activity's window, so the service sets up
        // its content on that window.
        ReflectionHelpers.callInstanceMethod(DreamService.class, dream, "onWindowCreated", ReflectionHelpers.ClassParameter.from(Window.class, window));
        // Replaces the runnable DreamService keeps for after window attachment with one that calls
        // onDreamingStarted, so dreaming begins only after the window is attached.
        ReflectionHelpers.setField(DreamService.class, dream, "mDispatchAfterOnAttachedToWindow", (Runnable) dream::onDreamingStarted);
        // Making the activity visible attaches its decor view, which triggers the runnable set
        // above.
        host.start().resume().visible();
        // 100 ms of looper time lets posted layout and the first tick run before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return window.getDecorView();
    }
}
