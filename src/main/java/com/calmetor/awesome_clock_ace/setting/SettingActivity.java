/*
 * Hosts the settings screen. onCreate sets the layout, restores each control from ColorPreferences
 * and shared preferences in initViews, then setListeners wires the controls to small listener
 * classes that write changes back. The three color beans come lazily from ColorBeanSupplier and
 * are shown as previews. Row clicks are routed through ActionClickListener codes that call back
 * into this activity. Views are looked up through findViewCached, so the layout must be set before
 * any lookup. Leaving the screen goes through finish, which may hand the activity to a stored
 * rewarded-ad holder before closing.
 */
package com.calmetor.awesome_clock_ace.setting;

import app.AdUtils;
import app.ads.RewardManager;
import app.ads.RewardedAdHolder;
import app.ui.dialog.ColorPickerDialog;
import setting.listener.ColorSelectListener;
import setting.listener.ProUnlockObserver;
import app.theme.ThemeAssets;
import app.ui.OrientationActivity;
import clock.app.core.billing.BillingManager;
import app.base.core.util.ColorPreferences;
import app.util.DeviceUtils;
import app.base.core.util.PrefsUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.GlobalApp;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import com.calmetor.awesome_clock_ace.utils.ArrowAnimtorHelper;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingActivity extends OrientationActivity {
    /**
     * Kind 1 is text, 0 is background and 2 is screen, matching ColorBeanSupplier's branches; the
     * Lazy wrappers defer the preference reads until a getter is first called.
     */
    public final Lazy clockTextColorLazy = AdUtils.lazy(new ColorBeanSupplier(1, this));
    public final Lazy clockBgColorLazy = AdUtils.lazy(new ColorBeanSupplier(0, this));
    public final Lazy screenColorLazy = AdUtils.lazy(new ColorBeanSupplier(2, this));
    /**
     * Lazily holds the billing manager's purchased LiveData, which onCreate observes with
     * ProUnlockObserver.
     */
    public final Lazy viewModelLazy;
    /**
     * Map from view id to View, created on the first findViewCached call.
     */
    public HashMap viewCache;

    public static final int ZERO = 0;

    public final MultiColorBean getClockBgColor() {
        return (MultiColorBean) clockBgColorLazy.getValue();
    }

    public final MultiColorBean getClockTextColor() {
        return (MultiColorBean) clockTextColorLazy.getValue();
    }

    public final MultiColorBean getScreenColor() {
        return (MultiColorBean) screenColorLazy.getValue();
    }

    /**
     * Does nothing for a null package. Otherwise it first tries the market link aimed at the store
     * app's package, and it opens the web details page if that start throws.
     */
    public final void openMarket(Context context, String marketPackage) {
        if (marketPackage != null) {
            try {
                Uri build = Uri.parse("market://details?id=" + marketPackage);
                Intent intent = new Intent("android.intent.action.VIEW", build);
                intent.setPackage("com.android.vending");
                // FLAG_ACTIVITY_NEW_TASK lets this start from a context that
                // is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // Fall back to the web store when the Play Store app is unavailable
                Uri build2 = Uri.parse("https://play.google.com/store/apps/details?id=" + marketPackage);
                Intent intent2 = new Intent("android.intent.action.VIEW", build2);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        }
    }

    /**
     * The supplier is built in the constructor because it captures SettingActivity.this for the
     * billing manager lookup.
     */
    public SettingActivity() {
        final class ProStateSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return BillingManager.Companion.getInstance(SettingActivity.this).purchased;
            }

            public ProStateSupplier() {
                super(0);
            }
        }
        this.viewModelLazy = AdUtils.lazy(new ProStateSupplier());
    }

    /**
     * Scans the adapter items in order and selects the first whose toString equals itemName, with
     * animation on. TextUtils.equals tolerates null, and no match leaves the current selection.
     * The spinner must already have an adapter.
     */
    public final void selectSpinnerItem(Spinner spinner, String itemName) {
        SpinnerAdapter apsAdapter = spinner.getAdapter();
        int apsCount = apsAdapter.getCount();
        for (int i = 0; i < apsCount; i++) {
            if (TextUtils.equals(itemName, apsAdapter.getItem(i).toString())) {
                spinner.setSelection(i, true);
                return;
            }
        }
    }

    @Override
    public void setupKeepScreenOn() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = ContextCompat.getColor(this, R.color.color_181818);
        BarParams barParams = immersionBar.getBarParams();
        barParams.statusBarColor = color;
        barParams.navigationBarColor = color;
        immersionBar.init();
    }

    /**
     * Restores each control from stored settings, then sizes the content. It must run after
     * setContentView and before setListeners.
     */
    public void initViews() {
        AppCompatSpinner spClockHour = (AppCompatSpinner) findViewCached(R.id.spClockHour);
        // Each dropdown opens size40 below its spinner.
        spClockHour.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.size40));
        AppCompatSpinner spAnimation = (AppCompatSpinner) findViewCached(R.id.spAnimation);
        spAnimation.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.size40));
        AppCompatSpinner spThreedEffect = (AppCompatSpinner) findViewCached(R.id.spThreedEffect);
        spThreedEffect.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.size40));
        // Each preview shows its bean as a gradient, as a picture loaded by Glide from the bean's
        // path, or, for any other type, as a plain background of the bean's first color.
        if (getClockTextColor().getType() == MultiColorItemType.GRADIENT_COLOR) {
            AdUtils.setGradientBackground((ImageFilterView) findViewCached(R.id.ivClockTextColor), getClockTextColor());
        } else if (getClockTextColor().getType() == MultiColorItemType.PICTURE) {
            Glide.with(this).load(Uri.parse(getClockTextColor().getPicturePath())).into((ImageFilterView) findViewCached(R.id.ivClockTextColor));
        } else {
            ((ImageFilterView) findViewCached(R.id.ivClockTextColor)).setBackgroundColor(getClockTextColor().getColors()[0]);
        }
        if (getClockBgColor().getType() == MultiColorItemType.GRADIENT_COLOR) {
            AdUtils.setGradientBackground((ImageFilterView) findViewCached(R.id.ivClockBgColor), getClockBgColor());
        } else if (getClockBgColor().getType() == MultiColorItemType.PICTURE) {
            Glide.with(this).load(Uri.parse(getClockBgColor().getPicturePath())).into((ImageFilterView) findViewCached(R.id.ivClockBgColor));
        } else {
            ((ImageFilterView) findViewCached(R.id.ivClockBgColor)).setBackgroundColor(getClockBgColor().getColors()[0]);
        }
        if (getScreenColor().getType() == MultiColorItemType.GRADIENT_COLOR) {
            AdUtils.setGradientBackground((ImageFilterView) findViewCached(R.id.ivScreenColor), getScreenColor());
        } else if (getScreenColor().getType() == MultiColorItemType.PICTURE) {
            Glide.with(this).load(Uri.parse(getScreenColor().getPicturePath())).into((ImageFilterView) findViewCached(R.id.ivScreenColor));
        } else {
            ((ImageFilterView) findViewCached(R.id.ivScreenColor)).setBackgroundColor(getScreenColor().getColors()[0]);
        }
        // Stored code 10 selects hour_type entry 0, while 11 and any other value select entry 1;
        // the prompt is set to the same text.
        int clockHourType = ColorPreferences.clockHourType();
        String[] stringArray = getResources().getStringArray(R.array.hour_type);
        AppCompatSpinner spClockHour2 = (AppCompatSpinner) findViewCached(R.id.spClockHour);
        String hourName;
        if (clockHourType != 10) {
            AppCompatSpinner hourSpinner = (AppCompatSpinner) findViewCached(R.id.spClockHour);
            if (clockHourType != 11) {
                hourSpinner.setPrompt(stringArray[1]);
                hourName = stringArray[1];
            } else {
                hourSpinner.setPrompt(stringArray[1]);
                hourName = stringArray[1];
            }
        } else {
            AppCompatSpinner hourSpinner = (AppCompatSpinner) findViewCached(R.id.spClockHour);
            hourSpinner.setPrompt(stringArray[0]);
            hourName = stringArray[0];
        }
        // Selection is matched by text, so the array entries must match the spinner adapter's
        // items.
        selectSpinnerItem(spClockHour2, hourName);
        int animationType = ColorPreferences.animationType();
        String[] stringArray2 = getResources().getStringArray(R.array.animation_type);
        AppCompatSpinner spAnimation2 = (AppCompatSpinner) findViewCached(R.id.spAnimation);
        String animationName;
        if (animationType == 1) {
            AppCompatSpinner animationSpinner = (AppCompatSpinner) findViewCached(R.id.spAnimation);
            animationSpinner.setPrompt(stringArray2[1]);
            animationName = stringArray2[1];
        } else {
            AppCompatSpinner animationSpinner = (AppCompatSpinner) findViewCached(R.id.spAnimation);
            animationSpinner.setPrompt(stringArray2[0]);
            animationName = stringArray2[0];
        }
        selectSpinnerItem(spAnimation2, animationName);
        // 0 selects entry 0, 2 selects entry 2, and anything else, including 1, selects entry 1.
        int threeDEffectType = ColorPreferences.threeDEffectType();
        String[] stringArray3 = getResources().getStringArray(R.array.threeD_effect_type);
        AppCompatSpinner spThreedEffect2 = (AppCompatSpinner) findViewCached(R.id.spThreedEffect);
        String threeDEffectName;
        if (threeDEffectType == 0) {
            AppCompatSpinner threeDSpinner = (AppCompatSpinner) findViewCached(R.id.spThreedEffect);
            threeDSpinner.setPrompt(stringArray3[0]);
            threeDEffectName = stringArray3[0];
        } else if (threeDEffectType == 2) {
            AppCompatSpinner threeDSpinner = (AppCompatSpinner) findViewCached(R.id.spThreedEffect);
            threeDSpinner.setPrompt(stringArray3[2]);
            threeDEffectName = stringArray3[2];
        } else {
            AppCompatSpinner threeDSpinner = (AppCompatSpinner) findViewCached(R.id.spThreedEffect);
            threeDSpinner.setPrompt(stringArray3[1]);
            threeDEffectName = stringArray3[1];
        }
        selectSpinnerItem(spThreedEffect2, threeDEffectName);
        SwitchCompat swShowSecond = (SwitchCompat) findViewCached(R.id.swShowSecond);
        // The switches are set here, before setListeners attaches their listeners, so restoring
        // them writes nothing back.
        swShowSecond.setChecked(ColorPreferences.isShowSecond());
        SwitchCompat swForceLand = (SwitchCompat) findViewCached(R.id.swForceLand);
        swForceLand.setChecked(ColorPreferences.isForceLandscape());
        TextView tvFontDisplay = (TextView) findViewCached(R.id.tvFontDisplay);
        Resources resources = getResources();
        // fontIndex and soundIndex must be valid indexes into the ThemeAssets arrays, or these
        // lookups throw.
        tvFontDisplay.setTypeface(Typeface.createFromAsset(resources.getAssets(), ThemeAssets.fontFiles[ColorPreferences.fontIndex()]));
        TextView tvSound = (TextView) findViewCached(R.id.tvSound);
        tvSound.setText(getResources().getString(ThemeAssets.soundNameIds[ColorPreferences.soundIndex()].intValue()));
        // The countdown duration is stored in seconds and defaults to 1800.
        int seconds = getSharedPreferences("TrineaAndroidCommon", 0).getInt("sp_key_count_down_duration", 1800);
        TextView tvDuration = (TextView) findViewCached(R.id.tvDuration);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // Formatting a millisecond Date in UTC turns seconds into a clock-style duration with no
        // local offset: 1800 s becomes 1,800,000 ms and shows 00:30:00. HH wraps at 24 hours, so
        // 90000 s shows 01:00:00.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(new Date(((long) seconds) * 1000));
        tvDuration.setText(format);
        Toolbar toolbar = (Toolbar) findViewCached(R.id.tl_setting);
        // The toolbar becomes the action bar, so the home-as-up arrow enabled below appears and
        // its clicks reach onOptionsItemSelected.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeButtonEnabled(true);
        }
        TextView textView = (TextView) findViewCached(R.id.tv_version);
        Resources resources2 = getResources();
        // The version name is looked up once and cached
        String versionName = AdUtils.cachedVersionName;
        if (versionName == null) {
            try {
                String packageVersion = GlobalApp.getApp().getPackageManager()
                        .getPackageInfo(GlobalApp.getApp().getPackageName(), 0).versionName;
                AdUtils.cachedVersionName = packageVersion;
                // A null or empty version name is shown as an empty string, while the raw value
                // stays in the cache.
                if (packageVersion == null || packageVersion.length() <= 0) {
                    versionName = "";
                } else {
                    versionName = AdUtils.cachedVersionName;
                }
            } catch (Exception e) {
                versionName = AdUtils.cachedVersionName;
            }
        }
        textView.setText(resources2.getString(R.string.fql_ve_setting_version, versionName));
        // The privacy and user rows are hidden with visibility 8 (GONE); the null checks let
        // layouts without them work.
        View findViewById = findViewById(R.id.tv_privacy);
        if (findViewById != null) {
            findViewById.setVisibility(8);
        }
        View findViewById2 = findViewById(R.id.tv_user);
        if (findViewById2 != null) {
            findViewById2.setVisibility(8);
        }

        adjustLayoutWidth();
    }

    // Narrows the content on wide screens
    public final void adjustLayoutWidth() {
        // Screen width thresholds choose a share of the window width: over 1000 dp uses 50%, over
        // 800 dp uses 60%, over 600 dp uses 80%, and anything else uses the full width. For
        // example, a screen between the 800 dp and 1000 dp thresholds with an 1800 px window gets
        // 0.6 × 1800 = 1080 px.
        Number screenDimension;
        if (DeviceUtils.getScreenWidth(this) > AdUtils.dpToPx(1000.0F)) {
            screenDimension = AdUtils.getWindowWidth(this) * 0.5f;
        } else if (DeviceUtils.getScreenWidth(this) > AdUtils.dpToPx(800.0F)) {
            screenDimension = AdUtils.getWindowWidth(this) * 0.6f;
        } else if (DeviceUtils.getScreenWidth(this) > AdUtils.dpToPx(600.0F)) {
            screenDimension = AdUtils.getWindowWidth(this) * 0.8f;
        } else {
            screenDimension = AdUtils.getWindowWidth(this);
        }
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.fl_root);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // intValue truncates the float product toward zero before it becomes the root width.
        layoutParams.width = screenDimension.intValue();
        ((FrameLayout) findViewCached(R.id.fl_root)).requestLayout();
    }

    /**
     * The code passed to each ActionClickListener decides that row's action, and the two switch
     * listeners are shared static instances.
     */
    public void setListeners() {
        ((SwitchCompat) findViewCached(R.id.swShowSecond)).setOnCheckedChangeListener(SwitchChangeListener.showSecondListener);
        ((RelativeLayout) findViewCached(R.id.rlClockTextColorRely)).setOnClickListener(new ActionClickListener(8, this));
        ((RelativeLayout) findViewCached(R.id.rlClockBgRely)).setOnClickListener(new ActionClickListener(9, this));
        ((RelativeLayout) findViewCached(R.id.rlScreenColorRely)).setOnClickListener(new ActionClickListener(10, this));
        Spinner spClockHour = (AppCompatSpinner) findViewCached(R.id.spClockHour);
        spClockHour.setOnItemSelectedListener(new HourSpinnerListener());
        Spinner spAnimation = (AppCompatSpinner) findViewCached(R.id.spAnimation);
        spAnimation.setOnItemSelectedListener(new AnimationSpinnerListener());
        Spinner spThreedEffect = (AppCompatSpinner) findViewCached(R.id.spThreedEffect);
        spThreedEffect.setOnItemSelectedListener(new ThreeDSpinnerListener());
        ((TextView) findViewCached(R.id.tv_rate_us)).setOnClickListener(new ActionClickListener(11, this));
        ((LinearLayout) findViewCached(R.id.ll_better_sleep)).setOnClickListener(new ActionClickListener(12, this));
        ((SwitchCompat) findViewCached(R.id.swForceLand)).setOnCheckedChangeListener(SwitchChangeListener.forceLandListener);
        ((RelativeLayout) findViewCached(R.id.rlClockFont)).setOnClickListener(new ActionClickListener(0, this));
        ((RelativeLayout) findViewCached(R.id.rlClockSound)).setOnClickListener(new ActionClickListener(1, this));
        ((LinearLayout) findViewCached(R.id.btn_bg)).setOnClickListener(new ActionClickListener(2, this));
        ((LinearLayout) findViewCached(R.id.ll_remove_ad)).setOnClickListener(new ActionClickListener(3, this));
        ((RelativeLayout) findViewCached(R.id.rlScreensaver)).setOnClickListener(new ActionClickListener(4, this));
        ((RelativeLayout) findViewCached(R.id.rlTimerDuration)).setOnClickListener(new ActionClickListener(5, this));
        // The privacy and user rows get listeners even though initViews hid them; the null checks
        // cover layouts without them.
        View findViewById = findViewById(R.id.tv_privacy);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ActionClickListener(6, this));
        }
        View findViewById2 = findViewById(R.id.tv_user);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new ActionClickListener(7, this));
        }

    }

    @Override
    public void onScreenChanged() {
        // Recomputes the root width whenever the base class reports a screen change.
        adjustLayoutWidth();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_setting_new);
        setupKeepScreenOn();
        // initViews and setListeners look up views, so they follow setContentView. initViews goes
        // first, so stored state is restored before the listeners are attached.
        initViews();
        setListeners();
        // Records that the settings page has been shown at least once.
        PrefsUtil.putBoolean(this, "sp_has_show_setting_page", true);
        // Attaches this activity to the shared RewardManager, whose rewarded flag finish reads.
        RewardManager.instance.attach(this);
        ((MutableLiveData) viewModelLazy.getValue()).observe(this, new ProUnlockObserver(this));
        // Adds a lifecycle observer bound to the iv_icon_right view.
        getLifecycle().addObserver(new ArrowAnimtorHelper(this, findViewCached(R.id.iv_icon_right)));
    }

    @Override
    public void finish() {
        // The rewarded flag is read and cleared in one step, so a reward skips the block below
        // only for this exit.
        RewardManager rewardManager = RewardManager.instance;
        boolean rewarded = rewardManager.rewarded;
        rewardManager.rewarded = false;
        if (!rewarded) {
            RewardedAdHolder rewardedAdHolder = RewardedAdHolder.instance;
            long lastShown = getSharedPreferences("TrineaAndroidCommon", 0).getLong("sp_key_time_temp", -1L);
            // Show the ad at most once every 30 seconds, and only to users without the pro state
            if ((System.currentTimeMillis() - lastShown) / 30000.0F > 1) {
                Boolean isPro = BillingManager.Companion.getInstance(GlobalApp.Companion.getAppContext()).purchased.getValue();
                // A null purchase state counts as not purchased.
                if (isPro != null ? !isPro.booleanValue() : true) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The current time is saved with commit(), synchronously, before the stored
                    // holder object is used.
                    SharedPreferences.Editor editor = getSharedPreferences("TrineaAndroidCommon", 0).edit();
                    editor.putLong("sp_key_time_temp", currentTimeMillis);
                    editor.commit();
                    a.e.b.c.a.b0.a_2 rewardedAd = rewardedAdHolder.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.d(this);
                    }
                }
            }
        }
        // super.finish() runs on every path.
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this fixed id finishes the screen, and every item still goes to the
        // superclass handler.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Opens the color picker seeded with the current bean and gives ColorSelectListener the
     * dialog, the activity, the preview view and the preference key. Touching outside the dialog
     * cancels it.
     */
    public static final void showColorPicker(SettingActivity activity, String title, MultiColorBean bean, ImageFilterView preview, String prefKey) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, title, bean);
        colorPickerDialog.host = new ColorSelectListener(colorPickerDialog, activity, preview, prefKey);
        colorPickerDialog.setCanceledOnTouchOutside(true);
        colorPickerDialog.show();
    }

    /**
     * Results are cached per id. A null from findViewById is stored too, but because get then
     * returns null, the lookup repeats on the next call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

}
