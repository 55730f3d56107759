/*
 * LiveData observer that reapplies the fragment's clock settings on each change, except while the
 * fragment's firstResume flag is set.
 */
package app.clock.ui.flip;

import androidx.lifecycle.Observer;

public final class ConfigObserver<T> implements Observer {
    public final FlipClockFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        if (!this.fragment.firstResume) {
            this.fragment.applyClockSettings();
        }
    }

    public ConfigObserver(FlipClockFragment flipClockFragment) {
        this.fragment = flipClockFragment;
    }
}
