/*
 * Debug panel that shows playback statistics as two aligned text columns, labels on one side and
 * values on the other, inflated from the stream info layout. update finds the screen's player
 * fragment and hands its controller to setPlayerController. While the panel is visible, that runs
 * bindPlayerStats, which computes the concurrency flag and installs statsListener as the session's
 * single stats listener. Each stats sample or time update then redraws the columns or the live
 * clock, while overlayListener hides the panel on any overlay state change or reset. The visible
 * flag gates both binding and redrawing.
 */
package o;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.PlayerSessionReporter;

import com.bt.tve.otg.R;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class StreamInfo extends LinearLayout {
    // Timestamp date format.
    private final SimpleDateFormat timeFormat;
    public final View infoContainer;
    /**
     * Gates refresh and binding; set by setVisible and cleared by overlayListener, which also
     * hides infoContainer.
     */
    boolean visible;
    /** Read by the player's drag layout, which leaves a drag to the panel while it scrolls. */
    public boolean isScrolling;
    private final View liveTimeLabel;
    private PlayerController playerController;
    private final String tag;
    private final TextView labelsView;
    private final TextView valuesView;
    private final TextView programTimeValue;
    private final PlayerDebugInfo debugInfo;
    /**
     * Written into the session's stats monitor by bindPlayerStats; onDetachedFromWindow compares
     * against this reference so it removes only its own listener.
     */
    private final PlayerStats.Listener statsListener;
    private final SimpleJsonInterface.Listener overlayListener;

    /**
     * Shared path for the two short constructors: the bit with value 2 in defaultsMask drops the
     * attribute set, and defStyleAttr is always 0. For example mask 4 (binary 100) has that bit
     * clear and keeps the attributes, while mask 6 (binary 110) has it set and passes null.
     */
    private StreamInfo(Context context, AttributeSet attributeSet, int defaultsMask, byte marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public StreamInfo(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tag = "PlayerDebug";
        // Attaching the inflated layout to this view lets the findViewById lookups below search
        // its children.
        LayoutInflater.from(context).inflate(R.layout.player_stream_info, (ViewGroup) this, true);
        this.infoContainer = findViewById(R.id.stream_info_container);
        this.labelsView = (TextView) findViewById(R.id.stream_info_labels);
        this.valuesView = (TextView) findViewById(R.id.stream_info_values);
        this.liveTimeLabel = findViewById(R.id.stream_info_live_time);
        this.programTimeValue = (TextView) findViewById(com.bt.tve.otg.R.id.program_time_value);
        this.debugInfo = new PlayerDebugInfo();
        this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.UK);
        this.statsListener = new PlayerStats.Listener() {
            @Override
            public final void onStats(PlayerStatsSample stats, boolean manual) {
                // Keeps only the latest sample and redraws; while the panel is hidden refresh does
                // nothing, but the sample is still stored for the next redraw.
                StreamInfo.this.debugInfo.stats = stats;
                StreamInfo.this.refresh();
            }

            @Override
            public final void onTimeUpdate(long currentDate) {
                // Zero or negative times are ignored, so the live time label keeps its layout
                // state until the first positive time and is never hidden again here. The value is
                // read as epoch milliseconds in the default time zone, e.g. 3,600,000 shows as
                // 01:00:00 where that zone is UTC.
                if (currentDate > 0) {
                    View liveTime = StreamInfo.this.liveTimeLabel;
                    if (liveTime != null) {
                        liveTime.setVisibility(View.VISIBLE);
                    }
                    TextView timeValue = StreamInfo.this.programTimeValue;
                    if (timeValue != null) {
                        timeValue.setText(StreamInfo.this.timeFormat.format(new Date(currentDate)));
                    }
                }
            }
        };
        // Both callbacks do the same: any state change, whatever its value, or a reset hides the
        // container and clears visible, so later stats no longer redraw until setVisible(true) is
        // called again.
        this.overlayListener = new SimpleJsonInterface.Listener() {
            @Override
            public final void onStateChanged(boolean state) {
                StreamInfo streamInfo = StreamInfo.this;
                View view = streamInfo.infoContainer;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                streamInfo.visible = false;
            }

            @Override
            public final void onReset() {
                StreamInfo streamInfo = StreamInfo.this;
                View view = streamInfo.infoContainer;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                streamInfo.visible = false;
            }
        };
    }

    /**
     * Only records the flag; it neither binds nor redraws, which waits for the next
     * setPlayerController, attach or stats sample.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Binds at once when visible; when hidden the controller is only stored and binding waits for
     * a later call or onAttachedToWindow. A null controller skips binding.
     */
    public final void setPlayerController(PlayerController playerController) {
        this.playerController = playerController;
        if (this.visible) {
            bindPlayerStats();
        }
    }

    /** Follows the player of its screen (the player fragment under "player_tag"), drawing its session's stats. */
    public final void update() {
        // Resolves to null when the context is not a FragmentActivity or the fragment under that
        // tag is not a PlayerFragment, leaving the panel with no controller.
        androidx.fragment.app.Fragment player = getContext() instanceof androidx.fragment.app.FragmentActivity
                ? ((androidx.fragment.app.FragmentActivity) getContext()).getSupportFragmentManager().findFragmentByTag("player_tag") : null;
        setPlayerController(player instanceof app.PlayerFragment ? ((app.PlayerFragment) player).getPlayer() : null);
        // it opens on the player's state and audio as they stand
        if (this.playerController != null && this.playerController.session != null) {
            this.playerController.session.stats.sample();
        }
    }

    @Override // android.view.View
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the overlay listener only acts while
        // the panel is attached.
        SimpleJsonInterface.addListener(this.overlayListener);
        if (this.visible) {
            bindPlayerStats();
        }
    }

    @Override // android.view.View
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SimpleJsonInterface.removeListener(this.overlayListener);
        PlayerController controller = this.playerController;
        // Clears the session's listener only if it is still this panel's, so a listener installed
        // elsewhere in the meantime stays in place.
        if (controller != null && controller.session != null
                && controller.session.statsMonitor.listener == this.statsListener) {
            controller.session.statsMonitor.listener = null;
        }
    }

    /**
     * Two stages read the controller field: first the concurrency flag is computed and the panel
     * redrawn, then statsListener is written into the session's stats monitor, replacing any
     * listener there. With no controller nothing happens; with a controller but no session the
     * flag becomes false and only a debug line is logged.
     */
    final void bindPlayerStats() {
        PlayerController controller = this.playerController;
        if (controller != null) {
            PlayerSessionReporter mediaSession = controller.session;
            if (mediaSession != null) {
                PlaybackInfo mediaData = mediaSession.config;
                String streamType = TextUtils.isEmpty(mediaData.mStreamType) ? "Unknown" : mediaData.mStreamType;
            }
            refresh();
            PlayerSessionReporter currentSession = controller.session;
            PlaybackInfo sessionContext;
            boolean concurrencyActive;
            // Concurrency counts as active when mConcurrencyInterval is zero or more, e.g. 0 or 30
            // give "Active" and -1 gives "Inactive"; a missing session or config also gives
            // "Inactive".
            if (currentSession != null && (sessionContext = currentSession.config) != null
                    && sessionContext.mConcurrencyInterval >= 0) {
                concurrencyActive = true;
            } else {
                concurrencyActive = false;
            }
            this.debugInfo.concurrencyActive = concurrencyActive;
            refresh();
        }
        PlayerController listenerController = this.playerController;
        if (listenerController != null) {
            PlayerStats.Listener listener = this.statsListener;
            if (listenerController.session != null) {
                com.bt.tv.common.reporting.Log.d(PlayerController.TAG, "Setting player stats listener");
                listenerController.session.statsMonitor.listener = listener;
                return;
            }
            com.bt.tv.common.reporting.Log.d(PlayerController.TAG, "NOT setting player stats listener - mActiveMediaSession is null");
        }
    }

    /**
     * Must yield the same number of lines, in the same order, as buildValues so each label sits
     * beside its value; both add the ninth, latency, line only when latencyText is non-empty.
     */
    private final String buildLabels() {
        if (this.debugInfo.latencyText().length() == 0) {
            return String.format(Locale.getDefault(), "%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s", Arrays.copyOf(new Object[]{"Concurrency:", "Player state:", "Video acc:", "HDCP:", "Network bw:", "Video bw:", "Res (speed):", "Audio (channels):"}, 8));
        }
        return String.format(Locale.getDefault(), "%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s", Arrays.copyOf(new Object[]{"Concurrency:", "Player state:", "Video acc:", "HDCP:", "Network bw:", "Video bw:", "Res (speed):", "Audio (channels):", "Latency (clock):"}, 9));
    }

    /**
     * Each value falls back to a placeholder for missing data: "Loading" without a player state,
     * "N/A" without an HDCP level, "Calculating..." until bandwidth is known, and an empty line
     * without an audio type.
     */
    private final String buildValues() {
        boolean noLatency = this.debugInfo.latencyText().length() == 0;
        String concurrency = this.debugInfo.concurrencyActive ? "Active" : "Inactive";
        PlayerStatsSample stats = this.debugInfo.stats;
        String playerState = "Loading";
        if (stats != null && stats.playerState != null) {
            playerState = stats.playerState;
        }
        String videoAcceleration = this.debugInfo.videoAccelerationText();
        String hdcp = "N/A";
        if (stats != null && stats.hdcpLevel != null) {
            hdcp = stats.hdcpLevel;
        }
        String networkBandwidth = "Calculating...";
        if (stats != null) {
            String bandwidth = stats.networkBandwidthText();
            if (bandwidth != null) {
                networkBandwidth = bandwidth;
            }
        }
        String videoBandwidth = this.debugInfo.videoBandwidthText();
        String resolution = this.debugInfo.resolutionText();
        String audio;
        if (stats == null || (audio = stats.audioType) == null) {
            audio = "";
        }
        // Eight lines without latency; otherwise the same eight plus latencyText as the ninth,
        // matching the label count chosen in buildLabels.
        if (noLatency) {
            return String.format(Locale.getDefault(), "%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s", Arrays.copyOf(new Object[]{concurrency, playerState, videoAcceleration, hdcp, networkBandwidth, videoBandwidth, resolution, audio}, 8));
        }
        Locale locale = Locale.getDefault();
        Object[] values = new Object[9];
        values[0] = concurrency;
        values[1] = playerState;
        values[2] = videoAcceleration;
        values[3] = hdcp;
        values[4] = networkBandwidth;
        values[5] = videoBandwidth;
        values[6] = resolution;
        values[7] = audio;
        values[8] = this.debugInfo.latencyText();
        return String.format(locale, "%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s", Arrays.copyOf(values, 9));
    }

    /**
     * Hidden panels skip the text work; each missing text view is skipped on its own, so the other
     * column still updates.
     */
    private final void refresh() {
        if (this.visible) {
            TextView labelsView = this.labelsView;
            if (labelsView != null) {
                labelsView.setText(buildLabels());
            }
            TextView valuesView = this.valuesView;
            if (valuesView != null) {
                valuesView.setText(buildValues());
            }
        }
    }

    /**
     * Passes mask 4, which keeps the attribute set.
     */
    public StreamInfo(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    /**
     * Passes mask 6, which sets the attribute set to null.
     */
    public StreamInfo(Context context) {
        this(context, null, 6, (byte) 0);
    }
}
