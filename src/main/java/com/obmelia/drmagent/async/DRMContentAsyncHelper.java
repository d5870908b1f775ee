package com.obmelia.drmagent.async;

import android.content.Context;
import android.os.Looper;

import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.mediaplayer.MediaPlayer;
import com.obmelia.drmagent.utils.Utils;

import java.net.URI;

/**
 * @deprecated Use the async methods directly available in the DRMAgent and associated classes.
 */
@Deprecated
public class DRMContentAsyncHelper extends BaseAsyncHelper {

    /**
     * Asynchronous version of {@link DRMContent#getDRMCacheInfo()}.
     * Processes and returns (copies) all DRM header data into an easy to process object.
     *
     * @param drmContent The DRM Content Object which has access to the DRM content information.
     * @param drmCacheInfoRetrievingListener The listener interface to receive the notification when retrieval is done
     *                                       or an error occurred during the process.
     */
    public static void getDRMCacheInfo(
            final DRMContent drmContent,
            final DRMCacheInfoRetrievingListener drmCacheInfoRetrievingListener) {
        // Both arguments are checked in the caller's thread before any work is queued.
        Utils.DEFENSE("drmContent", drmContent);
        Utils.DEFENSE("drmCacheInfoRetrievingListener", drmCacheInfoRetrievingListener);

        // The work runs on the shared single worker thread, and both callbacks are posted to the
        // main looper. Listeners therefore always run on the main thread, whatever thread called
        // this method. Calls from open and retrieveMediaPlayer queue behind this one.
        WorkItemExecutor.getInstance().start(Looper.getMainLooper(), new CreationWorkItem<DRMCacheInfo>() {
            @Override
            public final void performWork() {
                setCreatedObject(drmContent.getDRMCacheInfo());
            }
        }, new WorkItemExecutor.WorkItemCallback() {
            @Override
            public final void onWorkComplete(final WorkItemExecutor.WorkItem completedWorkItem) {
                // The unchecked cast holds because Worker hands back the very CreationWorkItem
                // created just above.
                final CreationWorkItem<DRMCacheInfo> creationWorkItem =
                        (CreationWorkItem<DRMCacheInfo>) completedWorkItem;

                // The cache info passed on is whatever getDRMCacheInfo returned, including null.
                drmCacheInfoRetrievingListener.onDRMCacheInfoRetrieved(drmContent, creationWorkItem.getCreatedObject());
            }

            @Override
            public final void onWorkError(final Exception e) {
                // Any Exception from getDRMCacheInfo arrives here on the main thread, paired with
                // the same drmContent.
                drmCacheInfoRetrievingListener.onError(drmContent, e);
            }
        });
    }

    /**
     * Asynchronous version of {@link DRMContent#open()}.
     * Calling this method returns a URI to the content, if appropriate rights are available and all basic requirements
     * are fulfilled. This consists of a standard URI that can be consumed by the requested player.
     * The DRM Agent supports several strategies for passing DRM content to players:
     * <ul>
     * <li>unencrypted: This is used when an unsecure player is requested (see
     * {@link DRMContent#retrieveMediaPlayer(Context)}) or an unsecure transport is supported by the player.
     * The URI points to a proxy service on localhost, the request from a player will be parsed and DRM content will be
     * decrypted in memory.</li>
     * <li>encrypted: This is used when a secure player is requested ({@link DRMContent#retrieveMediaPlayer(Context)}).
     * This is typically over a secure connection implemented using 'contentEncryptionEnforced' from
     * DRMInitializeOptions passed to {@link DRMAgent.DRMAgentFactory#getInstance(DRMInitializeOptions)}.
     * The same proxy technique as unencrypted is used, but instead of passing unencrypted media, the media is
     * encrypted.</li>
     * <li>in-place: This is used when a secure player is requested ({@link DRMContent#retrieveMediaPlayer(Context)}).
     * This is typically over a secure connection implemented using 'contentEncryptionEnforced' from
     * DRMInitializeOptions passed to {@link DRMAgent.DRMAgentFactory#getInstance(DRMInitializeOptions)}.
     * The same proxy technique as unencrypted is used, but instead of passing unencrypted media, no media data is
     * passed
     * and a secure handle is passed to a secure player that knows how to handle this.</li>
     * </ul>
     * <p>
     * The above does not apply in case {@link DRMAgent.DRMAgentFactory#getInstance(DRMInitializeOptions)} was called
     * with the 'passThrough' flag set to to <code>true</code>.
     * In this case the DRM Agent will not be using a proxy, but will expect the provided URL to point to a playback
     * capable URL.</p>
     *
     * @param drmContent The DRM Content Object which has access to the DRM content information.
     * @param drmContentOpenListener The listener interface for receiving the URI content.
     */
    public static void open(
        final DRMContent drmContent,
        final DRMContentOpenListener drmContentOpenListener) {
        Utils.DEFENSE("drmContent", drmContent);
        Utils.DEFENSE("drmContentOpenListener", drmContentOpenListener);

        // open runs on the worker thread, so the main thread is not blocked while it runs.
        WorkItemExecutor.getInstance().start(Looper.getMainLooper(), new CreationWorkItem<URI>() {
            @Override
            public final void performWork() {
                setCreatedObject(drmContent.open());
            }
        }, new WorkItemExecutor.WorkItemCallback() {
            @Override
            public final void onWorkComplete(final WorkItemExecutor.WorkItem completedWorkItem) {
                // The unchecked cast holds because the completed item is always the
                // CreationWorkItem<URI> created above.
                final CreationWorkItem<URI> creationWorkItem = (CreationWorkItem<URI>) completedWorkItem;

                // The listener receives the URI exactly as open returned it.
                drmContentOpenListener.onDRMContentOpened(drmContent, creationWorkItem.getCreatedObject());
            }

            @Override
            public final void onWorkError(final Exception e) {
                drmContentOpenListener.onError(drmContent, e);
            }
        });
    }

    /**
     * Asynchronous version of {@link DRMContent#retrieveMediaPlayer(Context)}.
     * Returns the appropriate media player implementation for viewing the protected content as indicated in the
     * DRMInitializeOptions that was provided at creation time.
     * <p>
     * The DRMPlayerOptions that was provided at creation time will determine the media players that can be retrieved
     * from this method.
     * </p>
     * <p>
     * If none of the media players can be resolved, the player will be null and an exception
     * will be thrown containing more in-depth information of the actual problem during resolution of the media player.
     * </p>
     *
     * @param drmContent The DRM Content Object which has access to the DRM content information.
     * @param context The query context to use when resolving the location of the appropriate player to use.
     * @param drmContentRetrievingPlayerListener The listener interface to receive the notification when retrieval is
     *                                           done or an error occurred during the process.
     */
    public static void retrieveMediaPlayer(
            final DRMContent drmContent,
            final Context context,
            final DRMContentRetrievingPlayerListener drmContentRetrievingPlayerListener) {
        Utils.DEFENSE("drmContent", drmContent);
        Utils.DEFENSE("context", context);
        Utils.DEFENSE("drmContentRetrievingPlayerListener", drmContentRetrievingPlayerListener);

        // The Context is captured and used on the worker thread, while the player is delivered on
        // the main thread.
        WorkItemExecutor.getInstance().start(Looper.getMainLooper(), new CreationWorkItem<MediaPlayer>() {
            @Override
            public final void performWork() {
                setCreatedObject(drmContent.retrieveMediaPlayer(context));
            }
        }, new WorkItemExecutor.WorkItemCallback() {
            @Override
            public final void onWorkComplete(final WorkItemExecutor.WorkItem completedWorkItem) {
                // The unchecked cast holds because Worker returns the same
                // CreationWorkItem<MediaPlayer> instance.
                final CreationWorkItem<MediaPlayer> creationWorkItem = (CreationWorkItem<MediaPlayer>) completedWorkItem;

                drmContentRetrievingPlayerListener.onMediaPlayerRetrieved(
                        drmContent,
                        creationWorkItem.getCreatedObject());
            }

            @Override
            public final void onWorkError(final Exception e) {
                // When no player can be resolved, the exception thrown by retrieveMediaPlayer ends
                // up here instead of in onMediaPlayerRetrieved.
                drmContentRetrievingPlayerListener.onError(drmContent, e);
            }
        });
    }
}
