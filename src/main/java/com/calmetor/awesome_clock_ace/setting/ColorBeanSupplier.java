/*
 * Builds the MultiColorBean for one of three color settings when invoked, picking the setting by
 * kind: 0 for the clock background, 1 for the clock text and 2 for the screen. SettingActivity
 * wraps one instance per kind in a Lazy and reads the result through its color getters. Each
 * branch tries a stored bean first, then a stored single color, then the color resource, so a
 * known kind always yields a bean.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.base.core.util.ColorPreferences;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorBeanSupplier extends Lambda implements Function0 {
    /**
     * Only 0, 1 and 2 are handled; invoke throws a NullPointerException for any other value.
     */
    public final int kind;
    /**
     * Must be a SettingActivity, because it is cast and used as the Context that resolves resource
     * colors.
     */
    public final Object owner;

    public ColorBeanSupplier(int kind, Object owner) {
        // Lambda's constructor takes the function's arity, here zero arguments to match Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // A stored bean wins; otherwise a stored single color, otherwise the default resource color
    @Override
    public final Object invoke() {
        int type = this.kind;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    throw null;
                }
                MultiColorBean screenBean = ColorPreferences.getScreenBgBean();
                if (screenBean == null) {
                    int screenColor = ColorPreferences.getScreenBgColor();
                    // -100 is treated as the marker for no stored color. Any other int, such as
                    // 0xFF00FF00, is wrapped as a one-color CUSTOM_COLOR bean.
                    if (screenColor != -100) {
                        screenBean = new MultiColorBean(false, new int[]{screenColor}, MultiColorItemType.CUSTOM_COLOR);
                    } else {
                        screenBean = new MultiColorBean(false, new int[]{ContextCompat.getColor((SettingActivity) owner, R.color.screen_bg)}, MultiColorItemType.CUSTOM_COLOR);
                    }
                }
                return screenBean;
            }
            MultiColorBean textBean = ColorPreferences.getClockTextBean();
            if (textBean == null) {
                int textColor = ColorPreferences.getClockTextColor();
                if (textColor != -100) {
                    textBean = new MultiColorBean(false, new int[]{textColor}, MultiColorItemType.CUSTOM_COLOR);
                } else {
                    // Falls back to the clock_text color resource, resolved through ContextCompat
                    // against the owning activity.
                    textBean = new MultiColorBean(false, new int[]{ContextCompat.getColor((SettingActivity) owner, R.color.clock_text)}, MultiColorItemType.CUSTOM_COLOR);
                }
            }
            return textBean;
        }
        MultiColorBean bgBean = ColorPreferences.getClockBgBean();
        if (bgBean == null) {
            int bgColor = ColorPreferences.getClockBgColor();
            if (bgColor != -100) {
                bgBean = new MultiColorBean(false, new int[]{bgColor}, MultiColorItemType.CUSTOM_COLOR);
            } else {
                bgBean = new MultiColorBean(false, new int[]{ContextCompat.getColor((SettingActivity) owner, R.color.clock_bg)}, MultiColorItemType.CUSTOM_COLOR);
            }
        }
        return bgBean;
    }

}
