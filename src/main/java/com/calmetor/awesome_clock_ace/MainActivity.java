package com.calmetor.awesome_clock_ace;

import app.clock.core.AdUtils;
import app.clock.core.MainHandler;
import app.clock.core.PageChangeObserver;
import app.ads.InterstitialHolder;
import app.ads.InterstitialLoader;
import app.ads.RewardedAdHolder;
import app.ads.RewardedAdLoader;
import app.ui.OrientationActivity;
import app.state.CounterViewModel;
import app.theme.ThemeAssets;
import app.clock.ui.flip.FlipClockFragment;
import app.clock.core.util.BillingManager;
import app.clock.core.util.ClockConfig;
import app.clock.core.util.ColorPreferences;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.calmetor.awesome_clock_ace.utils.HandAnimateHelper;

import f.n.b.c0;
import f.q.l;

import g.a.g_2;
import g.a.l.e.a.f_2;

import i.h.b.d;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Main screen that hosts the flip clock. On the first create of the process, if the settings page
 * has been seen and no purchase is recorded, a loading cover stays up while the cold-open
 * interstitial loads.
 */
public final class MainActivity extends OrientationActivity {
    public static final int defaultIndex;
    public HandAnimateHelper animHelper;
    public long lastClickTime;
    public boolean pendingPipReturn;
    public HashMap viewCache;
    public final i.b loadingView;
    public final i.b motionLayout;
    public final i.b adLayout;
    public final i.b handler;

    static {
        defaultIndex = 0;
    }

    /**
     * Writes only when the counter is unset or holds a different page, so a tap on the page
     * already shown leaves the counter untouched.
     */
    public static final void setCurrentPage(MainActivity activity, int page) {
        Objects.requireNonNull(activity);
        CounterViewModel viewModel = AdUtils.getViewModel(activity, CounterViewModel.class);
        if (viewModel != null) {
            Integer current = viewModel.counter.d();
            if (current == null || current.intValue() != page) {
                viewModel.counter.i(page);
            }
        }
    }

    /**
     * Returns false until the key has been written to this preferences file.
     */
    public final boolean hasShownSettingPage() {
        return getSharedPreferences("TrineaAndroidCommon", 0).getBoolean("sp_has_show_setting_page", false);
    }

    /**
     * colorIndex indexes soundResIds directly, so an index outside the array's bounds throws
     * ArrayIndexOutOfBoundsException.
     */
    public void applyClockTheme() {
        ColorPreferences prefs = ColorPreferences.INSTANCE;
        int colorIndex = ColorPreferences.getColorIndex();
        ThemeAssets themeAssets = ThemeAssets.instance;
        int soundResId = ThemeAssets.soundResIds[colorIndex];
        ClockConfig.Companion.getInstance(this).soundResId = soundResId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Passing null drops any saved state, so no restored fragment exists alongside the one
        // added below.
        super.onCreate(null);
        setContentView(com.flip.clock.fliqlo.R.layout.activity_main);
        // Incremented before the check below, so any later create in the same process sees a count
        // above 1 and skips the cold-open ad.
        GlobalApp.Companion.getInstance().createCount++;
        View view;
        if (hasShownSettingPage() && GlobalApp.Companion.getInstance().createCount <= 1) {
            Boolean purchased = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance()).purchased.d();
            // A null purchase state, meaning billing has not reported yet, counts as not
            // purchased.
            if (purchased != null ? !purchased.booleanValue() : true) {
                View loadingView = getLoadingView();
                d.c(loadingView, "loadingView");
                loadingView.setVisibility(0);
                InterstitialHolder companion = InterstitialHolder.Companion;
                InterstitialHolder instance = InterstitialHolder.instance;
                Objects.requireNonNull(instance);
                InterstitialLoader loader = new InterstitialLoader<>(instance);
                g.a.l.e.a.b source = new g.a.l.e.a.b<>(loader);
                TimeUnit unit = TimeUnit.SECONDS;
                g_2 scheduler = g.a.n.a_2.a_5;
                Objects.requireNonNull(unit, "timeUnit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Wait at most 5 seconds for the cold-open ad, then continue on the main thread
                g.a.b observable = new f_2<>(source, 5L, unit, scheduler, null).d(g.a.h.a.a_2.a());
                d.c(observable, "Observable.create<Boolea\u2026dSchedulers.mainThread())");
                // The success path hides the cover and shows the ad only if the purchase and
                // readiness checks still pass.
                observable.e(new g.a.k.c() {
                    @Override
                    public void a(Object o) {
                        Boolean result = (Boolean) o;
                        MainActivity activity = MainActivity.this;
                        int index = MainActivity.defaultIndex;
                        View view = activity.getLoadingView();
                        d.c(view, "loadingView");
                        view.setVisibility(8);
                        InterstitialHolder companion = InterstitialHolder.Companion;
                        InterstitialHolder instance = InterstitialHolder.instance;
                        MainActivity activity1 = MainActivity.this;
                        Objects.requireNonNull(instance);
                        d.d(activity1, "activity");
                        BillingManager.Companion billing = BillingManager.Companion;
                        Boolean purchased = billing.getInstance(GlobalApp.Companion.getInstance()).purchased.d();
                        // Purchase state is read again because it can change during the wait of up
                        // to 5 s.
                        if ((purchased != null ? !purchased.booleanValue() : true) && billing.getInstance(GlobalApp.Companion.getInstance()).ready) {
                            a.e.b.c.a.v.a_2 ad = instance.interstitialAd;
                            if (ad != null) {
                                ad.c(activity1);
                            }
                            long time = new Date().getTime();
                            SharedPreferences.Editor editor = activity1.getSharedPreferences("TrineaAndroidCommon", 0)
                                    .edit();
                            editor.putLong("sp_key_has_shown_cold_open_ad", time);
                            // commit() writes synchronously, so the show time is stored before the
                            // callback returns.
                            editor.commit();
                            GlobalApp.Companion.getInstance().lastColdOpenAdTime = new Date().getTime();
                        }
                    }
                }, new g.a.k.c() {
                    // A timeout or load error only removes the cover; the clock is used without an
                    // ad.
                    @Override
                    public void a(Object o) {
                        Throwable error = (Throwable) o;
                        MainActivity activity = MainActivity.this;
                        int index = MainActivity.defaultIndex;
                        View view = activity.getLoadingView();
                        d.c(view, "loadingView");
                        view.setVisibility(8);
                    }
                });
            } else {
                view = getLoadingView();
                d.c(view, "loadingView");
                view.setVisibility(8);
            }
        } else {
            view = getLoadingView();
            d.c(view, "loadingView");
            view.setVisibility(8);
        }
        setupKeepScreenOn();
        applyClockTheme();
        setupClickListeners();
        // Before the settings page has been seen, the cover and arrow hint are shown. The helper
        // is registered as a lifecycle observer and is removed again in onResume.
        if (!hasShownSettingPage()) {
            View arrowView = findViewById(com.flip.clock.fliqlo.R.id.iv_anim_arrow);
            d.c(arrowView, "findViewById(id.iv_anim_arrow)");
            View coverView = findViewById(com.flip.clock.fliqlo.R.id.cover);
            d.c(coverView, "findViewById(id.cover)");
            coverView.setVisibility(0);
            HandAnimateHelper helper = new HandAnimateHelper(arrowView, null);
            animHelper = helper;
            l lifecycle = this.m;
            d.b(helper);
            lifecycle.a(helper);
        }
        c0 fragmentManager = n();
        f.n.b.a_2 transaction = new f.n.b.a_2(fragmentManager);
        // Added on every create; the null passed to super.onCreate keeps the manager from
        // restoring a second copy.
        transaction.f(com.flip.clock.fliqlo.R.id.fl_root, new FlipClockFragment(), null, 2);
        transaction.d();
        CounterViewModel viewModel = AdUtils.getViewModel(this, CounterViewModel.class);
        if (viewModel != null) {
            // The observer is bound to this activity's lifecycle, so it stops with the activity.
            viewModel.counter.e(this, new PageChangeObserver(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean pending = this.pendingPipReturn;
        boolean fallback = false;
        // Set when picture-in-picture is entered; the next resume clears the inPip flag.
        if (pending) {
            this.pendingPipReturn = false;
            ClockConfig.Companion.getInstance(this).inPip = false;
        }
        RewardedAdHolder companion = RewardedAdHolder.Companion;
        RewardedAdHolder instance = RewardedAdHolder.instance;
        Objects.requireNonNull(instance);
        d.d(this, "context");
        Boolean purchased = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance()).purchased.d();
        // fallback is always false, so a null purchase state also loads a rewarded ad. A load
        // starts on every resume while not purchased.
        if (purchased != null ? !purchased.booleanValue() : !fallback) {
            a.e.b.c.a.f_2.a_2 builder = new a.e.b.c.a.f_2.a_2();
            a.e.b.c.a.f_2 request = new a.e.b.c.a.f_2(builder);
            d.c(request, "AdRequest.Builder().build()");
            a.e.b.c.a.b0.a_2.a(this, "ca-app-pub-0000000000000000/0000000000", request, new RewardedAdLoader(instance));
        }
        // Once settings have been seen, the hint is hidden, and its animator is cancelled with its
        // listeners detached before the observer is removed. animHelper is not cleared, so this
        // block runs again on later resumes.
        if (animHelper != null && hasShownSettingPage()) {
            View arrowView = findViewById(com.flip.clock.fliqlo.R.id.iv_anim_arrow);
            d.c(arrowView, "findViewById(id.iv_anim_arrow)");
            View coverView = findViewById(com.flip.clock.fliqlo.R.id.cover);
            d.c(coverView, "findViewById(id.cover)");
            arrowView.setVisibility(8);
            coverView.setVisibility(8);
            HandAnimateHelper helper = animHelper;
            if (helper != null) {
                ObjectAnimator animator = helper.animator;
                if (animator != null) {
                    animator.cancel();
                    helper.animator.removeAllUpdateListeners();
                    helper.animator.removeAllListeners();
                }
            }
            l lifecycle = this.m;
            HandAnimateHelper lastHelper = animHelper;
            d.b(lastHelper);
            lifecycle.c("removeObserver");
            lifecycle.a_5.j(lastHelper);
        }
    }

    /**
     * Views are looked up lazily, on first getValue(), because findViewById only finds them after
     * setContentView in onCreate.
     */
    public MainActivity() {
        final class LoadingViewProvider extends i.h.b.e_2 implements i.h.a.a_2 {
            @Override
            public Object a() {
                return MainActivity.this.findViewById(com.flip.clock.fliqlo.R.id.fl_loading);
            }

            public LoadingViewProvider() {
                super(0);
            }
        }
        this.loadingView = AdUtils.lazy(new LoadingViewProvider());
        final class MotionLayoutProvider extends i.h.b.e_2 implements i.h.a.a_2 {
            @Override
            public Object a() {
                return (MotionLayout) MainActivity.this.findViewById(com.flip.clock.fliqlo.R.id.motion_main);
            }

            public MotionLayoutProvider() {
                super(0);
            }
        }
        this.motionLayout = AdUtils.lazy(new MotionLayoutProvider());
        final class AdLayoutProvider extends i.h.b.e_2 implements i.h.a.a_2 {
            @Override
            public Object a() {
                return (FrameLayout) MainActivity.this.findViewById(com.flip.clock.fliqlo.R.id.fl_ad);
            }

            public AdLayoutProvider() {
                super(0);
            }
        }
        this.adLayout = AdUtils.lazy(new AdLayoutProvider());
        final class HandlerProvider extends i.h.b.e_2 implements i.h.a.a_2 {
            @Override
            public Object a() {
                return new MainHandler(this, Looper.getMainLooper());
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
     * The action codes 0 to 4 select the branch in MainActivity$ClickHandler.onClick.
     */
    public void setupClickListeners() {
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivSetting)).setOnClickListener(new MainActivity$ClickHandler(0, this));
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivPip)).setOnClickListener(new MainActivity$ClickHandler(1, this));
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivCountDown)).setOnClickListener(new MainActivity$ClickHandler(2, this));
        ((AppCompatImageView) findCachedViewById(com.flip.clock.fliqlo.R.id.ivClock)).setOnClickListener(new MainActivity$ClickHandler(3, this));
        getMotionLayout().setOnClickListener(new MainActivity$ClickHandler(4, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null lookup result is stored, but get() returning null counts as a miss, so a missing view
     * is looked up again on each call.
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
