/*
 * Builds the chosen screen, lets two seconds of looper time pass and saves a PNG of its decor
 * view. The dream goes through DreamHost; every other name builds an activity from an intent. The
 * intent defaults to the package's launcher intent and is replaced by an explicit one for setting
 * or pro. Any other name also falls back to the launcher intent, while the file is still named
 * after it.
 */
package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's host part (README): launches the app in Robolectric, lets the clock run for
 * a moment and writes a PNG of the screen to target/screen-NAME.png. -Dstart=main (the launcher
 * activity from the manifest), setting, pro or dream.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Animation frames follow the clock instead of running ahead of it.
        ShadowChoreographer.setPaused(true);
        String name = System.getProperty("start", "main");
        Application app = RuntimeEnvironment.getApplication();
        View screen;
        if (name.equals("dream")) {
            screen = DreamHost.startDreaming(app);
        } else {
            // The manifest's launcher intent; its component names the activity class built below.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (name.equals("setting")) {
                intent = new Intent(app, com.calmetor.awesome_clock_ace.setting.SettingActivity.class);
            } else if (name.equals("pro")) {
                intent = new Intent(app, ProActivity.class);
            }
            // Resolves the activity class from the intent's component; asSubclass throws if that
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            screen = activity.getWindow().getDecorView();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Clamping to at least 1 keeps createBitmap from getting a zero size when the view was
        // never laid out, so a 0 by 0 view gives a 1 by 1 image.
        int width = Math.max(screen.getWidth(), 1), height = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory; FileOutputStream throws
        // if the target directory is missing.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(screen);
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
