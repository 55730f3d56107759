/*
 * Builds and holds one ExoPlayer SimpleExoPlayer with adaptive track selection, default renderers
 * and load control, the shared bandwidth meter and an analytics collector. The constructor must
 * set dataSourceFactory before it calls initPlayer, because initPlayer wraps that factory in a
 * ProgressiveMediaSource.Factory for loading progressive media. initPlayer builds only while
 * player is null, so later calls keep the existing player and factories.
 */
package app.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;

import android.content.Context;
import android.os.Looper;

public class PlayerHolder {

    public final Context context;

    public DefaultTrackSelector trackSelector;

    public DefaultTrackSelector.Parameters trackParameters;
    public SimpleExoPlayer player;
    public DataSource.Factory dataSourceFactory;
    public ProgressiveMediaSource.Factory mediaSourceFactory;

    public final void initPlayer() {
        // Guard makes repeated calls a no-op once a player exists.
        if (player == null){
            // Copies the default track selection parameters.
            trackParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT.buildUpon().build();

            trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
            // Applies the parameters and notifies the listener when they changed.
            trackSelector.setParameters(trackParameters);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);

            DefaultLoadControl loadControl = new DefaultLoadControl();

            // Uses the calling thread's looper as the player's application looper, falling back to
            // the main looper when this thread has none.
            Looper looper = Looper.myLooper();
            Looper playbackLooper = looper == null ? Looper.getMainLooper() : looper;

            // Shared bandwidth meter, created on first use.
            BandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);

            player = new SimpleExoPlayer.Builder(context, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .setAnalyticsCollector(new AnalyticsCollector(Clock.DEFAULT))
                    .setLooper(playbackLooper)
                    .build();

            // Playback starts by itself as soon as a prepared source is ready.
            player.setPlayWhenReady(true);

            // Depends on dataSourceFactory already being set; a null factory here would leave
            // media sources unable to load data.
            mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }
    }

    public PlayerHolder(Context context) {
        this.context = context;
        // The package name is passed as the HTTP user agent.
        dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
        initPlayer();
    }

}
