package app.ui;

import android.content.res.Configuration;

import f.q.q;
import f.q.z;

/**
 * Each update method writes only when the value differs or nothing is stored yet. It returns true
 * only when it wrote, and callers use that to detect real changes.
 */
public final class OrientationViewModel extends z {
    public final q<Integer> orientation = new q<Integer>();
    public final q<Integer> screenWidth = new q<Integer>();
    public final q<Integer> screenHeight = new q<Integer>();
    public final q<Configuration> configuration = new q<Configuration>();
    /**
     * A repeated value returns false and leaves the field as it is.
     */
    public final boolean updateOrientation(int newOrientation) {
        boolean changed = false;
        Integer num = this.orientation.d();
        if (num == null || num.intValue() != newOrientation) {
            this.orientation.i(newOrientation);
            changed = true;
        }
        return changed;
    }public final boolean updateScreenHeight(int newHeight) {
        boolean changed = false;
        Integer num = this.screenHeight.d();
        if (num == null || num.intValue() != newHeight) {
            this.screenHeight.i(newHeight);
            changed = true;
        }
        return changed;
    }
    public final boolean updateScreenWidth(int newWidth) {
        boolean changed = false;
        Integer num = this.screenWidth.d();
        if (num == null || num.intValue() != newWidth) {
            this.screenWidth.i(newWidth);
            changed = true;
        }
        return changed;
    }
}
