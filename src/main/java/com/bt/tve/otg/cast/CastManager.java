package com.bt.tve.otg.cast;

import android.app.Activity;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.bt.tve.otg.Jni;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.ContentItem;

import app.InstrumentedOutputStream;

import o.PlaybackContext;
import o.PreferenceStore;

/**
 * Keeps the app's Cast state: the CastContext, the current session, and the listeners told when
 * the connection state changes.
 */
public final class CastManager {
    public static final String TAG = "CastManager";
    public static final CastManager INSTANCE = new CastManager();

    private static final List<CastStateListener> listeners = new ArrayList<>();
    private static CastState state = CastState.DISCONNECTED;

    public boolean splashAdSkipped;
    public boolean castAvailable;
    public CastContext castContext;
    public SessionManagerListener<CastSession> sessionListener;
    public com.google.android.gms.cast.framework.CastStateListener castStateListener;
    private Activity activity;
    private Menu menu;
    /** What the receiver plays since the last successful cast; null before one */
    private CastMediaItem currentItem;

    public enum CastState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    public interface CastStateListener {
        void onCastStateChanged(CastState newState);
    }

    public static CastManager getInstance() {
        return INSTANCE;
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

    public static void sendMessage(Map<?, ?> message) {
        if (getCastSession(true) == null) {
            Log.w(TAG, "No connected session to send " + message);
            return;
        }
        Log.d(TAG, "Sending " + message);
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

    public void release() {
        if (castContext == null) {
            return;
        }
        if (sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        if (castStateListener != null) {
            castContext.removeCastStateListener(castStateListener);
        }
    }

    /** Shows the route button when Cast is available; true if it was shown. */
    public boolean addMediaRouteButton(View button) {
        if (!(button instanceof MediaRouteButton) || !isCastAvailable()) {
            return false;
        }
        button.setVisibility(View.VISIBLE);
        return true;
    }

    /** Connects the native core to the session's receiver, for the casts that follow. */
    public void authenticate(CastSession session) {
        CastDevice device = session.getCastDevice();
        if (device == null || Jni.bt_connect_cast_device(device.getDeviceId(), "", "",
                Locale.getDefault().getLanguage(), PreferenceStore.getString("TV_REGION", "London"), false) != 0) {
            Log.w(TAG, "Could not connect to the receiver of " + session);
            setState(CastState.DISCONNECTED);
            return;
        }
        setState(CastState.CONNECTED);
    }

    /** Casts the on-demand stream of a playback request from its start. */
    public void castStream(InstrumentedOutputStream request, String title) {
        StringBuilder out = new StringBuilder();
        if (Jni.bt_cast_vod_caf(request.contentId, false, "", out) != 0) {
            Log.w(TAG, "Could not cast " + title + ": " + out);
            return;
        }
        currentItem = new CastMediaItem(title, request.content != null ? request.content.getArtwork() : null);
    }

    /** Casts a live channel; without an event id, the one of its stream. */
    public void castChannel(String eventId, String userDrmKey, ContentItem channel, boolean resume,
            PlaybackContext.ContentType kind, String streamInfo, String title) {
        StringBuilder out = new StringBuilder();
        if (Jni.bt_cast_linear_caf(eventId != null ? eventId : streamInfo,
                userDrmKey != null ? userDrmKey : "", out) != 0) {
            Log.w(TAG, "Could not cast " + kind + " of " + channel + ": " + out);
            return;
        }
        currentItem = new CastMediaItem(title, channel != null ? channel.getArtwork() : null);
    }

    /** A download plays on this device only: casting stops before it starts. */
    public static void onAddQueueItem() {
        if (getCastSession(true) != null) {
            Jni.bt_stop_casting();
            setState(CastState.DISCONNECTED);
        }
    }

    public CastMediaItem getCurrentItem() {
        return currentItem;
    }

    public void onPlay() {
        Log.d(TAG, "Play on cast session " + getCastSession(true));
    }

    public void onPause() {
        Log.d(TAG, "Pause on cast session " + getCastSession(true));
    }
}
