package app.player;

import a.e.b.b.j0;
import a.e.b.b.o;
import a.e.b.b.q;
import a.e.b.b.s0.s;
import a.e.b.b.t;
import a.e.b.b.u0.b;
import a.e.b.b.u0.d;
import a.e.b.b.v0.g_2;
import a.e.b.b.v0.l;
import a.e.b.b.v0.p;
import a.e.b.b.v0.r;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Holds one player with its track selector and media source factory. All of these are created by
 * the constructor.
 */
public class PlayerHolder {

    public final Context context;

    public d trackSelector;

    public d.c trackParameters;
    public j0 player;
    public l.a_2 dataSourceFactory;
    public s.a_2 mediaSourceFactory;

    /**
     * Runs only while player is null, so repeated calls keep the existing player.
     */
    public final void initPlayer() {
        if (player == null){
            // Copies the default track selection parameters, including the per-renderer overrides.
            d.c defaults = d.c.p;
            SparseArray overrides = defaults.J;
            SparseArray copiedOverrides = new SparseArray<>();
            // Each override map is copied into a new HashMap, so the new parameters do not share
            // mutable maps with the defaults.
            for (int i = 0; i < overrides.size(); i++) {
                copiedOverrides.put(overrides.keyAt(i), new HashMap<>((Map) overrides.valueAt(i)));
            }
            // A clone, so disabling renderers here leaves the defaults untouched.
            SparseBooleanArray disabledRenderers = defaults.K.clone();
            trackParameters = new d.c(defaults.q, defaults.r, defaults.s, defaults.t, defaults.u, defaults.v,
                    defaults.w, defaults.x, defaults.y, defaults.z_2, defaults.l, defaults.A, defaults.B, defaults.C,
                    defaults.D, defaults.E, defaults.m, defaults.n, defaults.o, defaults.F, defaults.G, defaults.H,
                    defaults.I, copiedOverrides, disabledRenderers);

            trackSelector = new d(new b.d());
            // Applies the parameters and notifies the listener when they changed.
            Objects.requireNonNull(trackParameters);
            if (!trackSelector.e.getAndSet(trackParameters).equals(trackParameters)) {
                a.e.b.b.u0.l.a_2 invalidationListener = trackSelector.a_5;
                if (invalidationListener != null) {
                    ((t) invalidationListener).q.b(11);
                }
            }

            q renderersFactory = new q(context);

            o loadControl = new o();

            // Uses the calling thread's looper, or the main looper when that thread has none.
            Looper looper = Looper.myLooper();
            Looper playbackLooper = looper == null ? Looper.getMainLooper() : looper;

            // Shared bandwidth meter, created on first use.
            g_2 bandwidthMeter;
            // Locking on the class makes the check and creation one step, so concurrent callers
            // get the same meter.
            synchronized (f.t.a_2.class) {
                if (f.t.a_2.e == null) {
                    p.a_2 bandwidthMeterBuilder = new p.a_2(context);
                    f.t.a_2.e = new p(bandwidthMeterBuilder.a_5, bandwidthMeterBuilder.b, bandwidthMeterBuilder.c,
                            bandwidthMeterBuilder.d, false);
                }
                bandwidthMeter = f.t.a_2.e;
            }

            player = new j0(
                    context,
                    renderersFactory,
                    trackSelector,
                    loadControl,
                    null,
                    bandwidthMeter,
                    new a.e.b.b.l0.a_2.a_3(),
                    playbackLooper
            );

            player.k(true);

            mediaSourceFactory = new s.a_2(dataSourceFactory);
        }
    }

    public PlayerHolder(Context context) {
        this.context = context;
        // This must be set before initPlayer, which wraps it in mediaSourceFactory.
        dataSourceFactory = new r(context, context.getPackageName());
        initPlayer();
    }

}
