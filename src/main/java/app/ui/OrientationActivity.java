package app.ui;

import a.f.a.e_2;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.lifecycle.LiveData;

import app.AdUtils;
import app.util.DeviceUtils;

import f.b.c.j;

import i.b;
import i.h.b.d;

/**
 * Records orientation and dp screen size in an OrientationViewModel, and runs onScreenChanged
 * after the next layout pass when a configuration change alters any of them.
 */
@SuppressLint("Registered")
public class OrientationActivity extends j {
    /**
     * Every caller of getViewModel() null-checks the result before using it.
     */
    public final b viewModel = AdUtils.lazy(new ViewModelLoader());
    public boolean isTablet;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        d.d(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        DeviceUtils.prepareActivity(this);
        Integer num = null;

        int newOrientation = newConfig.orientation;
        OrientationViewModel viewModel = getViewModel();

        Integer num2 = null;
        if (viewModel != null) {
            LiveData<Integer> liveData = viewModel.orientation;
            if (liveData != null) {
                num2 = liveData.d();
            }
        }
        // A missing view model or a missing stored value counts as a change.
        boolean orientationChanged = num2 == null || newOrientation != num2.intValue();

        int newWidth = newConfig.screenWidthDp;
        OrientationViewModel viewModel2 = getViewModel();

        Integer num3 = null;
        if (viewModel2 != null) {
            LiveData<Integer> liveData2 = viewModel2.screenWidth;
            if (liveData2 != null) {
                num3 = liveData2.d();
            }
        }

        boolean screenSizeChanged = (num3 == null || newWidth != num3.intValue());
        // Height is compared only when the width matched. A difference in either one marks the
        // screen size as changed.
        if (!screenSizeChanged) {
            int newHeight = newConfig.screenHeightDp;
            OrientationViewModel viewModel3 = getViewModel();

            if (viewModel3 != null) {
                LiveData<Integer> liveData3 = viewModel3.screenHeight;
                if (liveData3 != null) {
                    num = liveData3.d();
                }
            }
            screenSizeChanged = (num == null || newHeight != num.intValue());
        }

        if (this.isTablet != DeviceUtils.isTablet(this)) {
        }

        // This is refreshed on every configuration change, even when nothing else differs.
        this.isTablet = DeviceUtils.isTablet(this);

        if (orientationChanged || screenSizeChanged) {
            Window window = getWindow();
            d.c(window, "window");
            View rootView = window.getDecorView();
            d.c(rootView, "window.decorView");
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();


            // The work waits for the next global layout, so it runs after views are laid out for
            // the new configuration.
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(newConfig));
        }

    }

    public void onScreenChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.prepareActivity(this);

        // Seeds the stored values from the current configuration. Otherwise the first
        // onConfigurationChanged would compare against null and always report a change.
        OrientationViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.updateOrientation(getResources().getConfiguration().orientation);
        }

        OrientationViewModel viewModel2 = getViewModel();
        if (viewModel2 != null) {
            Resources resources = getResources();
            d.c(resources, "resources");
            viewModel2.updateScreenHeight(resources.getConfiguration().screenHeightDp);
        }

        OrientationViewModel viewModel3 = getViewModel();
        if (viewModel3 != null) {
            Resources resources = getResources();
            d.c(resources, "resources");
            viewModel3.updateScreenWidth(resources.getConfiguration().screenWidthDp);
        }

        this.isTablet = DeviceUtils.isTablet(this);
    }

    public final OrientationViewModel getViewModel() {
        return (OrientationViewModel) this.viewModel.getValue();
    }

    private final class ViewModelLoader extends i.h.b.e_2 implements i.h.a.a_2 {

        ViewModelLoader() {
            super(0);
        }

        @Override
        public Object a() {
            return (OrientationViewModel) AdUtils.createViewModel(OrientationActivity.this, OrientationViewModel.class);
        }
    }

    /**
     * A one-shot listener: it removes itself on its first layout callback.
     */
    private final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final Configuration newConfig;

        GlobalLayoutListener(Configuration newConfig) {
            this.newConfig = newConfig;
        }

        @Override
        public void onGlobalLayout() {
            Window window = getWindow();
            d.c(window, "window");
            View rootView = window.getDecorView();
            d.c(rootView, "window.decorView");

            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(this);

            // This runs before the view model is updated, so onScreenChanged still sees the
            // previous stored values.
            OrientationActivity.this.onScreenChanged();

            OrientationViewModel viewModel2 = getViewModel();
            if (viewModel2 != null) {
                boolean orientationChanged = viewModel2.updateOrientation(newConfig.orientation);
                boolean widthChanged = viewModel2.updateScreenWidth(newConfig.screenWidthDp);
                boolean heightChanged = viewModel2.updateScreenHeight(newConfig.screenHeightDp);
                // configuration is set only when at least one of the three values differs from
                // what was stored.
                if (orientationChanged || widthChanged || heightChanged) {
                    viewModel2.configuration.i(newConfig);
                }
            }

        }
    }

    public void setupKeepScreenOn() {
        e_2 bar = e_2.l(this);
        bar.v.q = 3;
        // q was set to 3 just above, so p becomes true whenever this check passes.
        if (a.e.b.d.a_2.q()) {
            a.f.a.b params = bar.v;
            int barHide = params.q;
            params.p = barHide == 2 || barHide == 3;
        }
        bar.e();
        // keep the screen on
        getWindow().addFlags(128);
    }
}
