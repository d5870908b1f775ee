/*
 * Wraps an ExoPlayer around a SurfaceView and turns its callbacks into events for registered
 * MediaEventListener and Listener objects. The constructor probes DRM to choose hardware or
 * software decoding, then builds the track selector, data sources, per-item DRM session managers,
 * renderers, audio settings and a media session before attaching a caption view and two player
 * listeners. Playback callbacks write into one shared PlaybackStats.Builder, and publishStats
 * pushes a fresh snapshot of it to the stats listeners after each change. Track changes go to
 * processTracks, which records SD and HD bitrate ceilings; updateBitrateLimits turns those into
 * the min/max window that LimitedTrackSelection enforces. Player errors go first to tryRecover,
 * which may restart with HD or surround audio removed, and otherwise are mapped to a code and
 * message for listeners. Reaching the idle state releases everything unless restartPending marks
 * it as part of a restart.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowMetrics;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import com.bt.tv.common.reporting.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import app.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Owns one player, one Timer and one media session for its whole life; once the idle handler has
 * released them, the instance cannot play again because the Timer is cancelled and the player is
 * released.
 */
public final class VideoPlayerController {
    /**
     * Holder for the static builder and codec-filter helpers, created once with the
     * private-constructor bridge that takes a byte.
     */
    public static final Companion COMPANION = new Companion((byte) 0);
    public static final String TAG;
    /**
     * Highest peak bitrate seen across the selected video tracks of either class, or -1 until
     * processTracks finds one. processTracks only raises it and never resets it.
     */
    public int maxTrackBitrate = -1;
    /**
     * Highest SD peak bitrate that does not exceed config.maxSdBitrate, or -1 before any track
     * qualifies. updateBitrateLimits uses it as maxBitrate whenever HD is not allowed.
     */
    public int maxSdTrackBitrate = -1;
    /**
     * HD counterpart of maxSdTrackBitrate, capped by config.maxHdBitrate. It only becomes
     * maxBitrate when DRM is off, the quality mode is not OFF and the restart flag passed to
     * updateBitrateLimits is true.
     */
    private int maxHdTrackBitrate = -1;
    /**
     * Lower bound of the bitrate window read by LimitedTrackSelection. It stays -1 until
     * updateBitrateLimits runs, after which it is at least the 150000 default.
     */
    private int minBitrate = -1;
    /**
     * Upper bound of the selection window. -1 means no limit has been set yet, so canSelectFormat
     * falls back to initialBitrate or to SD-only selection; 0 or any other non-positive value
     * accepts every bitrate.
     */
    private int maxBitrate = -1;
    /**
     * Container MIME type of the last subtitle format in the manifest that has one, or null when
     * none does. processTracks recomputes it only when a caption view exists.
     */
    public String subtitleFormat;
    /**
     * Notified in insertion order by every event path. addMediaEventListener does not check for
     * duplicates, so a listener added twice is called twice.
     */
    final ArrayList<MediaEventListener> mediaEventListeners;
    public final ArrayList<Listener> statsListeners;
    /**
     * Runs the progress task every second. It is cancelled on release, and a cancelled
     * java.util.Timer throws if asked to schedule again, so progress cannot restart after release.
     */
    final Timer timer;
    public final View view;
    /**
     * Most recent task created by startProgressTimer. stopProgressTimer cancels only this task and
     * leaves the Timer running.
     */
    private TimerTask progressTask;
    /**
     * Recomputes the video size when the SurfaceView's bounds change. It is removed during release
     * so the released controller stops resizing.
     */
    private final View.OnLayoutChangeListener layoutListener;
    public final PlayerConfig config;
    /**
     * Name reported by the analytics listener when the video decoder initialises. It stays null
     * until then and is passed to onFirstFrame.
     */
    private String videoDecoderName;
    public final ExoPlayer player;
    private TrackSelectorBase trackSelector;
    public CaptionView captionView;
    /**
     * Listener built in the constructor and registered on the player. The same reference is needed
     * to unregister it during release.
     */
    final MediaPlayerApi.Events playerListener;
    /**
     * True when any audio format in the latest track info carries role bit 512. processTracks
     * clears it and sets it again on every track change.
     */
    public boolean hasAudioDescription;
    /**
     * Single mutable builder shared by every callback. Each callback sets only its own fields, so
     * values from earlier updates carry into later snapshots.
     */
    PlaybackStats.Builder statsBuilder;
    /**
     * Media session created around the player. Release removes it from PlaybackSession.SESSIONS
     * under PlaybackSession.LOCK before releasing its implementation.
     */
    final PlaybackSession session;
    /**
     * Audio counterpart of videoDecoderName, set by the analytics callback and passed to
     * onFirstFrame.
     */
    private String audioDecoderName;
    /**
     * When true, tryRecover skips output-protection recovery, and the value is also passed to
     * every ErrorCodeMapper.lookup call.
     */
    boolean restartingPlayer;
    /**
     * Set by updateHdState whenever a format of height 720 or more is selected or reported. Both
     * HD-dropping recoveries in tryRecover run only while it is true.
     */
    boolean hdEnabled;
    boolean statusFlag;
    /**
     * Set just before the player is restarted so that the next IDLE state is ignored once instead
     * of releasing the controller. The idle handler clears it.
     */
    boolean restartPending;
    private static final String LIBRARY_VERSION;
    int extraState;
    static {
        {
            TAG = "MediaWrapper";
            LIBRARY_VERSION = "1.4.1";
        }
    }
    /**
     * The order of steps matters. The DRM probe must run first because its result chooses the
     * track parameters. Every player builder setting is made while RemoteActionCompatParcelizer is
     * still false, because each guard throws IllegalStateException once it has been set to true.
     * The player must exist before the session, the caption view and the listeners can be
     * attached. view must be a SurfaceView, and view2, if not null, must be empty or have a
     * CaptionView as its first child.
     */
    public VideoPlayerController(View view, ViewGroup view2, PlayerConfig config) {
        this.view = view;
        this.config = config;
        mediaEventListeners = new ArrayList<>();
        statsListeners = new ArrayList<>();
        statsBuilder = new PlaybackStats.Builder();
        timer = new Timer();
        layoutListener = new LayoutChangeHandler(this);
        // Opens DRM only to probe it. The result decides the decoder mode and the security level
        // shown in the stats.
        DrmHandle drm = DrmSupport.openDrm(config.hasDrm || config.hasDrmAlt);
        boolean softwareDecoder = false;
        try {
            // Lets the checked DRM exception thrown by the helpers below be caught here.
            if (false) {
                throw (UnsupportedDrmException) null;
            }
            // A probe that reports a software decoder is needed marks the stats as SW; otherwise
            // they are marked HW.
            softwareDecoder = DrmSupport.requiresSoftwareDecoder(drm);
            PlaybackStats.Builder stats = statsBuilder;
            stats.decoderMode = softwareDecoder ? "SW" : "HW";
            stats.drmSecurityLevel = DrmSupport.securityLevel(drm);
            String drmVersion = DrmSupport.version();
            stats.drmVersion = drmVersion;
            // Publishes the DRM details at once, before any playback, so stats listeners
            // registered in time see the decoder mode and security level.
            publishStats(stats, true);
        } catch (UnsupportedDrmException e) {
            // A value of 2 in the exception's AudioAttributesCompatParcelizer field is reported as
            // INSTANTIATION_ERROR, and any other value as UNSUPPORTED_SCHEME. When DRM cannot be
            // probed, the code falls back to a software decoder, which later removes the video
            // size limits in buildTrackParameters.
            String exception = e.AudioAttributesCompatParcelizer == 2 ? "INSTANTIATION_ERROR" : "UNSUPPORTED_SCHEME";
            ErrorReporter.report("DRM_UNSUPPORTED", new StringBuilder().append(exception).append(" - ").append(e.getCause()).toString());
            softwareDecoder = true;
        }
        this.view.addOnLayoutChangeListener(layoutListener);
        Context context = this.view.getContext();
        Context context2 = this.view.getContext();
        // Passes the software-decoder flag as allowSoftwareDecoder. When it is true, all video
        // size constraints are cleared; when it is false, devices below API 24 are capped at
        // 1280x720.
        TrackParameters trackParameters = Companion.buildTrackParameters(context2, softwareDecoder);
        // Installs the factory whose selections enforce the minBitrate/maxBitrate window and the
        // initialBitrate or SD-only rules before limits exist.
        TrackSelectionKind.Factory selectionFactory = (TrackSelectionKind.Factory) new LimitedSelectionFactory();
        this.trackSelector = (TrackSelectorBase) new TrackChooser(context, trackParameters, selectionFactory);
        Context context3 = this.view.getContext();
        ExoPlayer.AudioAttributesCompatParcelizer playerBuilder = new ExoPlayer.AudioAttributesCompatParcelizer(context3);
        TrackSelectorBase selector = this.trackSelector;
        // Same guard as before every later builder setter: once RemoteActionCompatParcelizer is
        // true the builder is finished and any further change throws.
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        playerBuilder.onPrepareFromSearch = new TrackSelectorSupplier(selector);
        Context context4 = this.view.getContext();
        // The HTTP factory carries the configured user agent. It serves both as the upstream for
        // media data and, through the DRM lambda, as the source for licence requests.
        HttpSource.Factory passBinder = new HttpSource.Factory();
        passBinder.userAgent = this.config.userAgent;
        LocalSource.Factory dataFactory = new LocalSource.Factory();
        // Resolves the context through AppContexts.Default before it is stored. Redirects are
        // allowed, and no transfer listener is attached.
        dataFactory.context = AppContexts.Default.resolve(context4);
        dataFactory.upstreamFactory = (DataSourceKind.Factory) passBinder;
        dataFactory.transferListener = null;
        dataFactory.allowRedirects = true;
        final VideoPlayerController controller = this;
        // Called for each playable item. It builds a new DRM session manager that takes the
        // licence URI, the force-default flag and any stored key set id from the item's local DRM
        // config, for the DrmSchemes.SCHEME_UUID scheme.
        DrmManagerSource drmProvider = item -> {
            PlayableItem.LocalConfig localConfig = item.localConfig;
            byte[] keySetId = null;
            PlayableItem.DrmConfig drmConfig;
            if (localConfig != null) {
                drmConfig = localConfig.drmConfig;
            } else {
                drmConfig = null;
            }
            String licenseUri = String.valueOf(drmConfig != null ? drmConfig.licenseUri : null);
            boolean forceDefaultLicenseUri;
            if (drmConfig != null) {
                forceDefaultLicenseUri = drmConfig.forceDefaultLicenseUri;
            } else {
                forceDefaultLicenseUri = false;
            }
            DataSourceKind.Factory upstream = (DataSourceKind.Factory) passBinder;
            LicenseCallback licenseCallback = new LicenseCallback(licenseUri, forceDefaultLicenseUri, upstream);
            DefaultDrmSessionManager.RemoteActionCompatParcelizer managerBuilder = new DefaultDrmSessionManager.RemoteActionCompatParcelizer();
            UUID schemeUuid = DrmSchemes.SCHEME_UUID;
            // Each manager gets DRM access through this provider. It ignores the UUID it is passed
            // and opens DRM using the controller's config flags.
            MediaDrmAccess.Provider drmAccess = uuid -> (MediaDrmAccess) DrmSupport.openDrm(controller.config.hasDrm
                    || controller.config.hasDrmAlt);
            managerBuilder.RemoteActionCompatParcelizer = schemeUuid;
            managerBuilder.write = drmAccess;
            DefaultDrmSessionManager manager = managerBuilder.RemoteActionCompatParcelizer((DrmCallback) licenseCallback);
            if (drmConfig != null) {
                byte[] storedKeySetId = drmConfig.keySetId;
                if (storedKeySetId != null) {
                    // Copies the stored key set id so the manager never holds the config's own
                    // array; it stays null when nothing is stored.
                    keySetId = Arrays.copyOf(storedKeySetId, storedKeySetId.length);
                }
            }
            // The mode and key set can be assigned only while the manager's
            // AudioAttributesCompatParcelizer collection is empty; otherwise this throws
            // IllegalStateException. The manager is then given mode 0 and the copied key set id.
            if (!manager.AudioAttributesCompatParcelizer.isEmpty()) {
                throw new IllegalStateException();
            }
            manager.IconCompatParcelizer = 0;
            manager.write = keySetId;
            return (SessionManagerBase) manager;
        };
        MediaSourceBuilder mediaWrapper = new MediaSourceBuilder(context4).withDrmProvider(drmProvider);
        DataSourceKind.Factory sourceUpstream = (DataSourceKind.Factory) dataFactory;
        mediaWrapper.dataSourceFactory = sourceUpstream;
        MediaSourceBuilder.Delegate delegate = mediaWrapper.delegate;
        // Replaces the delegate's data source factory only when it differs. Clearing both caches
        // then stops suppliers and factories built on the old source from being reused.
        if (sourceUpstream != delegate.dataSourceFactory) {
            delegate.dataSourceFactory = sourceUpstream;
            delegate.supplierCache.clear();
            delegate.factoryCache.clear();
        }
        MediaSourceKind.Factory sourceFactory = (MediaSourceKind.Factory) mediaWrapper;
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        playerBuilder.onCustomAction = new SourceFactorySupplier(sourceFactory);
        Context context5 = this.view.getContext();
        // Renderers come from buildRenderersFactory. It may switch the renderer mode for DRM
        // content and install a codec filter for forced or blocked codecs.
        RendererSource renderers = Companion.buildRenderersFactory(context5, this.config);
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        playerBuilder.onMediaButtonEvent = new RendererSupplier(renderers);
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        playerBuilder.MediaDescriptionCompat = true;
        AudioSettings.Builder audioBuilder = new AudioSettings.Builder();
        // Audio attributes use content type 3 and capture policy 2. Flags, usage and
        // spatialization keep the builder's initial values.
        audioBuilder.contentType = 3;
        audioBuilder.capturePolicy = 2;
        AudioSettings audioSettings = new AudioSettings(audioBuilder.contentType, audioBuilder.flags,
                audioBuilder.usage, audioBuilder.capturePolicy, audioBuilder.spatialization, (byte) 0);
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        playerBuilder.IconCompatParcelizer = audioSettings;
        playerBuilder.MediaBrowserCompatSearchResultReceiver = true;
        // Each bandwidth estimate passes through ObservedBandwidthSource to BitrateListener. That
        // listener publishes the bitrate and height samples without the true flag.
        BandwidthEstimator trackingInfo = new BandwidthEstimator.Builder().build();
        Function2 receiver = (Function2) new BitrateListener(this);
        BandwidthSource bitrateListener = (BandwidthSource) new ObservedBandwidthSource(trackingInfo, receiver);
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        playerBuilder.RatingCompat = bitrateListener;
        if (playerBuilder.RemoteActionCompatParcelizer) {
            throw new IllegalStateException();
        }
        // Marks the builder as finished; it must be the last setting, because PlayerCore is built
        // from the builder right after.
        playerBuilder.RemoteActionCompatParcelizer = true;
        PlayerCore exoPlayer = new PlayerCore(playerBuilder);
        player = exoPlayer;
        Context context6 = this.view.getContext();
        // Exposes this controller and its player to the media session through the MediaPlayerApi
        // wrapper.
        MediaPlayerApi telemetryListener = (MediaPlayerApi) new VideoPlayerController$SessionPlayer(this, player);
        PlaybackSession.BuilderBase sessionBuilder = new PlaybackSession.Builder(context6, telemetryListener);
        // Provides a default image loader when the builder has none: a CachedImageLoader wrapped
        // around a SourceImageLoader for the builder's context.
        if (sessionBuilder.imageLoader == null) {
            Context loaderContext = sessionBuilder.context;
            SourceImageLoader sourceLoader = new SourceImageLoader(loaderContext);
            sessionBuilder.imageLoader = new CachedImageLoader(sourceLoader);
        }
        Context context9 = sessionBuilder.context;
        String tags = sessionBuilder.id;
        MediaPlayerApi sessionPlayer = sessionBuilder.player;
        FixedList customLayout = sessionBuilder.customLayout;
        PlaybackSession.Callback appCallback = sessionBuilder.callback;
        Bundle tokenExtras = sessionBuilder.tokenExtras;
        Bundle sessionExtras = sessionBuilder.sessionExtras;
        ImageLoader imageLoader = sessionBuilder.imageLoader;
        boolean playIfSuppressed = sessionBuilder.playIfSuppressed;
        boolean periodicUpdates = sessionBuilder.periodicUpdates;
        // Builds the session from the builder's fields one by one. The fourth argument is passed
        // as null.
        PlaybackSession playbackSession = new PlaybackSession(context9, tags, sessionPlayer, null, customLayout,
                appCallback, tokenExtras, sessionExtras, imageLoader, playIfSuppressed, periodicUpdates);
        this.session = playbackSession;
        Context context10 = this.view.getContext();
        SessionToken sessionToken = this.session.impl.token;
        // Connects a session controller to the new session's token. The controller is handed only
        // to ControllerInitTask together with its future, and no field of this class keeps it.
        SessionController.Builder controllerBuilder = new SessionController.Builder(context10, sessionToken);
        Looper looper = controllerBuilder.looper;
        ControllerFuture videoSensorListener = new ControllerFuture<>(looper);
        Context controllerContext = controllerBuilder.context;
        SessionToken controllerToken = controllerBuilder.token;
        Bundle connectionHints = controllerBuilder.connectionHints;
        SessionController.Callback controllerCallback = controllerBuilder.listener;
        Looper controllerLooper = controllerBuilder.looper;
        ImageLoader controllerImageLoader = controllerBuilder.imageLoader;
        SessionController sessionController = new SessionController(controllerContext, controllerToken,
                connectionHints, controllerCallback, controllerLooper, videoSensorListener, controllerImageLoader);
        Looper handlerLooper = controllerBuilder.looper;
        // Runs the init task through HandlerUtil.postOrRun on a handler for the controller
        // builder's looper, so initialisation is tied to that looper.
        HandlerUtil.postOrRun(new Handler(handlerLooper), new ControllerInitTask(videoSensorListener, sessionController));
        View view3 = this.view;
        // Binds video output to the SurfaceView; the cast throws ClassCastException if view is any
        // other kind of view.
        player.VF_((SurfaceView) view3);
        // With no view2, captionView stays null. Cues are then dropped, and processTracks skips
        // the subtitle scan.
        if (view2 != null) {
            // An empty container gets a new CaptionView that fills it, using the user's default
            // caption style and text size.
            if (view2.getChildCount() == 0) {
                Context context12 = ((SurfaceView) this.view).getContext();
                CaptionView capUtils = new CaptionView(context12);
                capUtils.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                capUtils.setUserDefaultStyle();
                capUtils.setUserDefaultTextSize();
                captionView = capUtils;
                view2.addView((View) capUtils);
            } else {
                // A non-empty container must already hold a CaptionView as its first child. The
                // cast throws ClassCastException for any other view.
                ViewSequence<View> itFromViewGroup = (ViewSequence) new ChildViews$All(view2);
                Iterator<View> it = itFromViewGroup.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                Object next = it.next();
                captionView = (CaptionView) next;
            }
        }
        // Translates player events into listener calls and stats updates. readySeen and buffering
        // belong to this one listener, so they last as long as the controller does.
        playerListener = (MediaPlayerApi.Events) new MediaPlayerApi.Events() {
            // Becomes true at the first READY. After that, READY only ends buffering, and the
            // media-ready notice and progress timer start are not repeated.
            private boolean readySeen;
            // True between a BUFFERING state reported while the player's onSkipToPrevious() is
            // true and the next READY. onBufferingEnded is sent only if it is set.
            private boolean buffering;

            @Override
            public final void onTracksChanged(TrackInfo tracksWrapper) {
                Log.d(VideoPlayerController.tag(), "on tracks changed");
                // Refreshes the bitrate ceilings, the audio-description flag and the subtitle
                // format from the new track info.
                VideoPlayerController.processTracks(controller, tracksWrapper);
                for (MediaEventListener mediaEventListener : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                }
            }

            @Override
            public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Log.d(VideoPlayerController.tag(), new StringBuilder("PlayWhenReady state changed to ").append(playWhenReady).append(" due to reason ").append(reason).toString());
                // playWhenReady alone decides the notice: true sends onPlaying and false sends
                // onPaused, whatever the reason code.
                if (playWhenReady) {
                    for (MediaEventListener mediaEventListener : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                        mediaEventListener.onPlaying();
                    }
                } else {
                    for (MediaEventListener mediaEventListener : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                        mediaEventListener.onPaused();
                    }
                }
            }

            @Override
            public final void onPlaybackStateChanged(int n) {
                // Each state change is logged by name and published with the true flag before the
                // state-specific handling below.
                Log.d(VideoPlayerController.tag(), new StringBuilder("Playback state changed to ").append(VideoPlayerController.stateName(n)).toString());
                VideoPlayerController aiRWrapper = controller;
                PlaybackStats.Builder mediaPlaybackStatsListener = VideoPlayerController.statsBuilderOf(aiRWrapper);
                String stateName = VideoPlayerController.stateName(n);
                mediaPlaybackStatsListener.playbackState = stateName;
                aiRWrapper.publishStats(mediaPlaybackStatsListener, true);
                switch (n) {
                    case 1:
                        // A real IDLE (no restart pending) tears everything down in this order:
                        // stop progress ticks, clear captions, cancel the Timer, drop the layout
                        // listener, remove and release the session, detach this listener, make the
                        // final player call, and finally send onReleased.
                        if (!VideoPlayerController.isRestartPending(controller)) {
                            Log.d(VideoPlayerController.tag(), "Idle state - releasing player");
                            VideoPlayerController.stopProgressTimer(controller);
                            VideoPlayerController videoPlayerController = controller;
                            CaptionView capUtils = videoPlayerController.captionView;
                            if (capUtils != null) {
                                capUtils.setCues(null);
                            }
                            videoPlayerController.timer.cancel();
                            String releaseTag = VideoPlayerController.TAG;
                            Log.d(releaseTag, "release");
                            videoPlayerController.view.removeOnLayoutChangeListener(videoPlayerController.layoutListener);
                            PlaybackSession playbackSession = videoPlayerController.session;
                            // Removing the session from the shared registry under
                            // PlaybackSession.LOCK keeps other threads from finding it while it is
                            // being released. Any exception from this step is swallowed, so the
                            // player is still released.
                            try {
                                synchronized (PlaybackSession.LOCK) {
                                    PlaybackSession.SESSIONS.remove(playbackSession.impl.sessionId);
                                }
                                playbackSession.impl.release();
                            } catch (Exception ignored) {
                                // A failing session release must not stop the player release.
                            }
                            videoPlayerController.player.AudioAttributesCompatParcelizer(videoPlayerController.playerListener);
                            videoPlayerController.player.getDefaultViewModelCreationExtras();
                            Log.d(releaseTag, "released");
                            for (MediaEventListener mediaWrapperInternal : videoPlayerController.mediaEventListeners) {
                                mediaWrapperInternal.onReleased();
                            }
                            return;
                        }
                        // An IDLE caused by restartWithoutHd or the audio fallback is skipped
                        // once. Clearing restartPending means the next IDLE releases as normal.
                        Log.d(VideoPlayerController.tag(), "Ignoring idle state as player is restarting");
                        VideoPlayerController.clearRestartPending(controller);
                        break;
                    case 2:
                        // BUFFERING is reported only while the player's onSkipToPrevious() is
                        // true; the log text marks the other case as buffering while paused.
                        if (!controller.player.onSkipToPrevious()) {
                            Log.d(VideoPlayerController.tag(), "Ignoring buffering event when paused");
                            return;
                        }
                        this.buffering = true;
                        for (MediaEventListener mediaWrapperInternal5 : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                            mediaWrapperInternal5.onBuffering();
                        }
                        break;
                    case 3:
                        // The first READY starts the one-second progress timer, sends onMediaReady
                        // to each listener, and sets readySeen so this branch never runs again.
                        if (!this.readySeen) {
                            this.buffering = false;
                            VideoPlayerController readyController = controller;
                            VideoPlayerController.startProgressTimer(readyController, VideoPlayerController.viewOf(readyController));
                            for (MediaEventListener it9 : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                                Log.d(VideoPlayerController.tag(), new StringBuilder("Notifying ").append(it9.describe(it9.label)).append(" of mediaReady").toString());
                                it9.onMediaReady();
                            }
                            this.readySeen = true;
                            return;
                        }
                        // A later READY sends onBufferingEnded only if BUFFERING was reported
                        // first; otherwise it does nothing.
                        if (this.buffering) {
                            this.buffering = false;
                            for (MediaEventListener mediaWrapperInternal7 : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                                mediaWrapperInternal7.onBufferingEnded();
                            }
                        }
                        break;
                    case 4:
                        // ENDED cancels the current progress task but not the Timer, then sends
                        // onEnded.
                        VideoPlayerController.stopProgressTimer(controller);
                        for (MediaEventListener mediaWrapperInternal10 : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                            mediaWrapperInternal10.onEnded();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onPlayerError(PlaybackException playbackException) {
                // If tryRecover starts a restart, no error is reported. Listeners get only the
                // onRestart notice it sends.
                if (VideoPlayerController.tryRecover(controller, playbackException)) {
                    return;
                }
                String errorTag = VideoPlayerController.tag();
                String errorText = new StringBuilder("Player error: ").append(playbackException).toString();
                Throwable current = (Throwable) playbackException;
                Log.e(errorTag, errorText, current);
                VideoPlayerController.stopProgressTimer(controller);
                Context context13 = ((SurfaceView) VideoPlayerController.viewOf(controller)).getContext();
                boolean restarting = VideoPlayerController.isRestartingPlayer(controller);
                boolean hd = VideoPlayerController.isHdEnabled(controller);
                // The two error maps are static and are loaded lazily the first time any error is
                // mapped. Later errors reuse the cached maps.
                if (ErrorCodeMapper.downloadErrorMap == null) {
                    ErrorCodeMapper.downloadErrorMap = ErrorCodeMapper.loadErrorMap(context13, 2131886083);
                }
                if (ErrorCodeMapper.playerErrorMap == null) {
                    ErrorCodeMapper.playerErrorMap = ErrorCodeMapper.loadErrorMap(context13, 2131886082);
                }
                String mapperTag = ErrorCodeMapper.simpleName;
                Log.d(mapperTag, "Call to get error code", (Throwable) new Exception());
                Log.e(mapperTag, new StringBuilder("Looking up from code: ").append(playbackException.write()).toString(), current);
                int errorCode = playbackException.AudioAttributesCompatParcelizer;
                Pair<String, String> match = null;
                Pair<String, String> mediaButtonEventHandler;
                // The error mapping tries lookups in a fixed order, and the first hit wins. The
                // order is output protection (codes 1000 or 6005), a decoder-capability case,
                // licence HTTP errors (6004), the code name joined to the HTTP status, a
                // CryptoException naming ERROR_DRM_NO_LICENSE (1000), and finally the code name
                // alone.
                if (errorCode == 1000 || playbackException.AudioAttributesCompatParcelizer == 6005) {
                    Throwable cause = playbackException.getCause();
                    if (ErrorCodeMapper.isOutputProtectionError(cause != null ? cause.getMessage() : null)
                            && (mediaButtonEventHandler = ErrorCodeMapper.lookup(restarting, hd,
                            "OUTPUT_PROTECTION_NOT_ACTIVE")) != null) {
                        Log.d(ErrorCodeMapper.simpleName, "Found match for OUTPUT_PROTECTION_NOT_ACTIVE");
                    } else {
                        mediaButtonEventHandler = null;
                    }
                } else {
                    mediaButtonEventHandler = null;
                }
                if (mediaButtonEventHandler == null) {
                    // Only an ExoPlaybackException whose AudioAttributesImplApi26Parcelizer is 3
                    // is mapped as ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES.
                    if (playbackException instanceof ExoPlaybackException
                            && ((ExoPlaybackException) playbackException).AudioAttributesImplApi26Parcelizer == 3
                            && (mediaButtonEventHandler = ErrorCodeMapper.lookup(restarting, hd,
                            "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES")) != null) {
                        Log.d(ErrorCodeMapper.simpleName, new StringBuilder("Reporting decoder error as ").append(mediaButtonEventHandler).toString());
                    } else {
                        mediaButtonEventHandler = null;
                    }
                    if (mediaButtonEventHandler == null) {
                        Throwable cause = playbackException.getCause();
                        ErrorCodeMapper.ErrorInfo licenceError;
                        // For code 6004 with an HTTP response cause, a parsed licence error
                        // becomes LICENCE_ERROR with the message "<code> <message>". No map lookup
                        // is used for this case.
                        if (playbackException.AudioAttributesCompatParcelizer == 6004
                                && cause instanceof HttpDataSource.InvalidResponseCodeException
                                && (licenceError = ErrorCodeMapper.parseLicenceError((HttpDataSource.InvalidResponseCodeException) cause)) != null) {
                            StringBuilder builder = new StringBuilder().append(licenceError.code).append(' ').append(licenceError.message);
                            mediaButtonEventHandler = new Pair<>("LICENCE_ERROR", builder.toString());
                        } else {
                            mediaButtonEventHandler = null;
                        }
                        if (mediaButtonEventHandler == null) {
                            if (playbackException.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                                Throwable responseCause = playbackException.getCause();
                                int responseCode = ((HttpDataSource.InvalidResponseCodeException) responseCause).AudioAttributesImplBaseParcelizer;
                                String responseTag = ErrorCodeMapper.simpleName;
                                Log.d(responseTag, new StringBuilder("Found responseCode: ").append(responseCode).toString());
                                // The key joins the code name and the HTTP status with an
                                // underscore; for example, a name N with status 404 gives "N_404".
                                String key = new StringBuilder().append(playbackException.write()).append('_').append(responseCode).toString();
                                mediaButtonEventHandler = ErrorCodeMapper.lookup(restarting, hd, key);
                                if (mediaButtonEventHandler != null) {
                                    Log.d(responseTag, new StringBuilder("Found match for ").append(key).toString());
                                } else {
                                    mediaButtonEventHandler = null;
                                }
                            } else {
                                mediaButtonEventHandler = null;
                            }
                            if (mediaButtonEventHandler == null) {
                                Throwable drmCause;
                                String message;
                                if (playbackException.AudioAttributesCompatParcelizer == 1000
                                        && playbackException.getCause() instanceof MediaCodec.CryptoException
                                        && (drmCause = playbackException.getCause()) != null
                                        && (message = drmCause.getMessage()) != null
                                        && TextUtil.contains((CharSequence) message, (CharSequence) "ERROR_DRM_NO_LICENSE", false)
                                        && (mediaButtonEventHandler = ErrorCodeMapper.lookup(restarting, hd,
                                        "ERROR_DRM_NO_LICENSE")) != null) {
                                    Log.d(ErrorCodeMapper.simpleName, "Found match for ERROR_DRM_NO_LICENSE");
                                } else {
                                    mediaButtonEventHandler = null;
                                }
                                if (mediaButtonEventHandler == null) {
                                    String codeName = playbackException.write();
                                    Pair<String, String> named = ErrorCodeMapper.lookup(restarting, hd, codeName);
                                    if (named != null) {
                                        Log.d(ErrorCodeMapper.simpleName, new StringBuilder("Found match for ").append(playbackException.write()).toString());
                                        match = named;
                                    }
                                    if (match == null) {
                                        Log.e(mapperTag, "No match found");
                                        // When every lookup misses, the result is code P001 with
                                        // the detail UNMATCHED-<name>-<code>; a name N with code
                                        // 2001 gives "UNMATCHED-N-2001". So the pair is never null
                                        // when the listeners are called.
                                        StringBuilder builder = new StringBuilder("UNMATCHED-").append(playbackException.write())
                                                .append('-').append(playbackException.AudioAttributesCompatParcelizer);
                                        mediaButtonEventHandler = new Pair<>("P001", builder.toString());
                                    } else {
                                        mediaButtonEventHandler = match;
                                    }
                                }
                            }
                        }
                    }
                }
                // The debug text starts with the exception's class name and message and then walks
                // the cause chain from the exception itself, so the top exception appears twice.
                // Each HTTP response exception adds the parsed licence message if there is one, or
                // else a line with the status, the reason and the request detail.
                String debug = new StringBuilder().append(playbackException.getClass().getSimpleName()).append(": ")
                        .append(playbackException.getMessage()).toString();
                for (; current != null; current = current.getCause()) {
                    Log.d(ErrorCodeMapper.simpleName, new StringBuilder("Checking ").append(current).toString());
                    if (current instanceof HttpDataSource.InvalidResponseCodeException) {
                        StringBuilder builder = new StringBuilder().append(debug);
                        HttpDataSource.InvalidResponseCodeException responseException = (HttpDataSource.InvalidResponseCodeException) current;
                        ErrorCodeMapper.ErrorInfo licenceError = ErrorCodeMapper.parseLicenceError(responseException);
                        String message;
                        if (licenceError == null || (message = licenceError.message) == null) {
                            message = new StringBuilder("\nHTTP ").append(responseException.AudioAttributesImplBaseParcelizer)
                                    .append(' ').append(responseException.MediaBrowserCompatCustomActionResultReceiver).append(" on ")
                                    .append(responseException.IconCompatParcelizer.AudioAttributesImplApi26Parcelizer).toString();
                        }
                        debug = builder.append(message).toString();
                    } else {
                        debug = new StringBuilder().append(debug).append('\n').append(current.getClass().getSimpleName())
                                .append(": ").append(current.getMessage()).toString();
                    }
                }
                Log.d(ErrorCodeMapper.simpleName, new StringBuilder("Returning debug ").append(debug).toString());
                // Every listener gets the same mapped code, the mapped message and the full debug
                // text.
                for (MediaEventListener mediaEventListener : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                    mediaEventListener.onError(mediaButtonEventHandler.first, mediaButtonEventHandler.second, debug);
                }
            }

            @Override
            public final void onRenderedFirstFrame() {
                ArrayList listeners = VideoPlayerController.mediaEventListenersOf(controller);
                VideoPlayerController aiRWrapper3 = controller;
                for (MediaEventListener mediaWrapperInternal11 : (Iterable<MediaEventListener>) listeners) {
                    // Passes the decoder names recorded by the analytics listener; either one is
                    // null if that decoder has not reported initialisation yet.
                    mediaWrapperInternal11.onFirstFrame(VideoPlayerController.videoDecoderNameOf(aiRWrapper3), VideoPlayerController.audioDecoderNameOf(aiRWrapper3));
                }
            }

            @Override
            public final void onVideoSizeChanged(VideoDimensions videoDimensions) {
                Log.d(VideoPlayerController.tag(), new StringBuilder("Video size changed to ").append(videoDimensions.width).append('x').append(videoDimensions.height).toString());
                // A new video size triggers a new layout calculation with the same rules used
                // after layout changes.
                VideoPlayerController.resizeVideo(controller);
            }

            @Override
            public final void onCues(CueBatch mediaWrapper5) {
                CaptionView capUtils = VideoPlayerController.captionViewOf(controller);
                // Cues are dropped when no caption view exists.
                if (capUtils != null) {
                    capUtils.setCues((List) mediaWrapper5.cues);
                }
            }

            // The callbacks from here on have empty bodies; only the handlers above change state
            // or notify listeners.
            @Override
            public final void onAudioAttributesChanged(AudioSettings audioAttributes) {
            }

            @Override
            public final void onAvailableCommandsChanged(MediaPlayerApi.Commands mediaWrapperCommands) {
            }

            @Override
            public final void onCues(List list) {
            }

            @Override
            public final void onDeviceInfoChanged(DeviceDetails deviceDetails) {
            }

            @Override
            public final void onDeviceVolumeChanged(int n, boolean z) {
            }

            @Override
            public final void onEvents(MediaPlayerApi mediaPlayer, MediaPlayerApi.EventSet mediaWrapperEvents) {
            }

            @Override
            public final void onIsLoadingChanged(boolean z) {
            }

            @Override
            public final void onIsPlayingChanged(boolean z) {
            }

            @Override
            public final void onLoadingChanged(boolean z) {
            }

            @Override
            public final void onMaxSeekToPreviousPositionChanged(long j) {
            }

            @Override
            public final void onMediaItemTransition(PlayableItem playableItem, int n) {
            }

            @Override
            public final void onMediaMetadataChanged(MediaDetails mediaDetails) {
            }

            @Override
            public final void onMetadata(MetadataEntries metadataEntries) {
            }

            @Override
            public final void onPlaybackParametersChanged(PlaybackSpeed playbackSpeed) {
            }

            @Override
            public final void onPlaybackSuppressionReasonChanged(int n) {
            }

            @Override
            public final void onPlayerErrorChanged(PlaybackException playbackException) {
            }

            @Override
            public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }

            @Override
            public final void onPlaylistMetadataChanged(MediaDetails mediaDetails) {
            }

            @Override
            public final void onPositionDiscontinuity(int n) {
            }

            @Override
            public final void onPositionDiscontinuity(MediaPlayerApi.Position oldPosition, MediaPlayerApi.Position newPosition, int reason) {
            }

            @Override
            public final void onRepeatModeChanged(int n) {
            }

            @Override
            public final void onSeekBackIncrementChanged(long j) {
            }

            @Override
            public final void onSeekForwardIncrementChanged(long j) {
            }

            @Override
            public final void onShuffleModeEnabledChanged(boolean z) {
            }

            @Override
            public final void onSkipSilenceEnabledChanged(boolean z) {
            }

            @Override
            public final void onSurfaceSizeChanged(int n, int n2) {
            }

            @Override
            public final void onTimelineChanged(MediaTimeline timeline, int n) {
            }

            @Override
            public final void onTrackSelectionParametersChanged(TrackParameters trackParameters) {
            }

            @Override
            public final void onVolumeChanged(float f) {
            }
        };
        // Registers the event listener. Release later unregisters this same instance.
        player.read(playerListener);
        String tag = TAG;
        // The analytics listener sends ExoPlayer's debug log to the "-Exo" tag, records decoder
        // names, and turns format and bandwidth events into stats.
        player.IconCompatParcelizer((AnalyticsEvents) new LoggingAnalytics(tag) {
            @Override
            public final void logDebug(String str) {
                Log.d(new StringBuilder().append(VideoPlayerController.tag()).append("-Exo").toString(), str);
            }

            @Override
            public final void logError(String str) {
                Log.e(VideoPlayerController.tag(), str);
            }

            @Override
            public final void onAudioDecoderInitialized(AnalyticsEvents.Moment eventTime, String decoderName, long timestampMs, long durationMs) {
                Log.d(VideoPlayerController.tag(), new StringBuilder("AudioDecoder initialised: ").append(decoderName).toString());
                VideoPlayerController.setAudioDecoderName(controller, decoderName);
            }

            @Override
            public final void onVideoDecoderInitialized(AnalyticsEvents.Moment eventTime, String decoderName, long timestampMs, long durationMs) {
                Log.d(VideoPlayerController.tag(), new StringBuilder("VideoDecoder initialised: ").append(decoderName).toString());
                VideoPlayerController.setVideoDecoderName(controller, decoderName);
            }

            @Override
            public final void onDownstreamFormatChanged(AnalyticsEvents.Moment eventTime, LoadInfo mediaLoadData) {
                // Track types 2 and 0 go to the bitrate and height branch, and type 1 to the audio
                // label branch; any other type is ignored.
                int trackType = mediaLoadData.trackType;
                Integer bitrate = null;
                if (trackType != 2 && mediaLoadData.trackType != 0) {
                    if (mediaLoadData.trackType == 1) {
                        StringBuilder sb = new StringBuilder();
                        StreamFormat format = mediaLoadData.trackFormat;
                        String mimeType;
                        if (format != null) {
                            mimeType = format.sampleMimeType;
                        } else {
                            mimeType = null;
                        }
                        String str;
                        resolve: {
                            if (mimeType != null) {
                                // Switching on hashCode and then comparing with equals maps four
                                // known audio MIME types to short labels. Any other MIME type is
                                // shown with its "audio/" prefix removed.
                                switch (mimeType.hashCode()) {
                                    case -2123537834:
                                        if (mimeType.equals("audio/eac3-joc")) {
                                            str = "Atmos";
                                            break resolve;
                                        }
                                        break;
                                    case -53558318:
                                        if (mimeType.equals("audio/mp4a-latm")) {
                                            str = "AAC";
                                            break resolve;
                                        }
                                        break;
                                    case 187078296:
                                        if (mimeType.equals("audio/ac3")) {
                                            str = "DD";
                                            break resolve;
                                        }
                                        break;
                                    case 1504578661:
                                        if (mimeType.equals("audio/eac3")) {
                                            str = "DD+";
                                            break resolve;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            StreamFormat format2 = mediaLoadData.trackFormat;
                            String mimeType2;
                            if (format2 != null && (mimeType2 = format2.sampleMimeType) != null) {
                                str = TextUtil.replace(mimeType2, "audio/", "", false);
                            } else {
                                str = null;
                            }
                        }
                        // The label is followed by the channel count in brackets. For example,
                        // audio/eac3 with 6 channels gives "DD+ (6)", and audio/opus with 2 gives
                        // "opus (2)".
                        StringBuilder append = sb.append(str).append(" (");
                        StreamFormat format3 = mediaLoadData.trackFormat;
                        String title = append.append(format3 != null
                                ? Integer.valueOf(format3.channelCount) : bitrate).append(')').toString();
                        VideoPlayerController receiver4 = controller;
                        PlaybackStats.Builder mediaPlaybackStatsListener3 = VideoPlayerController.statsBuilderOf(receiver4);
                        mediaPlaybackStatsListener3.audioFormat = title;
                        receiver4.publishStats(mediaPlaybackStatsListener3, true);
                        return;
                    }
                } else {
                    StreamFormat format = mediaLoadData.trackFormat;
                    if (format != null) {
                        // The bitrate stays null and the height 0 when the load data carries no
                        // format; a height of 0 counts as not HD.
                        bitrate = format.bitrate;
                    }
                    StreamFormat format2 = mediaLoadData.trackFormat;
                    int height;
                    if (format2 != null) {
                        height = format2.height;
                    } else {
                        height = 0;
                    }
                    if (Log.enabled()) {
                        Log.v(VideoPlayerController.tag(), new StringBuilder("Bitrate changed to ").append(bitrate).toString());
                        Log.v(VideoPlayerController.tag(), new StringBuilder("Height changed to ").append(height).toString());
                    }
                    VideoPlayerController.updateHdState(controller, height);
                    VideoPlayerController receiver3 = controller;
                    PlaybackStats.Builder mediaPlaybackStatsListener2 = VideoPlayerController.statsBuilderOf(receiver3);
                    mediaPlaybackStatsListener2.bitrate = bitrate;
                    // Searches the video groups for one with a selected track and records the
                    // index of the format whose bitrate equals the new bitrate. The first match in
                    // a group stops that group's search, a match in a later video group replaces
                    // it, and the index stays -1 when nothing matches.
                    FixedList<TrackInfo.Group> mappedTrackInfo = VideoPlayerController.playerOf(controller).onSetShuffleMode().groups;
                    int hd = -1;
                    for (TrackInfo.Group transportMediaController : mappedTrackInfo) {
                        if (transportMediaController.mediaTrackGroup.type == 2) {
                            boolean[] selected = transportMediaController.trackSelected;
                            int length = selected.length;
                            for (int j = 0; j < length; j++) {
                                if (selected[j]) {
                                    int until = transportMediaController.length;
                                    for (int i = 0; i < until; i++) {
                                        int trackBitrate = transportMediaController.mediaTrackGroup.formats[i].bitrate;
                                        if (bitrate != null && trackBitrate == bitrate.intValue()) {
                                            hd = i;
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    mediaPlaybackStatsListener2.trackIndex = hd;
                    mediaPlaybackStatsListener2.height = height;
                    // Bitrate, track index and height go out together in one snapshot flagged
                    // true.
                    receiver3.publishStats(mediaPlaybackStatsListener2, true);
                    for (MediaEventListener mediaEventListener : (ArrayList<MediaEventListener>) VideoPlayerController.mediaEventListenersOf(controller)) {
                    }
                }
            }

            @Override
            public final void onBandwidthEstimate(AnalyticsEvents.Moment eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                VideoPlayerController receiver5 = controller;
                PlaybackStats.Builder mediaPlaybackStatsListener = VideoPlayerController.statsBuilderOf(receiver5);
                mediaPlaybackStatsListener.bandwidthEstimate = bitrateEstimate;
                // Bandwidth estimates are frequent, so they are published with the false flag and
                // change only the bandwidthEstimate field.
                receiver5.publishStats(mediaPlaybackStatsListener, false);
            }
        });
        ((SurfaceView) this.view).setSecure(this.config.secureSurface);
        this.statsBuilder.secure = this.config.secureSurface;
    }
    /**
     * Schedules a new task that runs the runnable below through VideoPlayerController$ProgressTask
     * with the given anchor view, first at once and then every 1000 ms. The new task replaces the
     * reference in progressTask.
     */
    public static final void startProgressTimer(VideoPlayerController receiver, View anchor) {
        // One window object is created per timer start and refilled on every tick instead of being
        // allocated each second.
        final MediaTimeline.Window timeline = new MediaTimeline.Window();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Ticks do nothing unless the player's RatingCompat() is true.
                // AudioAttributesImplApi26Parcelizer() then chooses between the live branch and
                // the position branch.
                if (receiver.player.RatingCompat()) {
                    if (receiver.player.AudioAttributesImplApi26Parcelizer()) {
                        receiver.player.onRemoveQueueItem().windowAt(0, timeline, 0L);
                        // In the live branch, window 0's start time plus the player position gives
                        // an absolute position. For example, a start of 1000000 ms plus 30000 ms
                        // gives 1030000, and if the clock reads 1040000 the published liveOffsetMs
                        // is 10000.
                        long it = timeline.windowStartTimeMs + receiver.player.onPrepareFromUri();
                        for (MediaEventListener mediaEventListener : receiver.mediaEventListeners) {
                            mediaEventListener.onLiveTick();
                        }
                        PlaybackStats.Builder mediaPlaybackStatsListener = receiver.statsBuilder;
                        mediaPlaybackStatsListener.liveOffsetMs = (int) (System.currentTimeMillis() - it);
                        receiver.publishStats(mediaPlaybackStatsListener, false);
                        for (Listener videoPlayerControllerListener : receiver.statsListeners) {
                            videoPlayerControllerListener.onLivePosition(it);
                        }
                    } else {
                        // In the position branch, only onMediaTime is sent, with the player
                        // position; no stats are published.
                        long it2 = receiver.player.onPrepareFromUri();
                        Log.d(TAG, new StringBuilder("onMediaTime: ").append(it2).toString());
                        for (MediaEventListener mediaEventListener : receiver.mediaEventListeners) {
                            mediaEventListener.onMediaTime(it2);
                        }
                    }
                }
            }
        };
        TimerTask timer = receiver.progressTask = (TimerTask) new VideoPlayerController$ProgressTask(anchor, runnable);
        receiver.timer.schedule(timer, 0L, 1000L);
    }
    /**
     * Receives each bandwidth sample as (Number bitrate, Integer height) and publishes both
     * without the true flag. The height may be null, and the bitrate is stored as a float.
     */
    private final class BitrateListener extends Lambda implements Function2 {
        private VideoPlayerController controller;

        @Override
        public final Object invoke(Object p0, Object p1) {
            float bitrate = ((Number) p0).floatValue();
            Integer height = (Integer) p1;
            VideoPlayerController receiver = controller;
            PlaybackStats.Builder mediaPlaybackStatsListener = VideoPlayerController.statsBuilderOf(receiver);
            mediaPlaybackStatsListener.bitrateSample = bitrate;
            mediaPlaybackStatsListener.heightSample = height;
            receiver.publishStats(mediaPlaybackStatsListener, false);
            return UnitValue.INSTANCE;
        }
        BitrateListener(VideoPlayerController outer) {
            super(2);
            this.controller = outer;
        }

    }

    /**
     * Per-controller settings read during construction and later by updateBitrateLimits,
     * processTracks and canSelectFormat. hasDrm and hasDrmAlt are always checked together.
     */
    public static class PlayerConfig {
        public String forcedCodec;
        public String userAgent;
        public List<String> codecList;
        List<String> extraOptions;
        public boolean hasDrm;
        public boolean hasDrmAlt;
        String label;
        public boolean secureSurface;
        public int initialBitrate;
        private int presetIndex = -1;
        private boolean active = true;
        public int maxHdBitrate;
        public int maxSdBitrate;
        public int minBitrate;
    }
    /**
     * Creates a LimitedTrackSelection for every adaptive selection, bound to the enclosing
     * controller and always using TimeSource.DEFAULT.
     */
    public final class LimitedSelectionFactory extends BandwidthTrackSelection.Factory {
        private VideoPlayerController controller;

        public LimitedSelectionFactory() {
            super();
            this.controller = VideoPlayerController.this;
        }

        @Override
        public final BandwidthTrackSelection createSelection(
                MediaTrackGroup playbackReference,
                int[] adaptationIndices,
                int reason,
                BandwidthReader captioningService,
                FixedList<BandwidthTrackSelection.Checkpoint> selectors
        ) {
            final VideoPlayerController outer = this.controller;
            List list = (List) selectors;
            TimeSource nullListener = TimeSource.DEFAULT;
            return (BandwidthTrackSelection) outer.new LimitedTrackSelection(
                    playbackReference,
                    adaptationIndices,
                    reason,
                    captioningService,
                    list,
                    nullListener
            );
        }
    }
    /**
     * Adaptive selection that adds the controller's bitrate window on top of the base class's
     * bandwidth check.
     */
    public final class LimitedTrackSelection extends BandwidthTrackSelection {
        private VideoPlayerController controller;
        public LimitedTrackSelection(
                MediaTrackGroup playbackReference,
                int[] adaptationIndices,
                int reason,
                BandwidthReader captioningService,
                List<BandwidthTrackSelection.Checkpoint> selectors,
                TimeSource nullListener
        ) {
            super(
                    playbackReference,
                    adaptationIndices,
                    reason,
                    captioningService,
                    5000L,
                    25000L,
                    5000L,
                    1,
                    1,
                    0.7f,
                    0.75f,
                    selectors,
                    nullListener
            );

            this.controller = VideoPlayerController.this;
        }
        /**
         * Formats the base class rejects are always skipped. Of the rest, only formats under
         * selection reason 2 or 0 are filtered; any other reason accepts them. The int argument is
         * compared with the limits. With maxBitrate -1 and initialBitrate 2000000, a value of
         * 3000000 is skipped and 1500000 allowed. With no initialBitrate, heights of 720 or more
         * are skipped. With a window of 150000-4000000, 100000 is skipped.
         */
        @Override
        public final boolean canSelectFormat(StreamFormat format, int i, long j) {
            if (super.canSelectFormat(format, i, j)) {
                boolean it = false;
                if (selectionReason() == 2 || selectionReason() == 0) {
                    int bbrMinBitrate = VideoPlayerController.minBitrateOf(this.controller);
                    int bbrMaxBitrate = VideoPlayerController.maxBitrateOf(this.controller);
                    int min = VideoPlayerController.configOf(this.controller).initialBitrate;
                    if (bbrMaxBitrate == -1) {
                        if (min > 0) {
                            if (i > min) {
                                Log.v(VideoPlayerController.tag(), new StringBuilder("Skipping track ").append(i).append(" > initialBitrate ").append(min).toString());
                            } else {
                                Log.v(VideoPlayerController.tag(), new StringBuilder("Allowing track ").append(i).append(" as <= initialBitrate ").append(min).toString());
                                it = true;
                            }
                        } else if (format.height >= 720) {
                            Log.v(VideoPlayerController.tag(), new StringBuilder("Skipping non SD track ").append(i).append(" until manifest is parsed").toString());
                        } else {
                            Log.v(VideoPlayerController.tag(), new StringBuilder("Allowing SD track ").append(i).append(" before manifest is parsed").toString());
                            it = true;
                        }
                    } else if (bbrMaxBitrate <= 0 || (bbrMinBitrate <= i && i <= bbrMaxBitrate)) {
                        if (bbrMaxBitrate == 0) {
                            Log.v(VideoPlayerController.tag(), new StringBuilder("Allowing track ").append(i).append(" (no max set)").toString());
                        } else {
                            Log.v(VideoPlayerController.tag(), new StringBuilder("Allowing track ").append(i).append(" (inside ").append(bbrMinBitrate).append(" - ").append(bbrMaxBitrate).append(')').toString());
                        }
                        it = true;
                    } else {
                        Log.v(VideoPlayerController.tag(), new StringBuilder("Skipping track ").append(i).append(" (outside ").append(bbrMinBitrate).append(" - ").append(bbrMaxBitrate).append(')').toString());
                    }
                    // Each accepted format updates hdEnabled from its height, so the last format
                    // accepted decides whether HD counts as playing.
                    if (it) {
                        VideoPlayerController.updateHdState(this.controller, format.height);
                    }
                    return it;
                }
                return true;
            }
            Log.v(VideoPlayerController.tag(), new StringBuilder("Skipping track ").append(i).append(" as higher than bandwidth ").append(j).toString());
            return false;
        }
    }
    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts from the context's default settings, enables track type 3, fits the viewport to
         * the display, and allows mixed-MIME and non-seamless adaptation as well as tracks beyond
         * renderer capabilities. A software decoder removes the video size limits. Otherwise, API
         * levels below 24 are capped at 1280x720, and later levels keep the defaults.
         */
        public static TrackParameters buildTrackParameters(Context context, boolean allowSoftwareDecoder) {
            TrackChooser.Settings defaults = TrackChooser.Settings.defaults(context);
            TrackChooser.Settings.Builder it = new TrackChooser.Settings.Builder(defaults, (byte) 0)
                    .setTrackTypeDisabled(3, false).fitViewportToDisplay(context, true);
            it.allowMixedMimeAdaptiveness = true;
            it.allowNonSeamlessAdaptiveness = true;
            it.exceedRendererCapabilities = true;
            if (allowSoftwareDecoder) {
                it.clearVideoSizeConstraints();
            } else if (Build.VERSION.SDK_INT < 24) {
                it.setMaxVideoSize(1280, 720);
            }
            TrackChooser.Settings trackSelectorParams = new TrackChooser.Settings(it, (byte) 0);
            return (TrackParameters) trackSelectorParams;
        }

        /**
         * Decoder fallback is always off. DRM content sets rendererMode to 2. A CodecFilter is
         * installed only when a forced codec is set or the codec list is not empty; a null config
         * returns the plain provider.
         */
        public static RendererSource buildRenderersFactory(Context context, VideoPlayerController.PlayerConfig parcelizer) {
            RendererProvider provider = new RendererProvider(context);
            provider.decoderFallback = false;
            if (parcelizer != null) {
                if (parcelizer.hasDrm || parcelizer.hasDrmAlt) {
                    provider.rendererMode = 2;
                }
                if (parcelizer.forcedCodec == null) {
                    List<String> codecs = parcelizer.codecList;
                    if (codecs == null || codecs.isEmpty()) {
                        return (RendererSource) provider;
                    }
                }
                provider.codecSelector = new CodecFilter(parcelizer);
            }
            return (RendererSource) provider;
        }

        /**
         * Three-way answer: null when no codec is forced, true when the codec's name equals the
         * forced name, and false otherwise.
         */
        static Boolean matchesForcedCodec(String debugCodec, CodecInfo drmOptions) {
            Boolean it;
            if (debugCodec != null) {
                boolean c;
                if (Objects.equals(drmOptions.name, debugCodec)) {
                    Log.d(VideoPlayerController.tag(), new StringBuilder("Using forced codec ").append(drmOptions.name).toString());
                    c = true;
                } else {
                    c = false;
                }
                it = c;
            } else {
                it = null;
            }
            return it;
        }

        /**
         * Three-way answer: null when there is no list, false when the codec's name is in the list
         * (it is blocked), and true otherwise.
         */
        static Boolean isCodecAllowed(List<String> codecList, CodecInfo drmOptions) {
            Boolean it;
            if (codecList != null) {
                boolean c;
                if (codecList.contains(drmOptions.name)) {
                    Log.d(VideoPlayerController.tag(), new StringBuilder("Blocking disabled codec ").append(drmOptions.name).toString());
                    c = false;
                } else {
                    c = true;
                }
                it = c;
            } else {
                it = null;
            }
            return it;
        }

        public Companion(byte b) {
            this();
        }
    }
    /**
     * onStatsUpdated gets a fresh snapshot together with the flag passed to publishStats.
     * onLivePosition gets the absolute live position on each live tick.
     */
    public interface Listener {
        void onStatsUpdated(PlaybackStats mediaPlaybackStats, boolean playbackGoingAway);

        void onLivePosition(long mediaTime);
    }

    /**
     * These static accessors give the listener and selection classes access to the controller's
     * fields.
     */
    public static final int minBitrateOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.minBitrate;
    }

    public static final void setVideoDecoderName(VideoPlayerController aiRWrapper, String str) {
        aiRWrapper.videoDecoderName = str;
    }

    public static final PlayerConfig configOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.config;
    }

    public static final ArrayList mediaEventListenersOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.mediaEventListeners;
    }

    public static final ExoPlayer playerOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.player;
    }

    public static final String audioDecoderNameOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.audioDecoderName;
    }

    public static final void setAudioDecoderName(VideoPlayerController aiRWrapper, String str) {
        aiRWrapper.audioDecoderName = str;
    }

    public static final CaptionView captionViewOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.captionView;
    }

    public static final String videoDecoderNameOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.videoDecoderName;
    }

    public static final boolean isRestartPending(VideoPlayerController aiRWrapper) {
        return aiRWrapper.restartPending;
    }

    public static final boolean statusFlagOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.statusFlag;
    }

    public static final View viewOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.view;
    }

    public static final boolean isRestartingPlayer(VideoPlayerController aiRWrapper) {
        return aiRWrapper.restartingPlayer;
    }

    public static final boolean isHdEnabled(VideoPlayerController aiRWrapper) {
        return aiRWrapper.hdEnabled;
    }

    public static final void clearRestartPending(VideoPlayerController aiRWrapper) {
        aiRWrapper.restartPending = false;
    }

    public static final void resizeVideo(VideoPlayerController aiRWrapper) {
        aiRWrapper.updateVideoSize();
    }

    public static final PlaybackStats.Builder statsBuilderOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.statsBuilder;
    }

    public static final int maxBitrateOf(VideoPlayerController aiRWrapper) {
        return aiRWrapper.maxBitrate;
    }

    public static final String tag() {
        return TAG;
    }

    /**
     * Clears all track overrides and limits selection to the SD ceiling through
     * updateBitrateLimits(OFF, false), then sends onRestart. restartPending is set before the
     * restart call so the resulting IDLE is skipped instead of releasing the controller.
     */
    private final void restartWithoutHd(String errorMessage) {
        ExoPlayer scrollbarFromRef = this.player;
        scrollbarFromRef.RemoteActionCompatParcelizer(scrollbarFromRef.createFullyDrawnExecutor().buildUpon().clearOverrides().build());
        updateBitrateLimits(StreamQuality.Mode.OFF, false);
        for (MediaEventListener it : this.mediaEventListeners) {
            it.onRestart(errorMessage);
        }

        this.restartPending = true;
        this.player.addOnNewIntentListener();
    }

    /**
     * The view's context must be an Activity, or the cast throws. API 30 and later use the current
     * window bounds, and earlier versions use the display metrics.
     */
    private final Point getViewportSize() {
        Point point;
        Context context = this.view.getContext();
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics wm = activity.getWindowManager().getCurrentWindowMetrics();
            point = new Point(wm.getBounds().width(), wm.getBounds().height());
        } else {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }

        return point;
    }
    /**
     * Sizes the SurfaceView to the video's aspect ratio. When the player's
     * addOnTrimMemoryListener() returns 2, the video fills the viewport and may overflow it;
     * otherwise it fits inside the parent. For example, 1920x1080 video with pixel ratio 1 gives f
     * = 1.778; in a 1000x1000 parent the size becomes 1000x562, and in mode 2 on a 1000x1000
     * screen it becomes 1777x1000.
     */
    public final void updateVideoSize() {
        VideoDimensions videoFormat = this.player.access100();
        Point windowSize;
        if (this.player.addOnTrimMemoryListener() == 2) {
            windowSize = getViewportSize();
        } else {
            ViewParent parent = this.view.getParent();
            // The parent must be a ViewGroup; its current width and height set the space the video
            // must fit.
            View container = (ViewGroup) parent;
            windowSize = new Point(container.getWidth(), container.getHeight());
        }
        // Any zero among the video height, window width and window height skips resizing and logs
        // an error, avoiding a division by zero.
        if (videoFormat.height != 0 && windowSize.x != 0 && windowSize.y != 0) {
            float f = videoFormat.width * videoFormat.pixelRatio / videoFormat.height;
            float windowAspect = (float) windowSize.x / windowSize.y;
            ViewGroup.LayoutParams lp = this.view.getLayoutParams();
            if (f > windowAspect) {
                if (this.player.addOnTrimMemoryListener() != 2) {
                    lp.height = (int) (windowSize.x / f);
                    lp.width = windowSize.x;
                } else {
                    lp.width = (int) (windowSize.y * f);
                    lp.height = windowSize.y;
                }
            } else if (this.player.addOnTrimMemoryListener() == 2) {
                lp.width = windowSize.x;
                lp.height = (int) (windowSize.x / f);
            } else {
                lp.width = (int) (windowSize.y * f);
                lp.height = windowSize.y;
            }

            Log.d(TAG, new StringBuilder("Video window size updated to ").append(lp.width).append('x').append(lp.height).toString());
            this.view.setLayoutParams(lp);
            return;
        }
        Log.e(TAG, "Unable to update aspect ratio with zero height");
    }

    public final void addMediaEventListener(MediaEventListener mediaEventListener) {
        // The listener's label is resolved through describe for the log.
        Log.d(TAG, new StringBuilder("Added MediaEventListener: ").append(mediaEventListener.describe(mediaEventListener.label)).toString());
        this.mediaEventListeners.add(mediaEventListener);
    }

    private static void logTrack(String message, int index, StreamFormat format, boolean flag) {
        // Formats the track only when verbose logging is enabled, so building the log string costs
        // nothing otherwise.
        if (Log.enabled()) {
            Log.v(TAG, new StringBuilder().append(message).append(" track ").append(index).append(": ")
                    .append(StreamFormat.toLogString(format)).toString());
        }
    }

    /**
     * Seeks to the given position, making the player's IconCompatParcelizer(true) call first.
     */
    public final void seekTo(long position) {
        Log.d(TAG, new StringBuilder("seek ").append(position).toString());
        this.player.IconCompatParcelizer(true);
        this.player.read(position);
    }

    public final void updateBitrateLimits(StreamQuality.Mode bbrAlgorithm, boolean restart) {
        // A config minimum of 0 or less falls back to 150000.
        this.minBitrate = this.config.minBitrate > 0 ? this.config.minBitrate : 150000;
        Log.d(TAG, new StringBuilder("Setting min bitrate to ").append(this.minBitrate).toString());
        // The HD ceiling applies only when neither DRM flag is set, the mode is not OFF and the
        // restart flag is true. In any other case the SD ceiling applies, which may still be -1 if
        // no tracks have been processed, and canSelectFormat treats -1 as no limit set yet.
        this.maxBitrate = !this.config.hasDrm && !this.config.hasDrmAlt && bbrAlgorithm != StreamQuality.Mode.OFF && restart ? this.maxHdTrackBitrate : this.maxSdTrackBitrate;
        Log.d(TAG, new StringBuilder("Setting max bitrate to ").append(this.maxBitrate).toString());
    }

    /**
     * Builds a new snapshot on every call and passes it, with the flag unchanged, to each stats
     * listener in order. Callers pass true for state, format and DRM updates, and false for
     * frequent samples.
     */
    public final void publishStats(PlaybackStats.Builder setters, boolean value) {
        PlaybackStats builderstarted = setters.build();
        Iterator<Listener> event = this.statsListeners.iterator();
        while (event.hasNext()) {
            Listener it = event.next();
            it.onStatsUpdated(builderstarted, value);
        }
    }

    /**
     * Acts only when the view's bounds actually change. Resizing is posted to the view's message
     * queue rather than done inside the layout callback that reported the change.
     */
    public static void onLayoutChanged(final VideoPlayerController receiver, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            receiver.view.post(new Runnable() {
                @Override
                public final void run() {
                    receiver.updateVideoSize();
                }
            });
        }
    }

    /**
     * Only video groups with at least one selected track are used. Each such group replaces the SD
     * and HD arrays, so the last one decides what feeds the ceilings below. Formats with role bit
     * 16384 (logged as trickmode) are skipped, heights of 720 or more count as HD, and the rest
     * count as SD, using peak bitrates.
     */
    public static final void processTracks(VideoPlayerController receiver, TrackInfo tracksInfo) {
        FixedList<TrackInfo.Group> mappedTrackInfo = tracksInfo.groups;
        List<TrackInfo.Group> videoTracks = new ArrayList<>();
        for (TrackInfo.Group transportMediaController : mappedTrackInfo) {
            if (transportMediaController.mediaTrackGroup.type == 2) {
                videoTracks.add(transportMediaController);
            }
        }
        int[] bitrates = new int[0];
        int[] bitratesHD = new int[0];

        groups:
        for (TrackInfo.Group transportMediaController : videoTracks) {
            boolean[] selected = transportMediaController.trackSelected;
            int length = selected.length;
            for (int j = 0; j < length; j++) {
                if (selected[j]) {
                    Log.d(TAG, new StringBuilder("Processing group ").append(videoTracks).append(" with ").append(videoTracks.size()).append(" tracks").toString());
                    bitrates = new int[transportMediaController.length];
                    bitratesHD = new int[transportMediaController.length];
                    int until = transportMediaController.length;
                    for (int i = 0; i < until; i++) {
                        StreamFormat format = transportMediaController.mediaTrackGroup.formats[i];
                        if (transportMediaController.trackSelected[i]) {
                            if ((format.roleFlags & 16384) != 0) {
                                logTrack("Skipping trickmode", i, format, false);
                            } else if (format.height >= 720) {
                                logTrack("Including HD", i, format, false);
                                bitratesHD[i] = format.peakBitrate;
                            } else {
                                logTrack("Including SD", i, format, false);
                                bitrates[i] = format.peakBitrate;
                            }
                        } else {
                            logTrack("Ignoring unselected video track", i, format, false);
                        }
                    }
                    continue groups;
                }
            }
            int until2 = transportMediaController.length;
            for (int i = 0; i < until2; i++) {
                StreamFormat format = transportMediaController.mediaTrackGroup.formats[i];
                logTrack("Ignoring unselected video group", i, format, false);
            }
        }
        // Ceilings only rise across calls. For example, SD peaks of 800000 and 1500000 with
        // maxSdBitrate 1200000 give maxSdTrackBitrate 800000, while maxTrackBitrate becomes
        // 1500000.
        for (int it : bitrates) {
            if (it <= receiver.config.maxSdBitrate && it > receiver.maxSdTrackBitrate) {
                receiver.maxSdTrackBitrate = it;
            }
            if (it > receiver.maxTrackBitrate) {
                receiver.maxTrackBitrate = it;
            }
        }
        for (int it : bitratesHD) {
            if (it <= receiver.config.maxHdBitrate && it > receiver.maxHdTrackBitrate) {
                receiver.maxHdTrackBitrate = it;
            }
            if (it > receiver.maxTrackBitrate) {
                receiver.maxTrackBitrate = it;
            }
        }
        FixedList<TrackInfo.Group> mappedTrackInfo2 = tracksInfo.groups;
        List<TrackInfo.Group> audioTracks = new ArrayList<>();
        for (TrackInfo.Group transportMediaController : mappedTrackInfo2) {
            if (transportMediaController.mediaTrackGroup.type == 1) {
                audioTracks.add(transportMediaController);
            }
        }
        // Cleared first so a track change without audio description clears it. Every audio format
        // is checked, selected or not.
        receiver.hasAudioDescription = false;

        for (TrackInfo.Group transportMediaController : audioTracks) {
            int until = transportMediaController.length;
            for (int i = 0; i < until; i++) {
                StreamFormat format = transportMediaController.mediaTrackGroup.formats[i];
                if ((format.roleFlags & 512) != 0) {
                    logTrack("Found audio description track", i, format, false);
                    receiver.hasAudioDescription = true;
                }
            }
        }
        // Subtitle formats are scanned only when captions can be shown. The last non-null
        // container MIME type wins, and null means none was found.
        if (receiver.captionView != null) {
            FixedList<TrackInfo.Group> mappedTrackInfo4 = tracksInfo.groups;
            List<TrackInfo.Group> subtitleTracks = new ArrayList<>();
            for (TrackInfo.Group transportMediaController : mappedTrackInfo4) {
                if (transportMediaController.mediaTrackGroup.type == 3) {
                    subtitleTracks.add(transportMediaController);
                }
            }
            receiver.subtitleFormat = null;
            for (TrackInfo.Group transportMediaController : subtitleTracks) {
                final int until = transportMediaController.length;
                for (int i = 0; i < until; i++) {
                    String subFormat = transportMediaController.mediaTrackGroup.formats[i].containerMimeType;
                    if (subFormat != null) {
                        receiver.subtitleFormat = subFormat;
                    }
                }
            }
            if (receiver.subtitleFormat == null) {
                Log.v(TAG, "No subtitles track found in manifest");
                return;
            }
            Log.v(TAG, new StringBuilder("Subtitles track found in manifest: ").append(receiver.subtitleFormat).toString());
        }
    }

    public static final String libraryVersion() {
        return LIBRARY_VERSION;
    }

    /**
     * Returns true when it has started a restart and the error should not be reported.
     * Output-protection errors while HD is on restart without HD, unless a restart is already
     * under way. Error code 4003 with a failed format of more than two channels tries a stereo
     * audio fallback. Code 4003 otherwise restarts without HD if HD is on. Every other case
     * returns false.
     */
    public static final boolean tryRecover(final VideoPlayerController receiver, PlaybackException playbackException) {
        boolean restarting = receiver.restartingPlayer;
        String message = null;
        TrackOverride override = null;
        if (!restarting) {
            Throwable cause = playbackException.getCause();
            if (ErrorCodeMapper.isOutputProtectionError(cause != null ? cause.getMessage() : null)) {
                if (receiver.hdEnabled) {
                    Log.w(TAG, "Output protection error - disabling HD and restarting");
                    Throwable cause2 = playbackException.getCause();
                    ErrorReporter.report("OUTPUT_PROTECTION_ERROR", cause2 != null ? cause2.getMessage() : message);
                    receiver.restartWithoutHd("OUTPUT_PROTECTION_RESTART");
                    return true;
                }
                Log.e(TAG, "Output protection error but HD isn't enabled");
            }
        }

        if (playbackException instanceof ExoPlaybackException && playbackException.AudioAttributesCompatParcelizer == 4003) {
            StreamFormat failedFormat = ((ExoPlaybackException) playbackException).MediaBrowserCompatCustomActionResultReceiver;
            if (failedFormat != null && failedFormat.channelCount > 2) {
                Throwable cause = playbackException.getCause();
                ErrorReporter.report("SURROUND_SOUND_ERROR", cause != null ? cause.getMessage() : null);
                // onRestart with SURROUND_SOUND_RESTART is sent before a fallback is found, so
                // listeners receive it even when the player later quits.
                for (MediaEventListener mediaWrapperInternal : receiver.mediaEventListeners) {
                    mediaWrapperInternal.onRestart("SURROUND_SOUND_RESTART");
                }
                String tag = TAG;
                Log.d(tag, new StringBuilder("Failed to play audio with ").append(failedFormat.channelCount).append(" channels - looking for a fall back").toString());
                int adEnabled;
                // Audio description counts as enabled only when the current parameters'
                // audioRoleFlags equal exactly 512.
                if (receiver.player.createFullyDrawnExecutor().audioRoleFlags == 512) {
                    adEnabled = 1;
                } else {
                    adEnabled = 0;
                }
                FixedList<TrackInfo.Group> tracksInfo = receiver.player.onSetShuffleMode().groups;
                List<TrackInfo.Group> audioTracks = new ArrayList<>();
                for (TrackInfo.Group transportMediaController : tracksInfo) {
                    if (transportMediaController.mediaTrackGroup.type == 1) {
                        audioTracks.add(transportMediaController);
                    }
                }
                TrackOverride backup = null;
                // Only stereo or mono formats qualify. An AD format wins when AD is enabled, and a
                // role-bit-1 format logged as main wins when it is not. A break ends the search
                // only within the current group, so a later group can still replace the choice.
                // Any other qualifying format becomes the backup, and the last one seen is kept.
                for (TrackInfo.Group transportMediaController : audioTracks) {
                    int until = transportMediaController.length;
                    for (int i2 = 0; i2 < until; i2++) {
                        StreamFormat format = transportMediaController.mediaTrackGroup.formats[i2];
                        if (format.channelCount <= 2) {
                            if (adEnabled != 0 && (format.roleFlags & 512) != 0) {
                                logTrack("AD is enabled - falling back to stereo AD track", i2, format, false);
                                override = new TrackOverride(transportMediaController.mediaTrackGroup, i2);
                                break;
                            }
                            if (adEnabled == 0 && (format.roleFlags & 1) != 0) {
                                Log.d(TAG, new StringBuilder("AD isn't enabled - falling back to stereo main track: ").append(format).toString());
                                override = new TrackOverride(transportMediaController.mediaTrackGroup, i2);
                                break;
                            }
                            Log.d(TAG, new StringBuilder("Backup track in case we can't find what we want: ").append(format).toString());
                            backup = new TrackOverride(transportMediaController.mediaTrackGroup, i2);
                        }
                    }
                }
                if (override == null) {
                    override = backup;
                }
                // The chosen track is applied as an override, and restartPending is set before the
                // restart call, just as in restartWithoutHd.
                if (override != null) {
                    ExoPlayer exoPlayer3 = receiver.player;
                    exoPlayer3.RemoteActionCompatParcelizer(exoPlayer3.createFullyDrawnExecutor().buildUpon().setOverride(override).build());
                    receiver.restartPending = true;
                    receiver.player.addOnNewIntentListener();
                    return true;
                }
                Log.w(tag, "No audio track fallback found - player will quit");
            } else {
                // Used for code 4003 when the failed format is unknown or has two channels or
                // fewer. The reported message is the cause's own cause message, or null when
                // either link is missing.
                if (receiver.hdEnabled) {
                    Log.w(TAG, "Decoder error - disabling HD and restarting");
                    Throwable cause = playbackException.getCause();
                    if (cause != null) {
                        Throwable cause2 = cause.getCause();
                        if (cause2 != null) {
                            message = cause2.getMessage();
                        }
                    }
                    ErrorReporter.report("DECODER_ERROR", message);
                    receiver.restartWithoutHd("DECODER_ERROR_RESTART");
                    return true;
                }
                Log.e(TAG, "Decoder error but HD isn't enabled");
            }
        }
        return false;
    }

    /**
     * Cancels only the current progress task; the Timer stays alive, so startProgressTimer can
     * schedule a new one.
     */
    public static final void stopProgressTimer(VideoPlayerController aiRWrapper) {
        TimerTask it = aiRWrapper.progressTask;
        if (it != null) {
            it.cancel();
        }
    }

    /**
     * Maps 1 to IDLE, 2 to BUFFERING, 3 to READY and 4 to ENDED; any other value gives, for
     * example, "UNKNOWN-7" for 7.
     */
    public static final String stateName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? new StringBuilder("UNKNOWN-").append(i).toString() : "ENDED" : "READY" : "BUFFERING" : "IDLE";
    }

    public static final void updateHdState(VideoPlayerController aiRWrapper, int i) {
        // 720 is the HD threshold, so a height of 720 gives true, while 576 and 0 give false.
        aiRWrapper.hdEnabled = i >= 720;
        Log.v(TAG, new StringBuilder("isPlayingHD: ").append(aiRWrapper.hdEnabled).toString());
    }
}
