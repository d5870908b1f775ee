// Stand-in for the Google Cast framework (not served): a session with one Cast device, reached through its selected route, its media
// client, and the messages to the receiver application on a namespace.
package com.google.android.gms.cast.framework;

import android.content.Intent;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import receiver.ReceiverStandIn;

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

    /** Sends a message to the receiver application on the namespace; the result tells whether the receiver took it. */
    public PendingResult<Status> sendMessage(String namespace, String message) {
        Status[] result = {Status.RESULT_INTERNAL_ERROR};
        route.sendControlRequest(new Intent(ReceiverStandIn.ACTION_MESSAGE).putExtra(ReceiverStandIn.EXTRA_NAMESPACE, namespace)
                .putExtra(ReceiverStandIn.EXTRA_MESSAGE, message), new MediaRouter.ControlRequestCallback() {
            @Override
            public void onResult(Bundle data) {
                result[0] = Status.RESULT_SUCCESS;
            }
        });
        return PendingResults.immediatePendingResult(result[0]);
    }

    boolean isRoute(MediaRouter.RouteInfo other) {
        return route.getId().equals(other.getId());
    }
}
