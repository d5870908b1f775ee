package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * The click action depends on the state's current value. ACTIVE turns the listed tracks off,
 * INACTIVE calls handleMediaPlayPauseIfPendingOnHandler, and any other value does nothing.
 */
public final class CollectorCookie implements View.OnClickListener {
    private  mapHasKeys state;

    @Override
    public final void onClick(View view) {
        mapHasKeys state = this.state;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter(state, "");
        switch (state.IconCompatParcelizer) {
            case ACTIVE:
                com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient = NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer_3.MediaMetadataCompat();
                Unit session = null;
                if (remoteMediaClient != null) {
                    List<com.google.android.gms.cast.MediaTrack> tracks = NotificationCenterFunctionalObserver.AudioAttributesCompatParcelizer(remoteMediaClient);
                    if (tracks != null) {
                        Set<Long> activeTrackIds = NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer(remoteMediaClient);
                        for (com.google.android.gms.cast.MediaTrack mediaTrack : tracks) {
                            // remove() comes before the logging check, so every listed id leaves
                            // the set even when logging is off. The message is written only for
                            // ids that were actually active.
                            if (activeTrackIds.remove(mediaTrack.getId()) && com.bt.tv.common.reporting.Log.enabled()) {
                                String tag = NotificationCenterFunctionalObserver.write_3;
                                StringBuilder sb = new StringBuilder();
                                sb.append("Disabling subtitles track ");
                                NotificationCenterFunctionalObserver notificationCenterFunctionalObserver = NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer_3;
                                Intrinsics.checkNotNull(mediaTrack);
                                sb.append(NotificationCenterFunctionalObserver.read(mediaTrack));
                                com.bt.tv.common.reporting.Log.d(tag, sb.toString());
                            }
                        }
                        getConvivaAppLoadingContext.AudioAttributesCompatParcelizer appLoadingContext = getConvivaAppLoadingContext.write_3;
                        addOrReplaceStateMachine preferences = addOrReplaceStateMachine.write;
                        Intrinsics.checkNotNullParameter((Object) "SubtitlesEnabled", "");
                        // The preference is saved as off before the reduced id set goes back to
                        // the client.
                        preferences.write("SubtitlesEnabled", false, true);
                        // activeTrackIds now holds only the ids that were not among the listed
                        // tracks.
                        NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer(remoteMediaClient, activeTrackIds);
                        session = Unit.INSTANCE;
                    }
                }
                // session stays null only when there is no client or no track list, so only those
                // cases log the warning.
                if (session == null) {
                    com.bt.tv.common.reporting.Log.w(NotificationCenterFunctionalObserver.write_3, "No active session to disable subtitles");
                    return;
                }
                return;
            case INACTIVE:
                NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer_3.handleMediaPlayPauseIfPendingOnHandler();
                return;
            default:
        }
    }
    public CollectorCookie(mapHasKeys state) {
        this.state = state;
    }
}
