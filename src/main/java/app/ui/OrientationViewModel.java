/*
 * Holds the last known orientation and screen width and height in dp as LiveData, plus the latest
 * Configuration, and updates each value only when it differs, reporting whether it did.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class OrientationViewModel extends ViewModel {
    public final MutableLiveData<Integer> orientation = new MutableLiveData<Integer>();
    public final MutableLiveData<Integer> screenWidth = new MutableLiveData<Integer>();
    public final MutableLiveData<Integer> screenHeight = new MutableLiveData<Integer>();
    public final MutableLiveData<Configuration> configuration = new MutableLiveData<Configuration>();
    /**
     * Writes only when the value is unset or different, and returns true in that case; for
     * example, if 2 is stored, a call with 2 returns false and observers get nothing.
     * LiveData.setValue must run on the main thread.
     */
    public final boolean updateOrientation(int newOrientation) {
        boolean changed = false;
        Integer num = this.orientation.getValue();
        if (num == null || num.intValue() != newOrientation) {
            this.orientation.setValue(newOrientation);
            changed = true;
        }
        return changed;
    }public final boolean updateScreenHeight(int newHeight) {
        boolean changed = false;
        Integer num = this.screenHeight.getValue();
        if (num == null || num.intValue() != newHeight) {
            this.screenHeight.setValue(newHeight);
            changed = true;
        }
        return changed;
    }
    public final boolean updateScreenWidth(int newWidth) {
        boolean changed = false;
        Integer num = this.screenWidth.getValue();
        if (num == null || num.intValue() != newWidth) {
            this.screenWidth.setValue(newWidth);
            changed = true;
        }
        return changed;
    }
}
