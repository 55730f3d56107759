package a.f.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the device offers picture-in-picture.
 */
public final class j {
    public static final boolean a(Context context) {
        return Build.VERSION.SDK_INT >= 24
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
