package com.bt.tve.otg.cast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.bt.tve.otg.util.GsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import model.ContentItem;

import com.bt.tve.otg.model.ImageSource;

import app.CastUpNextOverlayFragment;
import app.InstrumentedOutputStream;
import app.PlaybackPayload;
import app.NowCastingController;
import app.PlayAction;

import o.CastDeviceInfo;
import o.Channel;
import o.ConnectivityProvider;
import o.ErrorDialogs;
import o.NotificationCenterFunctionalObserver$AuthenticateCoroutine;
import o.NotificationCenterFunctionalObserver$CastPlaybackCoroutine;
import o.NotificationCenterFunctionalObserver$DisconnectCoroutine;
import o.NotificationCenterFunctionalObserver$MediaLoadCallback;
import o.NotificationCenterFunctionalObserver$NoopErrorHandler;
import o.NotificationCenterFunctionalObserver$RequestConnectionCoroutine;
import o.NotificationCenterFunctionalObserver$StopCastingCoroutine;
import o.NotificationCenterFunctionalObserver$TagProvider;
import o.PlaybackContext;
import o.PlaybackData;
import o.PreferenceStore;
import o.VodPlayable;

/**
 * Keeps the app's Cast state: the CastContext, the current session, and the listeners told when
 * the connection state changes. Its steps with the native core (connect, authenticate, cast, stop,
 * disconnect) are the cast coroutines, run one after another in the order they are asked for.
 */
public final class CastManager extends o.NotificationCenterFunctionalObserver {
    public static final String TAG = "CastManager";
    /** The namespace of the messages between the app and its receiver application */
    public static final String NAMESPACE = "urn:x-cast:com.bt.tve.otg";

    private static final List<CastStateListener> listeners = new ArrayList<>();
    private static CastState state = CastState.DISCONNECTED;
    private static PlaybackState playbackState = PlaybackState.IDLE;
    /** True from a cast request until its media load, or its error, is done */
    private static boolean loading;
    private static final CoroutineScope scope = (CoroutineScope) NotificationCenterFunctionalObserver$TagProvider.RemoteActionCompatParcelizer.invoke();
    private static Job lastStep;

    public boolean splashAdSkipped;
    public boolean castAvailable;
    /** The tags of the callers that keep the cast button off */
    private final HashSet<String> disabledBy = new HashSet<>();
    public CastContext castContext;
    public SessionManagerListener<CastSession> sessionListener;
    public com.google.android.gms.cast.framework.CastStateListener castStateListener;
    private Activity activity;
    private Menu menu;
    /** What the receiver plays since the last successful cast; null before one */
    private CastMediaItem currentItem;
    /** The item cast and its up-next episode, fed by each cast */
    private final NowCastingController nowCasting = new NowCastingController();
    /** The up next offered last, so that each is offered once */
    private PlaybackPayload.UpNext offeredUpNext;
    /** Where, in ms, the receiver starts the media that the backend answered for last: its cast's position */
    private long startPositionMs;
    private final UpNextState upNextState = new UpNextState();
    /** Offers the up next over the app once the receiver's position reaches its display time */
    private final RemoteMediaClient.ProgressListener upNextWatcher = (position, duration) -> {
        PlaybackPayload.UpNext offered = currentItem != null ? nowCasting.getUpNext() : null;
        if (offered != null && offered != offeredUpNext && position >= offered.mDisplayTime * 1000L) {
            offeredUpNext = offered;
            upNextState.wallpaper = offered.getWallpaper();
            upNextState.showOnResume = true;
            CastUpNextOverlayFragment.Launcher.launch(offered, offered.mGroupTitle);
        }
    };

    /** The up next offered over the cast: its wallpaper, and whether it shows again when the app resumes. */
    public static final class UpNextState {
        public final String tag = "UpNext";
        public boolean showOnResume;
        private ImageSource wallpaper;

        public ImageSource getWallpaper() {
            return wallpaper;
        }
    }

    public enum CastState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    /** What the receiver does with the app's casts */
    public enum PlaybackState {
        IDLE, CASTING
    }

    public interface CastStateListener {
        void onCastStateChanged(CastState newState);
    }

    public static CastManager getInstance() {
        return INSTANCE;
    }

    /** The main thread's handler, on which the coroutines hand back their results. */
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Runs a cast coroutine once the one asked for before it has ended. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static synchronized void launch(Function2 coroutine) {
        Job previous = lastStep;
        Job next = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, coroutine);
        lastStep = next;
        if (previous == null) {
            next.start();
        } else {
            previous.invokeOnCompletion(failure -> {
                next.start();
                return Unit.INSTANCE;
            });
        }
    }

    /** The action provider of the menu's media route item, or null without one. */
    public static MediaRouteActionProvider getMediaRouteActionProvider(Menu menu) {
        if (menu == null || menu.findItem(com.bt.tve.otg.R.id.media_route_menu_item) == null) {
            return null;
        }
        return (MediaRouteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(com.bt.tve.otg.R.id.media_route_menu_item));
    }

    public static boolean isCastAvailable() {
        return INSTANCE.castAvailable && INSTANCE.castContext != null;
    }

    /** The current session; null without one, or when {@code connectedOnly} and it has no media. */
    public static CastSession getCastSession(boolean connectedOnly) {
        if (INSTANCE.castContext == null) {
            return null;
        }
        CastSession session = INSTANCE.castContext.getSessionManager().getCurrentCastSession();
        if (session != null && connectedOnly && state != CastState.CONNECTED) {
            return null;
        }
        return session;
    }

    public static void addListener(CastStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    public static void setState(CastState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (CastStateListener listener : new ArrayList<>(listeners)) {
            listener.onCastStateChanged(newState);
        }
    }

    /** Sends a command to the app's receiver on its namespace, over the current session (authenticate goes before it is ready). */
    public static void sendMessage(Map<?, ?> message) {
        CastSession session = getCastSession(false);
        if (session == null) {
            Log.w(TAG, "No session to send " + message);
            return;
        }
        Log.d(TAG, "Sending " + message);
        session.sendMessage(NAMESPACE, GsonParser.toJson(message));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
        if (menu != null && activity != null && isCastAvailable()) {
            CastButtonFactory.setUpMediaRouteButton(activity, menu, com.bt.tve.otg.R.id.media_route_menu_item);
        }
    }

    /**
     * Turns the cast button off while any caller, named by its tag, keeps it off (an error dialog
     * while it shows).
     */
    public void setEnabled(boolean enabled, String tag) {
        if (enabled) {
            disabledBy.remove(tag);
        } else {
            disabledBy.add(tag);
        }
        MenuItem item = menu != null ? menu.findItem(com.bt.tve.otg.R.id.media_route_menu_item) : null;
        if (item != null) {
            item.setEnabled(disabledBy.isEmpty());
        }
    }

    public void addListeners() {
        if (castContext == null) {
            return;
        }
        if (sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        if (castStateListener != null) {
            castContext.addCastStateListener(castStateListener);
        }
    }

    /**
     * A cast up-next overlay's end, on each of its destroys while the cast goes on: the overlay has
     * removed its own listeners, and the session and cast-state listeners, added once by
     * MainActivity, stay for the casts after it.
     */
    public void release() {
    }

    /** Shows the route button when Cast is available; true if it was shown. */
    public boolean addMediaRouteButton(View button) {
        if (!(button instanceof MediaRouteButton) || !isCastAvailable()) {
            return false;
        }
        button.setVisibility(View.VISIBLE);
        return true;
    }

    /** Connects the native core to the session's receiver, then authenticates the app there. */
    public void authenticate(CastSession session) {
        CastDevice device = session != null ? session.getCastDevice() : null;
        if (device == null) {
            Log.w(TAG, "No receiver to connect to in " + session);
            setState(CastState.DISCONNECTED);
            return;
        }
        launch(new NotificationCenterFunctionalObserver$RequestConnectionCoroutine(new CastDeviceInfo(device), null));
        launch(new NotificationCenterFunctionalObserver$AuthenticateCoroutine(null));
    }

    /** Hands a player's item over to the receiver, which starts it at the resume position (ms; below 0, where the item stands watched to). */
    public void castPlayerData(o.PlayerData data, long resumePosition) {
        PlayAction action = new PlayAction();
        action.asset = data.playable;
        action.playTrailer = data.playType == PlaybackContext.ContentType.TRAILER;
        action.positionMs = resumePosition >= 0 ? resumePosition : data.playable.getResumePosition();
        cast(action);
    }

    /** Casts the on-demand item of a playback request. */
    public void castStream(InstrumentedOutputStream request, String title) {
        Log.d(TAG, "Casting " + title);
        PlayAction action = new PlayAction();
        action.asset = (ContentItem) request.item;
        action.playTrailer = request.kind == PlaybackContext.ContentType.TRAILER;
        action.positionMs = request.startOptions != null ? request.startOptions.positionSec * 1000L : 0;
        cast(action);
    }

    public static UpNextState getUpNextState() {
        return INSTANCE.upNextState;
    }

    /** The up-next overlay's "play now": the controller moves on to its up next (onPause casts it). */
    public void playUpNextNow() {
        nowCasting.playUpNextNow();
    }

    /** Points a screen's own route button at the receiver application's routes. */
    public static void setUpRouteButton(MediaRouteButton button) {
        if (isCastAvailable()) {
            CastButtonFactory.setUpMediaRouteButton(button.getContext(), button);
        }
    }

    /** Casts a live channel. */
    public void castChannel(String eventId, String userDrmKey, ContentItem channel, boolean resume,
            PlaybackContext.ContentType kind, String streamInfo, String title) {
        castAsset(eventId, userDrmKey, channel, resume, kind, 0, title);
    }

    /** Casts the player screen's item, whose kind the screen names as a Content.Type. */
    public void castAsset(String eventId, String userDrmKey, ContentItem asset, boolean resume,
            app.Content.Type kind, long resumePosition, String sessionId) {
        castAsset(eventId, userDrmKey, asset, resume, PlaybackContext.ContentType.valueOf(kind.name()),
                resumePosition, sessionId);
    }

    /** Casts an item from where it resumes, in ms (a channel plays live). */
    public void castAsset(String eventId, String userDrmKey, ContentItem asset, boolean resume,
            PlaybackContext.ContentType kind, long resumePosition, String sessionId) {
        PlayAction action = new PlayAction();
        action.asset = asset;
        action.playTrailer = kind == PlaybackContext.ContentType.TRAILER;
        action.positionMs = resumePosition;
        if (userDrmKey != null) {
            action.userDrmKey = userDrmKey;
        }
        cast(action);
    }

    /** Casts the action's item, which the controller takes with its up next, offered as the receiver plays it. */
    private void cast(PlayAction action) {
        nowCasting.setCast(action);
        CastSession session = getCastSession(false);
        if (session != null) {
            session.getRemoteMediaClient().addProgressListener(upNextWatcher, 1000);
        }
        setLoading(true);
        launch(new NotificationCenterFunctionalObserver$CastPlaybackCoroutine(action, null));
    }

    /**
     * What the receiver is to play for a cast that the backend accepted: its stream and title. The
     * item becomes the current one, which the controllers show.
     */
    public MediaInfo mediaInfo(PlaybackData response, PlayAction action) {
        currentItem = new CastMediaItem(action.asset.getTitle(), action.asset.getArtwork());
        startPositionMs = action.positionMs;
        MediaMetadata metadata = new MediaMetadata();
        metadata.putString(MediaMetadata.KEY_TITLE, action.asset.getTitle());
        return new MediaInfo.Builder(response.mContentUrl)
                .setStreamType(action.asset instanceof Channel ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setStreamDuration(action.asset instanceof VodPlayable ? ((VodPlayable) action.asset).mRuntimeSec * 1000L : 0)
                .setMetadata(metadata).build();
    }

    /** Loads the media on the session's receiver; the callback reports the result under the correlation id. */
    @SuppressWarnings("unchecked")
    public void load(MediaInfo media, String correlationId) {
        CastSession session = getCastSession(false);
        if (session == null) {
            reportError("M009", "Media load failed - no cast session", null, correlationId);
            setLoading(false);
            return;
        }
        session.getRemoteMediaClient().load(media, true, startPositionMs).setResultCallback(new NotificationCenterFunctionalObserver$MediaLoadCallback<>(correlationId));
    }

    /** Whether what the receiver has loaded is on-demand content (not a channel). */
    public static boolean isCastingVod() {
        CastSession session = getCastSession(false);
        MediaInfo media = session != null ? session.getRemoteMediaClient().getMediaInfo() : null;
        return media != null && media.getStreamType() == MediaInfo.STREAM_TYPE_BUFFERED;
    }

    /** A cast error: nothing plays for the app on the receiver any more, and the user is told. */
    public void reportError(String code, String message, String details, String tag) {
        Log.w(TAG, code + " " + message + " [" + tag + "]");
        setPlaybackState(PlaybackState.IDLE);
        ErrorDialogs.show(ConnectivityProvider.create(code, message, details, null), new NotificationCenterFunctionalObserver$NoopErrorHandler(), false);
    }

    public static void setPlaybackState(PlaybackState newState) {
        playbackState = newState;
        if (newState == PlaybackState.IDLE) {
            INSTANCE.currentItem = null;
        }
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    /** Ends the backend's session of what the receiver plays. */
    public void stopCasting() {
        launch(new NotificationCenterFunctionalObserver$StopCastingCoroutine(null));
        setPlaybackState(PlaybackState.IDLE);
    }

    /** The session has ended: the native core forgets the receiver. */
    public void disconnect() {
        launch(new NotificationCenterFunctionalObserver$DisconnectCoroutine(null));
        setPlaybackState(PlaybackState.IDLE);
        setState(CastState.DISCONNECTED);
    }

    /** A download plays on this device only: casting stops before it starts. */
    public static void onAddQueueItem() {
        if (getCastSession(true) != null) {
            INSTANCE.stopCasting();
            setState(CastState.DISCONNECTED);
        }
    }

    public CastMediaItem getCurrentItem() {
        return currentItem;
    }

    /** Plays the session's media on. */
    public void onPlay() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            client.play();
        }
    }

    /**
     * Pauses the session's media: the controller's yes (NowCastingController.onResult); the up next
     * that it has moved on to is cast in its place.
     */
    public void onPause() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            client.pause();
        }
        if (nowCasting.getUpNextToCast() != null) {
            PlayAction action = new PlayAction();
            action.asset = (ContentItem) nowCasting.getUpNextToCast();
            cast(action);
        }
    }

    /** Whether the session is the current one, which the app can send to. */
    public boolean isSessionUsable(CastSession session) {
        return session != null && session == getCastSession(false);
    }

    /** The media client of the current session while media is loaded on it, else null. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = getCastSession(false);
        RemoteMediaClient client = isSessionUsable(session) ? session.getRemoteMediaClient() : null;
        return client != null && client.hasMediaSession() ? client : null;
    }

    /** The ids of the loaded media's active tracks, as a set to change. */
    public static Set<Long> activeTrackIds(RemoteMediaClient client) {
        Set<Long> ids = new HashSet<>();
        long[] active = client.getMediaStatus() != null ? client.getMediaStatus().getActiveTrackIds() : null;
        for (int i = 0; active != null && i < active.length; i++) {
            ids.add(active[i]);
        }
        return ids;
    }

    public static void setActiveTrackIds(RemoteMediaClient client, Set<Long> ids) {
        long[] active = new long[ids.size()];
        int i = 0;
        for (long id : ids) {
            active[i++] = id;
        }
        client.setActiveMediaTracks(active);
    }

    /** The audio tracks of the loaded media, or null when it lists none. */
    public static List<MediaTrack> mediaTracks(RemoteMediaClient client) {
        return tracks(client, MediaTrack.TYPE_AUDIO);
    }

    /** The subtitle tracks of the loaded media, or null when it lists none. */
    public static List<MediaTrack> textTracks(RemoteMediaClient client) {
        return tracks(client, MediaTrack.TYPE_TEXT);
    }

    private static List<MediaTrack> tracks(RemoteMediaClient client, int type) {
        List<MediaTrack> all = client.getMediaInfo() != null ? client.getMediaInfo().getMediaTracks() : null;
        if (all == null) {
            return null;
        }
        List<MediaTrack> tracks = new ArrayList<>();
        for (MediaTrack track : all) {
            if (track.getType() == type) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    public static boolean isAudioDescription(MediaTrack track) {
        return track.getRoles() != null && track.getRoles().contains(MediaTrack.ROLE_DESCRIPTION);
    }

    public static String describe(MediaTrack track) {
        return track.getId() + " " + track.getName() + " (" + track.getLanguage() + ")";
    }

    /** Turns audio description on: its track in place of the other audio tracks, and the setting kept. */
    public void onCustomAction() {
        RemoteMediaClient client = getRemoteMediaClient();
        List<MediaTrack> tracks = client != null ? mediaTracks(client) : null;
        MediaTrack description = null;
        for (int i = 0; tracks != null && i < tracks.size() && description == null; i++) {
            description = isAudioDescription(tracks.get(i)) ? tracks.get(i) : null;
        }
        if (description == null) {
            Log.w(TAG, "No audio description track to enable");
            return;
        }
        Set<Long> ids = activeTrackIds(client);
        for (MediaTrack track : tracks) {
            ids.remove(track.getId());
        }
        ids.add(description.getId());
        PreferenceStore.INSTANCE.putBoolean("AD_SETTING_KEY", true, true);
        setActiveTrackIds(client, ids);
    }

    /** Turns subtitles on: the first subtitle track, and the setting kept. */
    public void enableSubtitles() {
        RemoteMediaClient client = getRemoteMediaClient();
        List<MediaTrack> tracks = client != null ? textTracks(client) : null;
        if (tracks == null || tracks.isEmpty()) {
            Log.w(TAG, "No subtitles track to enable");
            return;
        }
        Set<Long> ids = activeTrackIds(client);
        ids.add(tracks.get(0).getId());
        PreferenceStore.INSTANCE.putBoolean("SubtitlesEnabled", true, true);
        setActiveTrackIds(client, ids);
    }
}
