/*
 * Lays out three TabDigit cards side by side and drives them from a main-thread Handler. refresh()
 * pulls colours from the callback and style from ColorPreferences into every card, then shows the
 * time or the countdown without animation. Between start() and stop(), the ticker runs tick()
 * about once a second: it counts remaining down in countdown mode, sets the card texts with a
 * flip, toggles the separator dots when glint is on, and loads the configured tick sound into the
 * shared static PlayerHolder. dispatchDraw paints the two-dot separators in the gaps between the
 * visible cards. setCallBack should come before refresh() for its colours to be used.
 */
package com.calmetor.awesome_clock_ace.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.view.digit.TabDigit;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.util.Calendar;
import java.util.Locale;

import anim.interpolator.BounceOutInterpolator;
import anim.interpolator.ClampInterpolator;
import app.base.core.util.ColorPreferences;
import app.clock.core.util.ClockConfig;
import app.clock.ui.callback.FlipClockCallback;
import app.player.PlayerHolder;
import app.theme.ThemeAssets;

/**
 * Hour, minute and second cards. digitMode 0 shows the time, 1 counts down from the stored
 * duration. Ticks once a second between start() and stop(); each tick plays the tick sound.
 */
public class FlipClockView extends LinearLayout {
    /** One player for every clock, created on the first tick with a sound and kept. */
    static PlayerHolder playerHolder;

    /**
     * Set by callers before refresh(); only 1 selects countdown, any other value shows the clock.
     */
    public int digitMode;
    /**
     * Stays 0 until the first reset() or tick(), which refresh() uses to start the countdown only
     * once.
     */
    public long lastTickTime;
    /**
     * Public so the cards can be reached from outside, as ColorPickerTest does with the hour card.
     */
    public final TabDigit mCharLowHour;
    public final TabDigit mCharLowMinute;
    public final TabDigit mCharLowSecond;

    private FlipClockCallback callBack;
    private MultiColorBean textBean;
    private MultiColorBean tileBean;
    private int timeZone;
    private boolean glint;
    /**
     * Only tick() toggles this, and only while glint is on.
     */
    private boolean separatorShown = true;
    /**
     * show() checks only for 10, the 12-hour form; the default 11 keeps 0–23 hours until refresh()
     * reads the preference.
     */
    private int hourType = 11;
    /**
     * Seconds left in countdown mode.
     */
    private int remaining;
    private final Paint separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself 1000 ms after each run finishes, so the period is one second plus the work of
     * tick(); it repeats until stop() removes it.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
            handler.postDelayed(this, 1000);
        }
    };

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        mCharLowHour = addCard(context);
        mCharLowMinute = addCard(context);
        mCharLowSecond = addCard(context);
    }

    private TabDigit addCard(Context context) {
        TabDigit digit = new TabDigit(context);
        // Width 0 with weight 1 splits the row evenly between the visible cards.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        // With a margin of 12 dp on each side of every card, two neighbours are 24 dp apart, and
        // the separator dots fall exactly in the middle: on a density 2 screen the gap is 48 px
        // and the dots sit 24 px right of the card.
        int gap = (int) (12 * getResources().getDisplayMetrics().density);
        params.setMargins(gap, 0, gap, 0);
        addView(digit, params);
        return digit;
    }

    public void setCallBack(FlipClockCallback callBack) {
        this.callBack = callBack;
    }

    public void setClockColors(MultiColorBean text, MultiColorBean tile) {
        this.textBean = text;
        this.tileBean = tile;
    }

    public void setClockPadding(int padding) {
        mCharLowHour.setPadding(padding);
        mCharLowMinute.setPadding(padding);
        mCharLowSecond.setPadding(padding);
    }

    public void setClockTextSize(int textSize) {
        mCharLowHour.setTextSize(textSize);
        mCharLowMinute.setTextSize(textSize);
        mCharLowSecond.setTextSize(textSize);
    }

    /** Hours added to the device's time. */
    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
        // The new offset shows at once, without a flip.
        show(false);
    }

    public void setFlipClockIsShowSecond(boolean showSecond) {
        // GONE takes the seconds card out of the layout, so hour and minute share the width and
        // dispatchDraw treats minute as the last card.
        mCharLowSecond.setVisibility(showSecond ? View.VISIBLE : View.GONE);
    }

    public void setFlipClockIsGlint(boolean glint) {
        this.glint = glint;
        // Resetting to shown keeps the dots visible after glint is turned off, because nothing
        // else would flip them back.
        separatorShown = true;
        invalidate();
    }

    public void start() {
        // Removing the pending run first keeps a second start() from doubling the tick rate.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    public void stop() {
        handler.removeCallbacks(ticker);
    }

    /** Reads the stored settings and shows the cards at once, without flipping. */
    public void refresh() {
        if (callBack != null) {
            // Without a callback the cards keep whatever colours were set before.
            setClockColors(callBack.provideClockTextBean(), callBack.provideClockBgBean());
        }
        int font = ColorPreferences.fontIndex();
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), ThemeAssets.fontFiles[font]);
        int animation = ColorPreferences.animationType();
        for (int i = 0; i < getChildCount(); i++) {
            ((TabDigit) getChildAt(i)).setStyle(textBean, tileBean, typeface, ThemeAssets.fontScales[font],
                    ThemeAssets.fontSpacings[font], animation == 1 ? new BounceOutInterpolator() : new ClampInterpolator(),
                    ColorPreferences.threeDEffectType());
        }
        hourType = ColorPreferences.clockHourType();
        // Only the first refresh in countdown mode loads the duration; later ones keep the running
        // countdown.
        if (digitMode == 1 && lastTickTime == 0L) {
            reset();
        } else {
            show(false);
        }
        invalidate();
    }

    /** Starts the countdown again from the stored duration. */
    public void reset() {
        // The default of 1800 seconds shows as 00:30:00.
        remaining = getContext().getSharedPreferences("TrineaAndroidCommon", 0).getInt("sp_key_count_down_duration", 1800);
        lastTickTime = System.currentTimeMillis();
        show(false);
    }

    private void tick() {
        // The countdown stops at 0 and never goes negative, while ticks go on showing 00:00:00.
        if (digitMode == 1 && remaining > 0) {
            remaining--;
        }
        lastTickTime = System.currentTimeMillis();
        // Only cards whose text changed flip, because TabDigit.setText ignores an equal value.
        show(true);
        if (glint) {
            separatorShown = !separatorShown;
            invalidate();
        }
        // A sound id of 0 means no tick sound.
        int soundResId = ClockConfig.Companion.getInstance(getContext()).soundResId;
        if (soundResId != 0) {
            if (playerHolder == null) {
                // The application context lets the shared player outlive this view and any
                // activity that holds it.
                playerHolder = new PlayerHolder(getContext().getApplicationContext());
            }
            Uri uri = RawResourceDataSource.buildRawResourceUri(soundResId);
            playerHolder.player.setMediaSource(playerHolder.mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)));
            playerHolder.player.prepare();
        }
    }

    private void show(boolean animate) {
        int hour;
        int minute;
        int second;
        if (digitMode == 1) {
            // For example, 3725 seconds gives 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 =
            // 5, shown as 01:02:05; hours are not capped at 24.
            hour = remaining / 3600;
            minute = remaining / 60 % 60;
            second = remaining % 60;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Adding to HOUR_OF_DAY rolls over into the next or previous day, so 23:10 with an
            // offset of 2 shows 01:10.
            calendar.add(Calendar.HOUR_OF_DAY, timeZone);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hourType == 10) {
                // In the 12-hour form, 0 and 12 both show as 12, and 13 shows as 01.
                hour = hour % 12 == 0 ? 12 : hour % 12;
            }
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        // Locale.US keeps the digits ASCII whatever the device locale is.
        mCharLowHour.setText(String.format(Locale.US, "%02d", hour), animate);
        mCharLowMinute.setText(String.format(Locale.US, "%02d", minute), animate);
        mCharLowSecond.setText(String.format(Locale.US, "%02d", second), animate);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No dots while glint has hidden them, or before any text colours are set.
        if (!separatorShown || textBean == null) {
            return;
        }
        // The dots use the first colour of the text bean, even for a gradient.
        separatorPaint.setColor(textBean.getColors()[0]);
        // two dots in the gap after every card but the last one shown
        View last = mCharLowSecond.getVisibility() == View.VISIBLE ? mCharLowSecond : mCharLowMinute;
        // The loop stops at the last visible card, so three cards get two separators and two cards
        // get one.
        for (int i = 0; i < getChildCount() && getChildAt(i) != last; i++) {
            View card = getChildAt(i);
            // The right edge plus the right margin is the middle of the gap. The radius is height
            // / 30, so a 300 px card gets 10 px dots at 100 and 200 px below its top.
            float x = card.getRight() + ((LayoutParams) card.getLayoutParams()).rightMargin;
            float radius = card.getHeight() / 30f;
            canvas.drawCircle(x, card.getTop() + card.getHeight() / 3f, radius, separatorPaint);
            canvas.drawCircle(x, card.getTop() + card.getHeight() * 2 / 3f, radius, separatorPaint);
        }
    }
}
