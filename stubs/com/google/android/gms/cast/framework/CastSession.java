// Stand-in for the Google Cast framework (not served): a session with one Cast device, reached through its selected route, and its media client.
package com.google.android.gms.cast.framework;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final String sessionId;
    private final CastDevice castDevice;
    private final MediaRouter.RouteInfo route;
    private final RemoteMediaClient remoteMediaClient;

    CastSession(String sessionId, CastDevice castDevice, MediaRouter.RouteInfo route) {
        this.sessionId = sessionId;
        this.castDevice = castDevice;
        this.route = route;
        this.remoteMediaClient = new RemoteMediaClient(route);
    }

    public String getSessionId() {
        return sessionId;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    boolean isRoute(MediaRouter.RouteInfo other) {
        return route.getId().equals(other.getId());
    }
}
