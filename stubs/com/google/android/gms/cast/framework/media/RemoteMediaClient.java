// Stand-in for the Google Cast framework (not served): the media client of a Cast session. It loads media on the receiver through the
// session's route (media router control requests), pauses and plays it there, and hands the receiver's state (each load, each change) to its
// callbacks and its position to its progress listeners.
package com.google.android.gms.cast.framework.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaItemMetadata;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final MediaRouter.RouteInfo route;
    private final Map<ProgressListener, Long> progressListeners = new ConcurrentHashMap<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::requestStatus;
    private MediaInfo mediaInfo;
    private MediaItemStatus status;
    private MediaStatus mediaStatus;

    public RemoteMediaClient(MediaRouter.RouteInfo route) {
        this.route = route;
    }

    /** Loads the media on the receiver to play from the position (ms); the result tells whether the receiver took it. */
    public PendingResult<MediaChannelResult> load(MediaInfo info, boolean autoplay, long playPosition) {
        Bundle metadata = new Bundle();
        metadata.putString(MediaItemMetadata.KEY_TITLE, info.getMetadata() != null ? info.getMetadata().getString(MediaMetadata.KEY_TITLE) : null);
        metadata.putLong(MediaItemMetadata.KEY_DURATION, info.getStreamDuration());
        Intent play = new Intent(MediaControlIntent.ACTION_PLAY, Uri.parse(info.getContentId()))
                .addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .putExtra(MediaControlIntent.EXTRA_ITEM_METADATA, metadata)
                .putExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, playPosition);
        MediaChannelResult[] result = {channelResult(Status.RESULT_INTERNAL_ERROR, new MediaError(2100, "No receiver answered"))};
        send(play, () -> {
            mediaInfo = info;
            mediaStatus = new MediaStatus(new long[0]);
            status = null; // a new item, which the callbacks hear of
            result[0] = channelResult(Status.RESULT_SUCCESS, null);
        }, error -> result[0] = channelResult(Status.RESULT_INTERNAL_ERROR, new MediaError(2100, error)));
        return PendingResults.immediatePendingResult(result[0]);
    }

    private static MediaChannelResult channelResult(Status status, MediaError error) {
        return new MediaChannelResult() {
            public Status getStatus() {
                return status;
            }

            public MediaError getMediaError() {
                return error;
            }
        };
    }

    /** Sends a request to the receiver; its status answer goes to the callbacks and listeners. */
    private void send(Intent request, Runnable onTaken, java.util.function.Consumer<String> onError) {
        route.sendControlRequest(request, new MediaRouter.ControlRequestCallback() {
            @Override
            public void onResult(Bundle data) {
                if (onTaken != null) {
                    onTaken.run();
                }
                onStatus(MediaItemStatus.fromBundle(data.getBundle(MediaControlIntent.EXTRA_ITEM_STATUS)));
            }

            @Override
            public void onError(String error, Bundle data) {
                if (onError != null) {
                    onError.accept(error);
                }
            }
        });
    }

    private void onStatus(MediaItemStatus newStatus) {
        boolean changed = status == null || status.getPlaybackState() != newStatus.getPlaybackState();
        status = newStatus;
        if (changed) {
            for (Callback callback : callbacks) {
                callback.onStatusUpdated();
            }
        }
        for (ProgressListener listener : progressListeners.keySet()) {
            listener.onProgressUpdated(newStatus.getContentPosition(), newStatus.getContentDuration());
        }
        handler.removeCallbacks(poll);
        if (isPlaying() && !progressListeners.isEmpty()) {
            handler.postDelayed(poll, java.util.Collections.min(progressListeners.values()));
        }
    }

    private void requestStatus() {
        send(new Intent(MediaControlIntent.ACTION_GET_STATUS).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), null, null);
    }

    /** Asks the receiver to pause what it plays. */
    public PendingResult<MediaChannelResult> pause() {
        send(new Intent(MediaControlIntent.ACTION_PAUSE).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), null, null);
        return PendingResults.immediatePendingResult(channelResult(Status.RESULT_SUCCESS, null));
    }

    /** Asks the receiver to play on what it has paused. */
    public PendingResult<MediaChannelResult> play() {
        send(new Intent(MediaControlIntent.ACTION_RESUME).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), null, null);
        return PendingResults.immediatePendingResult(channelResult(Status.RESULT_SUCCESS, null));
    }

    /** Asks the receiver to stop what it plays. */
    public PendingResult<MediaChannelResult> stop() {
        send(new Intent(MediaControlIntent.ACTION_STOP).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), null, null);
        return PendingResults.immediatePendingResult(channelResult(Status.RESULT_SUCCESS, null));
    }

    /** The session ended: nothing plays on the receiver for this client any more. */
    public void release() {
        handler.removeCallbacks(poll);
        mediaInfo = null;
        mediaStatus = null;
        status = null;
        for (Callback callback : callbacks) {
            callback.onStatusUpdated();
        }
    }

    /** The loaded media's state, with its active tracks; null before a load. */
    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    /** Makes the tracks of the ids the loaded media's active ones. */
    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        if (mediaInfo == null) {
            return PendingResults.immediatePendingResult(channelResult(Status.RESULT_INTERNAL_ERROR, new MediaError(2100, "No media loaded")));
        }
        mediaStatus = new MediaStatus(trackIds);
        return PendingResults.immediatePendingResult(channelResult(Status.RESULT_SUCCESS, null));
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean hasMediaSession() {
        return mediaInfo != null && status != null;
    }

    public boolean isPlaying() {
        return status != null && status.getPlaybackState() == MediaItemStatus.PLAYBACK_STATE_PLAYING;
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null || periodMs <= 0) {
            return false;
        }
        progressListeners.put(listener, periodMs);
        if (isPlaying()) {
            handler.removeCallbacks(poll);
            handler.postDelayed(poll, periodMs);
        }
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {
        MediaError getMediaError();
    }
}
