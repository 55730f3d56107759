/*
 * Shows a full-screen, non-interactive flip clock as a screen saver, styled from ColorPreferences.
 * Attaching to the window sets the dream layout. When dreaming starts, the service registers
 * itself as the clock's FlipClockCallback and starts the clock. It then resolves the text, clock
 * background and screen background colors, and applies the screen background as a loaded picture,
 * a gradient or a single color. Last, it pushes colors, time zone, text size, seconds and glint
 * settings into the clock, and stopping the dream stops the clock.
 */
package com.calmetor.awesome_clock_ace.dream;

import app.AdUtils;
import app.base.core.util.ColorPreferences;
import app.clock.ui.callback.FlipClockCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.service.dreams.DreamService;
import android.view.View;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import com.calmetor.awesome_clock_ace.view.FlipClockView;

import dream.wallpaper.WallpaperTarget;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

public final class FullscreenDream extends DreamService implements FlipClockCallback {
    /**
     * Views are held as Lazy values and read through the getters below, so each lookup waits for
     * first use instead of running at construction, before any layout is set.
     */
    public final Lazy clockView = AdUtils.lazy(
            () -> (FlipClockView) findViewById(R.id.flipClockView));
    public final Lazy mainView = AdUtils.lazy(
            () -> findViewById(R.id.mainView));

    public final FlipClockView getClockView() {
        return (FlipClockView)this.clockView.getValue();
    }

    public final View getMainView() {
        return (View)this.mainView.getValue();
    }

    @Override
    public MultiColorBean provideClockTextBean() {
        MultiColorBean flipClockTextColor = ColorPreferences.INSTANCE.getClockTextBean();
        if (flipClockTextColor == null) {
            int customColor = ColorPreferences.INSTANCE.getClockTextColor();
            if (customColor != -100) {
                flipClockTextColor = new MultiColorBean(false, new int[]{customColor}, MultiColorItemType.CUSTOM_COLOR);
            } else {
                flipClockTextColor = new MultiColorBean(false, new int[]{ContextCompat.getColor(this.getApplicationContext(), R.color.clock_text)}, MultiColorItemType.CUSTOM_COLOR);
            }
        }
        return flipClockTextColor;
    }

    @Override
    public MultiColorBean provideClockBgBean() {
        MultiColorBean flipClockBackColor = ColorPreferences.INSTANCE.getClockBgBean();
        if (flipClockBackColor == null) {
            int customColor = ColorPreferences.INSTANCE.getClockBgColor();
            if (customColor != -100) {
                flipClockBackColor = new MultiColorBean(false, new int[]{customColor}, MultiColorItemType.CUSTOM_COLOR);
            } else {
                flipClockBackColor = new MultiColorBean(false, new int[]{ContextCompat.getColor(getApplicationContext(),R.color.clock_bg)}, MultiColorItemType.CUSTOM_COLOR);
            }
        }
        return flipClockBackColor;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setInteractive(false);
        this.setFullscreen(true);
        this.setContentView(R.layout.dream_fullscreen);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDreamingStarted() {
        this.getClockView().setCallBack(this);
        this.getClockView().start();
        MultiColorBean clockText = provideClockTextBean();
        MultiColorBean clockBg = provideClockBgBean();
        // The screen background follows the same fallback chain, with screen_bg as the resource
        // default, and is resolved inline because it is not part of FlipClockCallback.
        MultiColorBean selectedBack = ColorPreferences.INSTANCE.getScreenBgBean();
        if(selectedBack == null){
            int colorCustom = ColorPreferences.INSTANCE.getScreenBgColor();
            if(colorCustom != -100){
               selectedBack = new MultiColorBean(false, new int[]{colorCustom}, MultiColorItemType.CUSTOM_COLOR);
            }
            else {
                selectedBack = new MultiColorBean(false, new int[]{ContextCompat.getColor(this.getApplicationContext(),R.color.screen_bg)}, MultiColorItemType.CUSTOM_COLOR);
            }
        }
        // A PICTURE background is loaded by Glide from the stored path as a bitmap into a
        // WallpaperTarget; the load finishes asynchronously, so the clock settings below are
        // applied before the image shows.
        if(selectedBack.getType() == MultiColorItemType.PICTURE){
            RequestBuilder<Bitmap> builder = Glide.with(this.getApplicationContext()).asBitmap();
            builder.load(Uri.parse(selectedBack.getPicturePath()));
            WallpaperTarget target = new WallpaperTarget(this);
            builder.into(target);
        }
        else if(selectedBack.getType() == MultiColorItemType.GRADIENT_COLOR){
            AdUtils.setGradientBackground(this.getMainView(), selectedBack);
        }
        else {
            // Every other type, CUSTOM_COLOR included, uses only the first entry of the colors
            // array; the fallback beans built above hold exactly one.
            this.getMainView().setBackgroundColor(selectedBack.getColors()[0]);
        }
        // Colors are set after start, and refresh redraws the already running clock with them.
        this.getClockView().setClockColors(clockText, clockBg);
        this.getClockView().refresh();
        int timeZone = ColorPreferences.INSTANCE.getTimeZone();
        int timeTextSize = ColorPreferences.INSTANCE.getTextSize();
        this.getClockView().setTimeZone(timeZone);
        this.getClockView().setClockTextSize(timeTextSize);
        this.getClockView().setFlipClockIsShowSecond(ColorPreferences.INSTANCE.isShowSecond());
        this.getClockView().setFlipClockIsGlint(ColorPreferences.INSTANCE.isGlint());
    }

    @Override
    public void onDreamingStopped() {
        // Pairs with start in onDreamingStarted; the clock is not restarted until dreaming starts
        // again.
        this.getClockView().stop();
    }
}
