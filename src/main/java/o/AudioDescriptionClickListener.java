/*
 * Handles a click on the audio description control according to the toggle's current state. In the
 * ACTIVE state it edits the remote media client's active track IDs: audio description tracks are
 * removed and every other track in the media's list is added. It then stores false under the audio
 * description preference and sends the new ID set back to the cast session. In the INACTIVE state
 * it hands off to the observer's custom action, and any other state does nothing.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.Set;

public final class AudioDescriptionClickListener implements View.OnClickListener {
    /**
     * The toggle whose state decides what a click does; it is set once, in the constructor.
     */
    private AudioDescriptionToggle networkInfo;

    public AudioDescriptionClickListener(AudioDescriptionToggle toggle) {
        this.networkInfo = toggle;
    }

    @Override
    public final void onClick(View view) {
        AudioDescriptionToggle toggle = this.networkInfo;
        // Instrumentation is reported before the state is read, so every click is recorded,
        // including clicks that then do nothing.
        ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter((Object) toggle, "");
        AudioDescriptionToggle.State state = toggle.state;
        switch (state) {
            case ACTIVE: {
                // Turns audio description off on the connected cast session.
                NotificationCenterFunctionalObserver observer = NotificationCenterFunctionalObserver.INSTANCE;
                CastSession session = NotificationCenterFunctionalObserver.currentSession(false);
                Unit result = null;
                RemoteMediaClient remoteMediaClient;
                // A client is only taken from a session that exists and that the observer judges
                // usable; otherwise control falls through to the warning below.
                if (session == null || !observer.isSessionUsable(session)) {
                    remoteMediaClient = null;
                } else {
                    remoteMediaClient = session.getRemoteMediaClient();
                }
                // A client that has no media session is treated the same as having no client.
                if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
                    remoteMediaClient = null;
                }
                if (remoteMediaClient != null) {
                    // This set is changed in place by the loop and then written back; e.g. active
                    // {1, 2} with tracks 1 and 3 plain and track 2 audio description ends as {1,
                    // 3}.
                    Set<Long> trackIds = NotificationCenterFunctionalObserver.activeTrackIds(remoteMediaClient);
                    List<MediaTrack> tracks = NotificationCenterFunctionalObserver.mediaTracks(remoteMediaClient);
                    if (tracks != null) {
                        for (MediaTrack next : tracks) {
                            NotificationCenterFunctionalObserver current = NotificationCenterFunctionalObserver.INSTANCE;
                            if (NotificationCenterFunctionalObserver.isAudioDescription(next)) {
                                // The message is logged only when the ID was really active,
                                // because remove returns false for an ID that was not in the set.
                                if (trackIds.remove(next.getId()) && Log.enabled()) {
                                    String tag = NotificationCenterFunctionalObserver.TAG;
                                    StringBuilder sb = new StringBuilder("Removing audio description track: ");
                                    Intrinsics.checkNotNull(next);
                                    Log.d(tag, sb.append(NotificationCenterFunctionalObserver.describe(next)).toString());
                                }
                                continue;
                            }
                            // add returns false for an ID that is already active, so only newly
                            // added tracks are logged.
                            if (trackIds.add(next.getId()) && Log.enabled()) {
                                String tag = NotificationCenterFunctionalObserver.TAG;
                                StringBuilder sb = new StringBuilder("Adding audio track: ");
                                Intrinsics.checkNotNull(next);
                                Log.d(tag, sb.append(NotificationCenterFunctionalObserver.describe(next)).toString());
                            }
                        }
                    }
                    PreferenceStore store = PreferenceStore.INSTANCE;
                    Intrinsics.checkNotNullParameter((Object) "AD_SETTING_KEY", "");
                    store.putBoolean("AD_SETTING_KEY", false, true);
                    // Writes the edited set back; without this call none of the removals or
                    // additions reach the session.
                    NotificationCenterFunctionalObserver.setActiveTrackIds(remoteMediaClient, trackIds);
                    // result stays null only when no usable client was found, and that is what
                    // triggers the warning.
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    Log.w(NotificationCenterFunctionalObserver.TAG, "No active session to disable audio description");
                }
                break;
            }
            case INACTIVE:
                // Enabling takes a different path through the observer instead of editing tracks
                // here.
                NotificationCenterFunctionalObserver.INSTANCE.onCustomAction();
                return;
            default:
                break;
        }
    }
}
