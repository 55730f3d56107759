/*
 * Hosts the flip clock screen. On the first creation in the process, once the settings page has
 * been shown and no purchase is recorded, it shows a loading overlay while waiting up to five
 * seconds for a cold-open interstitial. It then applies the theme sound, wires the control-bar
 * click handlers, shows a first-run hint animation when needed and installs the clock fragment.
 * The CounterViewModel counter drives page switches through PageChangeObserver. onResume resets
 * the picture-in-picture state set by MainClickHandler, requests a rewarded ad when no purchase is
 * recorded and removes the hint animation once settings has been seen.
 */
package com.calmetor.awesome_clock_ace;

import app.AdUtils;
import app.clock.core.MainHandler;
import app.clock.core.PageChangeObserver;
import app.ads.InterstitialHolder;
import app.ads.InterstitialLoader;
import app.ads.RewardManager;
import app.ads.RewardedAdHolder;
import app.ads.RewardedAdLoader;
import app.ui.OrientationActivity;
import app.state.CounterViewModel;
import app.theme.ThemeAssets;
import app.clock.ui.flip.FlipClockFragment;
import clock.app.core.billing.BillingManager;
import app.clock.core.util.ClockConfig;
import app.base.core.util.ColorPreferences;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.Lifecycle;

import com.calmetor.awesome_clock_ace.utils.HandAnimateHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MainActivity extends OrientationActivity {
    public static final int defaultIndex;
    public HandAnimateHelper animHelper;
    /**
     * Time in milliseconds of the last single tap on the motion layout; MainClickHandler compares
     * a new tap against it to detect a double tap.
     */
    public long lastClickTime;
    /**
     * Set by MainClickHandler on entering picture-in-picture; onResume clears it together with
     * ClockConfig.inPip.
     */
    public boolean pendingPipReturn;
    /**
     * Maps view ids to views for findCachedViewById; created on its first call.
     */
    public HashMap viewCache;
    /**
     * These lazies only hold providers, and each findViewById runs on the first getValue. They
     * must therefore not be read before setContentView in onCreate.
     */
    public final Lazy loadingView;
    public final Lazy motionLayout;
    public final Lazy adLayout;
    /**
     * Main-looper handler that MainClickHandler posts message 70 to, after a delay, when it shows
     * the button bar.
     */
    public final Lazy handler;
    /**
     * Subscription to the cold-open ad wait; it stays null when that path is skipped, and
     * onDestroy disposes it if set.
     */
    public Disposable coldOpenAdWait;

    static {
        defaultIndex = 0;
    }

    /**
     * Does nothing when no view model is returned. A null current value counts as different, so
     * the first write of page 0 still notifies observers, while repeated taps on the same page do
     * not.
     */
    public static final void setCurrentPage(MainActivity activity, int page) {
        Objects.requireNonNull(activity);
        CounterViewModel viewModel = AdUtils.getViewModel(activity, CounterViewModel.class);
        if (viewModel != null) {
            Integer current = viewModel.counter.getValue();
            if (current == null || current.intValue() != page) {
                viewModel.counter.setValue(page);
            }
        }
    }

    /**
     * Read from the private "TrineaAndroidCommon" preferences; it defaults to false, so a fresh
     * install counts as not having seen the settings page.
     */
    public final boolean hasShownSettingPage() {
        return getSharedPreferences("TrineaAndroidCommon", 0).getBoolean("sp_has_show_setting_page", false);
    }

    /**
     * The stored sound index indexes soundResIds directly, so an index outside the array's bounds
     * throws ArrayIndexOutOfBoundsException.
     */
    public void applyClockTheme() {
        ColorPreferences prefs = ColorPreferences.INSTANCE;
        int soundIndex = ColorPreferences.soundIndex();
        ThemeAssets themeAssets = ThemeAssets.instance;
        int soundResId = ThemeAssets.soundResIds[soundIndex];
        ClockConfig.Companion.getInstance(this).soundResId = soundResId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(null);
        setContentView(com.flip.clock.fliqlo.R.layout.activity_main);
        // The counter is incremented before the check, so createCount <= 1 holds only for the
        // first MainActivity created in the process. Later recreations, such as after rotation,
        // skip the cold-open ad.
        GlobalApp.Companion.getInstance().createCount++;
        View view;
        if (hasShownSettingPage() && GlobalApp.Companion.getInstance().createCount <= 1) {
            Boolean purchased = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
            // A null purchase value, meaning billing state is not yet known, is treated as not
            // purchased.
            if (purchased != null ? !purchased.booleanValue() : true) {
                View loadingView = getLoadingView();
                Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                // The overlay stays visible until one of the two subscribers below hides it.
                loadingView.setVisibility(0);
                InterstitialHolder instance = InterstitialHolder.instance;
                Objects.requireNonNull(instance);
                InterstitialLoader loader = new InterstitialLoader<>(instance);
                Observable<Boolean> source = Observable.create(loader);
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.computation();
                Objects.requireNonNull(unit, "timeUnit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Wait at most 5 seconds for the cold-open ad, then continue on the main thread
                Observable<Boolean> observable = source.timeout(5L, unit, scheduler).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(observable, "Observable.create<Boolea\u2026dSchedulers.mainThread())");
                // Both callbacks run on the main thread because of observeOn, so touching views
                // here is allowed.
                coldOpenAdWait = observable.subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Boolean result = (Boolean) o;
                        MainActivity activity = MainActivity.this;
                        View view = activity.getLoadingView();
                        Intrinsics.checkNotNullExpressionValue(view, "loadingView");
                        view.setVisibility(8);
                        InterstitialHolder instance = InterstitialHolder.instance;
                        MainActivity activity1 = MainActivity.this;
                        Objects.requireNonNull(instance);
                        Intrinsics.checkNotNullParameter(activity1, "activity");
                        BillingManager.Companion billing = BillingManager.Companion;
                        Boolean purchased = billing.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
                        // Purchase state is read again at emission time, since it may have changed
                        // during the wait, and billing must also report ready.
                        if ((purchased != null ? !purchased.booleanValue() : true) && billing.getInstance(GlobalApp.Companion.getInstance()).ready) {
                            a.e.b.c.a.v.a_2 ad = instance.interstitialAd;
                            // If no interstitial is held, nothing is shown and no timestamp is
                            // recorded.
                            if (ad != null) {
                                ad.c(activity1);
                                long time = new Date().getTime();
                                SharedPreferences.Editor editor = activity1.getSharedPreferences("TrineaAndroidCommon", 0)
                                        .edit();
                                // The show time is kept both in preferences, which persist across
                                // launches, and in GlobalApp.lastColdOpenAdTime for the running
                                // process; commit writes synchronously.
                                editor.putLong("sp_key_has_shown_cold_open_ad", time);
                                editor.commit();
                                GlobalApp.Companion.getInstance().lastColdOpenAdTime = new Date().getTime();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The error path, including the TimeoutException raised after five
                        // seconds, only hides the overlay and shows no ad.
                        Throwable error = (Throwable) o;
                        MainActivity activity = MainActivity.this;
                        View view = activity.getLoadingView();
                        Intrinsics.checkNotNullExpressionValue(view, "loadingView");
                        view.setVisibility(8);
                    }
                });
            } else {
                view = getLoadingView();
                Intrinsics.checkNotNullExpressionValue(view, "loadingView");
                view.setVisibility(8);
            }
        } else {
            view = getLoadingView();
            Intrinsics.checkNotNullExpressionValue(view, "loadingView");
            view.setVisibility(8);
        }
        // These run whether or not the ad wait is still pending, so the clock is set up behind the
        // overlay.
        setupKeepScreenOn();
        applyClockTheme();
        setupClickListeners();
        // First run: shows the cover and the arrow hint. The helper is registered as a lifecycle
        // observer, and onResume removes it once settings has been seen.
        if (!hasShownSettingPage()) {
            View arrowView = findViewById(com.flip.clock.fliqlo.R.id.iv_anim_arrow);
            Intrinsics.checkNotNullExpressionValue(arrowView, "findViewById(id.iv_anim_arrow)");
            View coverView = findViewById(com.flip.clock.fliqlo.R.id.cover);
            Intrinsics.checkNotNullExpressionValue(coverView, "findViewById(id.cover)");
            coverView.setVisibility(0);
            HandAnimateHelper helper = new HandAnimateHelper(arrowView, null);
            animHelper = helper;
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNull(helper);
            lifecycle.addObserver(helper);
        }
        // replace rather than add, so the container holds a single clock fragment.
        getSupportFragmentManager().beginTransaction().replace(com.flip.clock.fliqlo.R.id.fl_root, new FlipClockFragment()).commit();
        CounterViewModel viewModel = AdUtils.getViewModel(this, CounterViewModel.class);
        if (viewModel != null) {
            // The observer is bound to this activity's lifecycle, so page changes are delivered
            // only while it is active.
            viewModel.counter.observe(this, new PageChangeObserver(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean pending = this.pendingPipReturn;
        boolean fallback = false;
        // Coming back from picture-in-picture resets both flags so the clock lays out normally
        // again.
        if (pending) {
            this.pendingPipReturn = false;
            ClockConfig.Companion.getInstance(this).inPip = false;
        }
        RewardedAdHolder instance = RewardedAdHolder.instance;
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(this, "context");
        Boolean purchased = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
        // Because fallback is false, a null purchase value yields true, so an unknown billing
        // state also requests a rewarded ad.
        if (purchased != null ? !purchased.booleanValue() : !fallback) {
            a.e.b.c.a.f_2.a_2 builder = new a.e.b.c.a.f_2.a_2();
            a.e.b.c.a.f_2 request = new a.e.b.c.a.f_2(builder);
            Intrinsics.checkNotNullExpressionValue(request, "AdRequest.Builder().build()");
            // The load result goes to a RewardedAdLoader built around the shared holder.
            a.e.b.c.a.b0.a_2.a(this, "ca-app-pub-0000000000000000/0000000000", request, new RewardedAdLoader(instance));
            RewardManager.instance.attach(this);
        }
        // animHelper is never reset to null, so this teardown repeats on later resumes. Hiding
        // views is idempotent, and removing an observer that is not registered has no effect.
        if (animHelper != null && hasShownSettingPage()) {
            View arrowView = findViewById(com.flip.clock.fliqlo.R.id.iv_anim_arrow);
            Intrinsics.checkNotNullExpressionValue(arrowView, "findViewById(id.iv_anim_arrow)");
            View coverView = findViewById(com.flip.clock.fliqlo.R.id.cover);
            Intrinsics.checkNotNullExpressionValue(coverView, "findViewById(id.cover)");
            arrowView.setVisibility(8);
            coverView.setVisibility(8);
            HandAnimateHelper helper = animHelper;
            if (helper != null) {
                ObjectAnimator animator = helper.animator;
                if (animator != null) {
                    // The animation is cancelled before its listeners are removed, so the cancel
                    // does not leave listeners that could restart or update the hidden arrow.
                    animator.cancel();
                    helper.animator.removeAllUpdateListeners();
                    helper.animator.removeAllListeners();
                }
            }
            Lifecycle lifecycle = getLifecycle();
            HandAnimateHelper lastHelper = animHelper;
            Intrinsics.checkNotNull(lastHelper);
            lifecycle.removeObserver(lastHelper);
        }
    }

    public MainActivity() {
        final class LoadingViewProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return MainActivity.this.findViewById(com.flip.clock.fliqlo.R.id.fl_loading);
            }

            public LoadingViewProvider() {
                super(0);
            }
        }
        this.loadingView = AdUtils.lazy(new LoadingViewProvider());
        final class MotionLayoutProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The cast is needed because the lazy stores a plain Object.
                return (MotionLayout) MainActivity.this.findViewById(com.flip.clock.fliqlo.R.id.motion_main);
            }

            public MotionLayoutProvider() {
                super(0);
            }
        }
        this.motionLayout = AdUtils.lazy(new MotionLayoutProvider());
        final class AdLayoutProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (FrameLayout) MainActivity.this.findViewById(com.flip.clock.fliqlo.R.id.fl_ad);
            }

            public AdLayoutProvider() {
                super(0);
            }
        }
        this.adLayout = AdUtils.lazy(new AdLayoutProvider());
        final class HandlerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new MainHandler(MainActivity.this, Looper.getMainLooper());
            }

            public HandlerProvider() {
                super(0);
            }
        }
        this.handler = AdUtils.lazy(new HandlerProvider());
    }

    public final View getLoadingView() {
        return (View) this.loadingView.getValue();
    }

    public final MotionLayout getMotionLayout() {
        return (MotionLayout) this.motionLayout.getValue();
    }

    /**
     * The action codes 0 to 4 select the branch in MainClickHandler.onClick.
     */
    public void setupClickListeners() {
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivSetting)).setOnClickListener(new MainClickHandler(0, this));
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivPip)).setOnClickListener(new MainClickHandler(1, this));
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivCountDown)).setOnClickListener(new MainClickHandler(2, this));
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivClock)).setOnClickListener(new MainClickHandler(3, this));
        // The whole motion layout takes taps as action 4, which toggles the button bar or, on a
        // double tap, opens settings.
        getMotionLayout().setOnClickListener(new MainClickHandler(4, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the timeout and the pending callbacks, so they cannot touch the views of
        // a destroyed activity.
        if (coldOpenAdWait != null) {
            coldOpenAdWait.dispose();
        }
    }

    /**
     * Lookups hit the map after the first call for an id; for example, ivSetting is searched once
     * and then reused. A null result is stored but reads back as a miss, so a missing view is
     * searched again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
