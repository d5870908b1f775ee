package o;

import android.view.View;

import com.bt.tve.otg.cast.CastManager;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cast manager under the name that the newer callers and the
 * NotificationCenterFunctionalObserver$... classes give it: the type that CastManager extends, its
 * INSTANCE CastManager's, its static members CastManager's under the names these callers use.
 */
public abstract class NotificationCenterFunctionalObserver {
    public static final CastManager INSTANCE = new CastManager();
    public static final String TAG = CastManager.TAG;

    public abstract boolean isSessionUsable(CastSession session);

    public abstract void castChannel(String eventId, String userDrmKey, model.ContentItem channel, boolean resume,
            PlaybackContext.ContentType kind, String streamInfo, String title);

    /** True while a cast session exists (with {@code connectedOnly}, a connected one) */
    public static boolean check(boolean connectedOnly) {
        return CastManager.getCastSession(connectedOnly) != null;
    }

    public static CastSession getCastSession(boolean connectedOnly) {
        return CastManager.getCastSession(connectedOnly);
    }

    public static CastSession currentSession(boolean connectedOnly) {
        return CastManager.getCastSession(connectedOnly);
    }

    /** Adds the cast button to the toolbar's view */
    public static void attach(View view) {
        INSTANCE.addMediaRouteButton(view);
    }

    /** A listener of the cast connection under UpNextActivity's names: each CastState change as a ConnectionState */
    public interface ConnectionListener extends CastManager.CastStateListener {
        void onConnectionStateChanged(ConnectionState state);

        @Override
        default void onCastStateChanged(CastManager.CastState newState) {
            onConnectionStateChanged(ConnectionState.valueOf(newState.name()));
        }
    }

    /** CastManager's CastState under the name ConnectionListener passes */
    public enum ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    public static void addListener(CastManager.CastStateListener listener) {
        CastManager.addListener(listener);
    }

    public static void removeListener(CastManager.CastStateListener listener) {
        CastManager.removeListener(listener);
    }

    public static void sendMessage(Map<?, ?> message) {
        CastManager.sendMessage(message);
    }

    public static void onAddQueueItem() {
        CastManager.onAddQueueItem();
    }

    public static Set<Long> activeTrackIds(RemoteMediaClient client) {
        return CastManager.activeTrackIds(client);
    }

    public static void setActiveTrackIds(RemoteMediaClient client, Set<Long> ids) {
        CastManager.setActiveTrackIds(client, ids);
    }

    public static List<MediaTrack> mediaTracks(RemoteMediaClient client) {
        return CastManager.mediaTracks(client);
    }

    public static boolean isAudioDescription(MediaTrack track) {
        return CastManager.isAudioDescription(track);
    }

    public static String describe(MediaTrack track) {
        return CastManager.describe(track);
    }
}
