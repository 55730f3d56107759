package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import f.n.b.m;

import i.h.b.d;

/**
 * S always returns null, so this class supplies no view of its own.
 */
public class BaseFragment extends m {

    public View rootView;

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d.d(inflater, "inflater");
        return null;
    }

    @Override
    public void U() {
        // N is set before the hook runs, so overrides of onStartContent see it already true.
        N = true;
        onStartContent();
    }

    public void onStartContent() {
    }
}
