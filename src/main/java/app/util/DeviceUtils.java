package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen facts and window set-up shared by the activities and dialogs.
 */
public final class DeviceUtils {

    /**
     * A clock stays on screen: the activity keeps the display awake.
     */
    public static final void prepareActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static final boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the device offers picture-in-picture.
     */
    public static final boolean supportsPictureInPicture(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * Makes the dialog as wide as the given share of the screen width.
     */
    public static final void resizeDialog(Dialog dialog, float widthRatio) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int) (getScreenWidth(dialog.getContext()) * widthRatio), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
