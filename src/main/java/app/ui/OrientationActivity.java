/*
 * Activity that keeps the screen's orientation and its width and height in dp in an
 * OrientationViewModel, and signals when they change. onCreate seeds the three values from the
 * current configuration; onConfigurationChanged compares a new configuration against them and, if
 * any differs, waits for the next layout pass. Then it calls the empty onScreenChanged hook and
 * only after that writes the new values, publishing the whole Configuration when at least one of
 * them changed. It also caches whether DeviceUtils reports a tablet, and offers a helper that
 * hides the system bars and keeps the screen on.
 */
package app.ui;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import app.AdUtils;
import app.util.DeviceUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("Registered")
public class OrientationActivity extends AppCompatActivity {
    /**
     * ViewModelLoader supplies the value; getViewModel casts whatever it returns.
     */
    public final Lazy viewModel = AdUtils.lazy(new ViewModelLoader());
    /**
     * Cached DeviceUtils.isTablet result, set in onCreate and refreshed on every configuration
     * change.
     */
    public boolean isTablet;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        DeviceUtils.prepareActivity(this);
        // Stored height, read only when the widths match; it stays null if the view model or its
        // value is missing, and a null counts as a change.
        Integer num = null;

        int newOrientation = newConfig.orientation;
        OrientationViewModel viewModel = getViewModel();

        Integer num2 = null;
        if (viewModel != null) {
            LiveData<Integer> liveData = viewModel.orientation;
            if (liveData != null) {
                num2 = liveData.getValue();
            }
        }
        // A missing view model or unset orientation counts as changed; for example stored 1
        // (portrait) against a new value of 2 (landscape) gives true.
        boolean orientationChanged = num2 == null || newOrientation != num2.intValue();

        int newWidth = newConfig.screenWidthDp;
        OrientationViewModel viewModel2 = getViewModel();

        Integer num3 = null;
        if (viewModel2 != null) {
            LiveData<Integer> liveData2 = viewModel2.screenWidth;
            if (liveData2 != null) {
                num3 = liveData2.getValue();
            }
        }

        boolean screenSizeChanged = (num3 == null || newWidth != num3.intValue());
        // Height is compared only when the width matched, because one differing dimension already
        // means the size changed.
        if (!screenSizeChanged) {
            int newHeight = newConfig.screenHeightDp;
            OrientationViewModel viewModel3 = getViewModel();

            if (viewModel3 != null) {
                LiveData<Integer> liveData3 = viewModel3.screenHeight;
                if (liveData3 != null) {
                    num = liveData3.getValue();
                }
            }
            screenSizeChanged = (num == null || newHeight != num.intValue());
        }

        if (this.isTablet != DeviceUtils.isTablet(this)) {
        }

        this.isTablet = DeviceUtils.isTablet(this);

        // Nothing is stored here, so the view model keeps the old values until the listener runs
        // after the next layout pass for the new configuration.
        if (orientationChanged || screenSizeChanged) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View rootView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(rootView, "window.decorView");
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();


            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(newConfig));
        }

    }

    /**
     * Empty hook called from the layout listener before the view model is updated, so an override
     * that reads the view model still sees the previous orientation and size.
     */
    public void onScreenChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.prepareActivity(this);

        // Seeding all three values gives the first configuration change something to compare
        // against; configuration itself stays unset until a real change.
        OrientationViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.updateOrientation(getResources().getConfiguration().orientation);
        }

        OrientationViewModel viewModel2 = getViewModel();
        if (viewModel2 != null) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            viewModel2.updateScreenHeight(resources.getConfiguration().screenHeightDp);
        }

        OrientationViewModel viewModel3 = getViewModel();
        if (viewModel3 != null) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            viewModel3.updateScreenWidth(resources.getConfiguration().screenWidthDp);
        }

        this.isTablet = DeviceUtils.isTablet(this);
    }

    /**
     * A null from the loader passes through the cast, and each caller in this class checks for it.
     */
    public final OrientationViewModel getViewModel() {
        return (OrientationViewModel) this.viewModel.getValue();
    }

    /**
     * Adapts the view model lookup to Kotlin's Function0 so it can back the Lazy field; invoke
     * fetches the OrientationViewModel for this activity.
     */
    private final class ViewModelLoader extends Lambda implements Function0 {

        ViewModelLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (OrientationViewModel) AdUtils.getViewModel(OrientationActivity.this, OrientationViewModel.class);
        }
    }

    /**
     * One-shot listener carrying the configuration that registered it.
     */
    private final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final Configuration newConfig;

        GlobalLayoutListener(Configuration newConfig) {
            this.newConfig = newConfig;
        }

        @Override
        public void onGlobalLayout() {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View rootView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(rootView, "window.decorView");

            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            // Removing itself first makes each registration fire once; otherwise every later
            // layout pass would rerun the hook and updates.
            viewTreeObserver.removeOnGlobalLayoutListener(this);

            OrientationActivity.this.onScreenChanged();

            OrientationViewModel viewModel2 = getViewModel();
            if (viewModel2 != null) {
                // Each update is its own statement so all three store their value; chaining them
                // with || would skip the later ones after the first change.
                boolean orientationChanged = viewModel2.updateOrientation(newConfig.orientation);
                boolean widthChanged = viewModel2.updateScreenWidth(newConfig.screenWidthDp);
                boolean heightChanged = viewModel2.updateScreenHeight(newConfig.screenHeightDp);
                // Observers of configuration get the new Configuration only when a stored value
                // really moved, for example a width going from 411 to 731 dp.
                if (orientationChanged || widthChanged || heightChanged) {
                    viewModel2.configuration.setValue(newConfig);
                }
            }

        }
    }

    /**
     * ImmersionBar hides the system bars, then FLAG_KEEP_SCREEN_ON is added, which Android applies
     * only while this window is visible.
     */
    public void setupKeepScreenOn() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
