/*
 * Receives the outcome of an AuthorizationTask started by PlayerController.requestPlayback and
 * moves the controller's state to match. On success it copies the playback info into the Conviva
 * analytics session. If the controller is still waiting on this authorization, it then switches to
 * PLAYBACK, creates a session whose release calls onSessionReleased, and builds a DrmPlayer from
 * merged settings. Otherwise the analytics session is ended and a tracker task is queued with the
 * last watched position. Errors and offline channels return the controller to NONE, report a fatal
 * Conviva error and notify the listener. Every callback first clears pendingTracker, so
 * reportError no longer ends a task that has finished.
 */
package o;

import analytics.ContentSession;
import analytics.ConvivaDelegate;
import analytics.EventTracking;
import android.view.View;
import android.view.ViewGroup;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.TVEApplication;
import com.conviva.sdk.ConvivaVideoAnalytics;

import java.util.Map;

final class PlayerControllerCallback implements AuthorizationTask.Callback {
    private PlayerController controller;
    private PlaybackRequest request;
    /**
     * The analytics delegate made for this request; onStreamResult reports to it because that
     * callback is given no delegate of its own.
     */
    private ConvivaDelegate subject;

    PlayerControllerCallback(PlayerController controller, PlaybackRequest request, ConvivaDelegate subject) {
        this.controller = controller;
        this.request = request;
        this.subject = subject;
    }

    @Override
    public final void onConnected(PlaybackInfo drmUrls, ConvivaDelegate contextSub) {
        this.controller.pendingTracker = null;
        ConvivaMapper.StreamInfo playbackInfo = ConvivaMapper.playbackInfo(drmUrls);
        // Analytics metadata is only pushed when the session check allows it, but the state change
        // further down happens either way.
        if (ConvivaDelegate.SessionCallLogger.checkSession("setPlaybackInfo")) {
            ContentSession events = contextSub.contentSession;
            if (!(playbackInfo == null || playbackInfo.streamUrl == null)) {
                events.eventTracking.setProperty("Conviva.streamUrl", playbackInfo.streamUrl);
            }
            if (playbackInfo != null) {
                int drmType = playbackInfo.drmType;
            }
            if (playbackInfo != null) {
                // Each non-null entry of the playback info map becomes a tracking property; null
                // values are skipped rather than stored.
                for (Map.Entry<String, Object> entry : playbackInfo.asMap().entrySet()) {
                    EventTracking DRMPlaybackParameters = events.eventTracking;
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value != null) {
                        DRMPlaybackParameters.setProperty(key, value);
                    }
                }
            }
            contextSub.updateContentMetadata(playbackInfo == null ? null : playbackInfo.contentDetails);
            ConvivaVideoAnalytics convivaVideoAnalytics = contextSub.videoAnalytics;
            if (convivaVideoAnalytics != null) {
                // Hands the properties collected above to the analytics SDK as content info, so
                // the stream URL and map entries take effect there.
                convivaVideoAnalytics.setContentInfo(contextSub.contentSession.eventTracking.toContentInfo());
            }
        }
        // Only a controller still in REQUESTING_AUTH takes this result. In any other state, such
        // as RELEASING after release, the stream is never played.
        if (this.controller.state == PlayerController.State.REQUESTING_AUTH) {
            this.controller.listener.onPlaybackReady(drmUrls);
            PlayerController playerController = this.controller;
            // State must be PLAYBACK with session assigned right after, as requestPlayback and the
            // playback methods read session whenever state is PLAYBACK.
            playerController.setState(PlayerController.State.PLAYBACK);
            playerController.logCall("play content :: " + drmUrls.mContentUrl);
            PlayerController.Listener listener = playerController.listener;
            // The session tells the controller once it has let go of its player.
            playerController.session = new app.PlayerSessionReporter(drmUrls, contextSub, listener, playerController::onSessionReleased);
            View view = playerController.view;
            ViewGroup viewGroup = playerController.container;
            app.PlayerSessionReporter drmPlayer = playerController.session;
            Object tracker = app.DrmPlayer.LOCK;
            app.DrmPlayer.Settings settings = new app.DrmPlayer.Settings();
            PlatformInfo.load();
            PlatformInfo.refresh();
            settings.platformConfig = TVEApplication.getInstance().getPlatform().getConfig();
            // Native values are used, falling back to 20000000 when the native layer returns
            // nothing or a string that does not parse.
            settings.maxBitrate = PlayerController.maxBitrate(false);
            settings.maxBitratePostPaywall = PlayerController.maxBitrate(true);
            StringBuilder userAgent = new StringBuilder();
            Jni.bt_get_user_agent(userAgent);
            settings.userAgent = userAgent.toString();
            PreferenceStore hwAccelValue = PreferenceStore.INSTANCE;
            settings.hwAccelerationDisabled = PreferenceStore.getBoolean("hwAccelerationDisabled", false);
            // Values set on the content override the defaults
            if (drmUrls.mSettings != null) {
                app.DrmPlayer.Settings playbackSettings = drmUrls.mSettings;
                // Numbers override only when positive and strings only when non-null. For example,
                // a content maxBitrate of 0 keeps the native value. The flags can only turn on: a
                // preference of true stays true even when the content says false.
                if (playbackSettings.initialBitrate > 0) {
                    settings.initialBitrate = playbackSettings.initialBitrate;
                }
                if (playbackSettings.maxBitrate > 0) {
                    settings.maxBitrate = playbackSettings.maxBitrate;
                }
                if (playbackSettings.maxBitratePostPaywall > 0) {
                    settings.maxBitratePostPaywall = playbackSettings.maxBitratePostPaywall;
                }
                if (playbackSettings.verboseLogging) {
                    settings.verboseLogging = true;
                }
                if (playbackSettings.hwAccelerationDisabled) {
                    settings.hwAccelerationDisabled = true;
                }
                if (playbackSettings.audioLanguages != null) {
                    settings.audioLanguages = playbackSettings.audioLanguages;
                }
                if (playbackSettings.subtitleLanguage != null) {
                    settings.subtitleLanguage = playbackSettings.subtitleLanguage;
                }
                if (playbackSettings.maxHeight > 0) {
                    settings.maxHeight = playbackSettings.maxHeight;
                }
            }
            new app.DrmPlayer(view, viewGroup, drmUrls, drmPlayer, settings);
            return;
        }
        contextSub.end();
        // Watched seconds become milliseconds, e.g. 90 s gives 90000; content that is not
        // Downloadable starts from 0.
        long lastPosition = (this.request.content instanceof Downloadable ? ((Downloadable) this.request.content).getWatchedTimeSec() : 0) * 1000L;
        // Runs on the same START_STOP_PLAY queue as the authorization tasks.
        new TrackerWebViewInterface(lastPosition).executeOn(TaskQueues.Queue.START_STOP_PLAY);
    }

    @Override
    public final void onError(ConnectivityProvider connectivityError, PlaybackRequest requestDetails, ConvivaDelegate contextSub) {
        this.controller.pendingTracker = null;
        // The authorisation is over, so that a retry asks again
        this.controller.setState(PlayerController.State.NONE);
        // Conviva hears the mapped fatal error before the listener is told.
        contextSub.reportFatalError(app.ErrorMapper.toConvivaError(connectivityError));
        this.controller.listener.onError(requestDetails.content, connectivityError);
    }

    @Override
    public final void onStreamResult(ChannelEvent channelError) {
        this.controller.pendingTracker = null;
        this.controller.setState(PlayerController.State.NONE);
        // Offline channels are reported as error P124 with detail text "Channel: " followed by the
        // channel title.
        subject.reportFatalError(app.ErrorMapper.toConvivaError(ConnectivityProvider.create("P124", "Channel offline for playback", new StringBuilder("Channel: ").append(channelError.channelTitle).toString(), null)));
        this.controller.listener.onChannelOffline(channelError);
    }
}
