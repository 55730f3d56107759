package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * onCreateView always returns null, so this class supplies no view of its own.
 */
public class BaseFragment extends Fragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public void onDestroyView() {
        // The super call runs before the hook, so overrides of onStartContent run after it.
        super.onDestroyView();
        onStartContent();
    }

    public void onStartContent() {
    }
}
