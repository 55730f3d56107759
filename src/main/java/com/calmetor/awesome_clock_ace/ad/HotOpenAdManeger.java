package com.calmetor.awesome_clock_ace.ad;

import app.ads.AppOpenAdCallback;
import clock.app.core.billing.BillingManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import a.e.b.c.a.m;

/**
 * Holds one app-open ad and shows it when the app comes back to the foreground, to users without
 * pro and never over an ad already showing. Foreground is counted from the started activities.
 */
public final class HotOpenAdManeger implements Application.ActivityLifecycleCallbacks {

    public final Application app;
    public a.e.b.c.a.v.a_2 appOpenAd;
    public boolean isShowingAd;

    private int startedCount;
    private boolean wentToBackground;

    public HotOpenAdManeger(Application application) {
        this.app = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        a.e.b.c.a.f_2 request = new a.e.b.c.a.f_2(new a.e.b.c.a.f_2.a_2());
        a.e.b.c.a.v.a_2.a(app, "YOUR_APP_OPEN_AD_UNIT_ID", request, 1, new a.e.b.c.a.v.a_2.a_3() {
            @Override
            public void b(Object o) {
                HotOpenAdManeger.this.appOpenAd = (a.e.b.c.a.v.a_2) o;
            }

            @Override
            public void a(m loadAdError) {
                HotOpenAdManeger.this.appOpenAd = null;
            }
        });
    }

    private void showAdIfAvailable(Activity activity) {
        Boolean purchased = BillingManager.Companion.getInstance(app).purchased.getValue();
        // A null purchase state counts as not purchased, as everywhere else in the app.
        if ((purchased != null && purchased.booleanValue()) || isShowingAd) {
            return;
        }
        a.e.b.c.a.v.a_2 ad = this.appOpenAd;
        if (ad == null) {
            loadAd();
            return;
        }
        ad.b(new AppOpenAdCallback(this));
        ad.c(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && wentToBackground) {
            wentToBackground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // A restart for a configuration change is no trip to the background.
        if (startedCount == 0 && !activity.isChangingConfigurations()) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
