/*
 * A click handler that reports each click to view instrumentation, then acts on a SubtitlesToggle
 * state through the CastManager singleton. The ACTIVE path reads the remote client's text tracks
 * and removes their ids from the active track set. It then stores the subtitles preference as
 * false and writes the reduced set back, or it logs a warning when there is no client or no track
 * list.
 */
package o;

import com.bt.tve.otg.cast.CastManager;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * The click action depends on the state's current value. ACTIVE turns the listed tracks off,
 * INACTIVE turns subtitles on, and any other value does nothing.
 */
public final class CollectorCookie implements View.OnClickListener {
    private  SubtitlesToggle state;

    @Override
    public final void onClick(View view) {
        SubtitlesToggle state = this.state;
        // The click is reported before the state is checked, so even clicks that do nothing are
        // counted.
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        // A null state throws here, before the switch could fail on it.
        Intrinsics.checkNotNullParameter(state, "");
        switch (state.state) {
            case ACTIVE:
                com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient = CastManager.INSTANCE.getRemoteMediaClient();
                Unit session = null;
                if (remoteMediaClient != null) {
                    List<com.google.android.gms.cast.MediaTrack> tracks = CastManager.textTracks(remoteMediaClient);
                    if (tracks != null) {
                        Set<Long> activeTrackIds = CastManager.activeTrackIds(remoteMediaClient);
                        for (com.google.android.gms.cast.MediaTrack mediaTrack : tracks) {
                            // remove() runs first, so an id is always removed even when logging is
                            // off. The log line is written only when an id was actually removed
                            // and logging is enabled.
                            if (activeTrackIds.remove(mediaTrack.getId()) && com.bt.tv.common.reporting.Log.enabled()) {
                                String tag = CastManager.TAG;
                                StringBuilder sb = new StringBuilder();
                                sb.append("Disabling subtitles track ");
                                CastManager castManager = CastManager.INSTANCE;
                                Intrinsics.checkNotNull(mediaTrack);
                                sb.append(CastManager.describe(mediaTrack));
                                com.bt.tv.common.reporting.Log.d(tag, sb.toString());
                            }
                        }
                        PreferenceStore preferences = PreferenceStore.INSTANCE;
                        Intrinsics.checkNotNullParameter((Object) "SubtitlesEnabled", "");
                        preferences.putBoolean("SubtitlesEnabled", false, true);
                        // Only ids that match text tracks were removed, so other active tracks
                        // stay selected.
                        CastManager.setActiveTrackIds(remoteMediaClient, activeTrackIds);
                        // A non-null marker means the disable went through. If it stays null, the
                        // warning below is logged.
                        session = Unit.INSTANCE;
                    }
                }
                if (session == null) {
                    com.bt.tv.common.reporting.Log.w(CastManager.TAG, "No active session to disable subtitles");
                    return;
                }
                return;
            case INACTIVE:
                CastManager.INSTANCE.enableSubtitles();
                return;
            default:
        }
    }
    public CollectorCookie(SubtitlesToggle state) {
        this.state = state;
    }
}
