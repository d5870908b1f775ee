/*
 * Starts playback of on-demand features, series episodes, programmes, downloads, trailers, promos
 * and live channels. Every public play method first runs a guard: it fetches a no-argument static
 * method by reflection, caches it in InstrumentedHttpURLConnectionImpl.methodCache under one key
 * shared by all of them, and returns without doing anything if the guard yields true. Past the
 * guard, most paths build an InstrumentedOutputStream request, record it in PlaybackHistory, let
 * interceptPlayback send it to login, access request or casting, and otherwise track analytics and
 * pass it to AndroidTimerInterface.launch. register and take are a static hand-off table of
 * requests keyed by increasing int ids.
 */
package app;

import core.Carousel;

import model.ContentItem;

import o.Channel;
import o.NotificationCenterFunctionalObserver;
import o.AnalyticsEvent;
import o.HTTPTask;
import o.Playable;
import o.PlaybackContext;
import o.PlaybackRequest;
import o.ProductType;
import o.TvChannel;
import com.bt.tve.otg.util.GsonParser;

import com.bt.tve.otg.reporting.Analytics;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class PlaybackLauncher
{
    /**
     * Next id that register hands out; it starts at 0, grows by one per call and wraps like any
     * int on overflow.
     */
    private static int nextStreamId;
    /**
     * Byte table that decodeName reads while building the guard's method name.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    // Streams waiting to be picked up by the player, keyed by the id handed out in register()
    private static final SparseArray<InstrumentedOutputStream> streams;

    static {
        NAME_SEED = 251;
        streams = new SparseArray<>();
    }

    /**
     * Same as the private overload with null start options.
     */
    public static void playVod(final ContentItem programme, final Carousel series, final ContentItem item,
            final Playable playable, final String source, final HTTPTask task) {
        playVod(programme, series, item, playable, source, task, null);
    }

    /** Plays an asset of a series as playVod does, from the position (seconds) that a resume gives. */
    public static void launchAsset(final Carousel.Item asset, final Carousel series, final Playable playable,
            final String source, final HTTPTask task, final int positionSeconds) {
        // The asset fills both the programme and the item slots, so its own id, title and content
        // type drive history, interception and analytics.
        playVod(asset, series, asset, playable, source, task, new PlaybackRequest.StartOptions(positionSeconds));
    }

    /**
     * Guard first, then launchVod; a true guard result ends the call silently, with no history,
     * analytics or player launch.
     */
    private static void playVod(final ContentItem programme, final Carousel series, final ContentItem item,
            final Playable playable, final String source, final HTTPTask task,
            final PlaybackRequest.StartOptions startOptions) {
        try {
            boolean abort;
            try {
                // Resolves and caches the guard method; playback is skipped when it returns true
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                // All play methods share key -1387966381, so whichever runs first performs the
                // lookup and every later call reuses the cached Method.
                if (guard == null) {
                    // Color.alpha(0) is 0, so i is 8.
                    int i = Color.alpha(0) + 8;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // With a positive zoom timeout the middle argument is 1 + 1476 = 1477, and
                    // indexOf with an empty needle returns its start, 0, so the call is
                    // loadClass(8, 1477, '\0'), the same arguments the other play methods arrive
                    // at.
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(i,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1476,
                            (char) TextUtils.indexOf("", "", 0, 0));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    // decodeName writes the guard's method name into name[0].
                    decodeName(first, second, (byte) second, name);
                    // A null parameter-type array asks for the public method that takes no
                    // arguments.
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                // A null receiver works because the guard is static; its Boolean result is
                // unboxed.
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside the guard, so taking the cause lets
                // the guard's own exception reach the caller; a Throwable with no cause goes out
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            launchVod(programme, series, item, playable, source, task, startOptions);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /** What playVod does past its hidden-string guard: the request, which goes to the player unless it is handled elsewhere. */
    public static void launchVod(final ContentItem programme, final Carousel series, final ContentItem item,
            final Playable playable, final String source, final HTTPTask task,
            final PlaybackRequest.StartOptions startOptions) {
        // Always a FEATURE request, so interceptPlayback takes its full path of login, access and
        // stream checks.
        final InstrumentedOutputStream instrumentedOutputStream = new InstrumentedOutputStream(programme, series, item,
                PlaybackContext.ContentType.FEATURE);
        // The content id comes from the playable, not from the item, while the title comes from
        // the item.
        instrumentedOutputStream.contentId = playable.getContentId();
        instrumentedOutputStream.title = item.getTitle();
        instrumentedOutputStream.source = source;
        instrumentedOutputStream.item = playable;
        instrumentedOutputStream.startOptions = startOptions;
        String contentType = item.getContentType().toString();
        // History is written before interception, so it is recorded even when playback ends at a
        // login prompt or access request.
        PlaybackHistory.record(item.getContentId(), contentType);
        if (interceptPlayback(instrumentedOutputStream, item, task, source)) {
            return;
        }
        // Analytics and the launch run only when nothing intercepted the request, so a cast or
        // access request is not tracked as PLAY_VOD here.
        Analytics.trackProgramme(AnalyticsEvent.PLAY_VOD, source, task,
                programme.getTracking(), programme);
        AndroidTimerInterface.launch(instrumentedOutputStream);
    }

    public static void playEpisode(final Carousel.Item episode, final Carousel series, final ContentItem item,
            final String source, final HTTPTask task, final int index) {
        try {
            boolean abort;
            try {
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                if (guard == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // getMinVolume gives 0.0 and convertQuartSecToDecDegrees(0) gives 0.0, so both
                    // comparisons are 0 and this is loadClass(8, 1477, '\0').
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(8
                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            1477 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (char) TextUtils.getOffsetBefore("", 0));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            launchEpisode(episode, series, item, source, task, index);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** What playEpisode does past its hidden-string guard: the request, which goes to the player unless it is handled elsewhere. */
    public static void launchEpisode(final Carousel.Item episode, final Carousel series, final ContentItem item,
            final String source, final HTTPTask task, final int index) {
        final InstrumentedOutputStream instrumentedOutputStream = new InstrumentedOutputStream(episode, series, item,
                PlaybackContext.ContentType.FEATURE);
        // Unlike launchVod, the id comes from the item and no start options are set.
        instrumentedOutputStream.contentId = item.getContentId();
        instrumentedOutputStream.title = item.getTitle();
        instrumentedOutputStream.source = source;
        instrumentedOutputStream.item = episode;
        String contentType = item.getContentType().toString();
        PlaybackHistory.record(item.getContentId(), contentType);
        if (interceptPlayback(instrumentedOutputStream, item, task, source)) {
            return;
        }
        // The episode's tracking data and its position index go to analytics.
        Analytics.trackEpisode(AnalyticsEvent.PLAY_VOD, source, task,
                episode.getTracking(), episode, null, index);
        AndroidTimerInterface.launch(instrumentedOutputStream);
    }

    public static void playProgramme(final ContentItem programme, final HTTPTask task, final String source) {
        try {
            boolean abort;
            try {
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                if (guard == null) {
                    // Edge slop, scroll delay and resolveSizeAndState(0, 0, 0) all give 0 here, so
                    // the arguments work out to 8, 1477 and '\0'.
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(8
                            - (ViewConfiguration.getEdgeSlop() >> 16), 1477 - View.resolveSizeAndState(0, 0, 0),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            // A lone programme has no series or item, so interceptPlayback gets a null item and
            // any cast is started with a null title.
            final InstrumentedOutputStream instrumentedOutputStream = new InstrumentedOutputStream(programme, null, null,
                    PlaybackContext.ContentType.FEATURE);
            instrumentedOutputStream.contentId = programme.getContentId();
            instrumentedOutputStream.title = programme.getTitle();
            instrumentedOutputStream.source = source;
            // History uses the PROGRAM product type in place of the item's own content type.
            PlaybackHistory.record(programme.getContentId(), ProductType.PROGRAM.name());
            if (interceptPlayback(instrumentedOutputStream, null, task, source)) {
                return;
            }
            Analytics.trackProgramme(AnalyticsEvent.PLAY_VOD, source, task,
                    programme.getTracking(), programme);
            AndroidTimerInterface.launch(instrumentedOutputStream);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void playDownload(final String downloadId, final ContentItem item) {
        try {
            boolean abort;
            try {
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                if (guard == null) {
                    // Platform values below 65536 shift to 0, and pids below 2^22 also shift to 0,
                    // giving 8, 1477 and '\0'.
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(8
                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            1477 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (android.os.Process.myPid() >> 22));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            // The item is optional; without it no history entry is written.
            if (item != null) {
                PlaybackHistory.record(item.getContentId(), item.getContentType().toString());
            }
            NotificationCenterFunctionalObserver observer = NotificationCenterFunctionalObserver.INSTANCE;
            // Downloads skip interceptPlayback and the player launch: the call goes to the
            // observer and the download id is logged in a bundle.
            NotificationCenterFunctionalObserver.onAddQueueItem();
            Bundle bundle = new Bundle();
            bundle.putString("param_download_id", downloadId);
            EventLog.logEvent(bundle);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void playTrailer(final ContentItem programme, final String source) {
        try {
            boolean abort;
            try {
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                if (guard == null) {
                    // indexOf on an empty string returns -1, so i is 8 and n is 1477.
                    int i = TextUtils.indexOf("", '0', 0) + 9;
                    int n = TextUtils.indexOf("", '0', 0, 0) + 1478;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(i, n,
                            (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            // Unlike feature playback, trailer analytics fire before interception, so they are
            // sent even when the trailer is then cast.
            Analytics.trackContent(AnalyticsEvent.PLAY_TRAILER, programme, true);
            final InstrumentedOutputStream instrumentedOutputStream = new InstrumentedOutputStream(programme, null, null,
                    PlaybackContext.ContentType.TRAILER);
            instrumentedOutputStream.title = programme.getTitle() + " - Trailer";
            instrumentedOutputStream.source = source;
            // The programme is passed as the item, so a cast uses the programme's title.
            if (interceptPlayback(instrumentedOutputStream, programme, HTTPTask.TRAILER, source)) {
                return;
            }
            AndroidTimerInterface.launch(instrumentedOutputStream);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void playPromo(final ContentItem programme, final String source) {
        try {
            boolean abort;
            try {
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                if (guard == null) {
                    // When getGidForName("") returns -1 the first argument is 7 + 1 = 8; the
                    // shifted timeouts give 1477 and '\0'.
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(7
                            - android.os.Process.getGidForName(""),
                            1477 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            Analytics.trackContent(AnalyticsEvent.PLAY_PROMO, programme, true);
            final InstrumentedOutputStream instrumentedOutputStream = new InstrumentedOutputStream(programme, null, null,
                    PlaybackContext.ContentType.PROMO);
            instrumentedOutputStream.title = programme.getTitle() + " - Trailer";
            instrumentedOutputStream.source = source;
            // A null item means a cast promo gets a null title.
            if (interceptPlayback(instrumentedOutputStream, null, HTTPTask.PROMO, source)) {
                return;
            }
            AndroidTimerInterface.launch(instrumentedOutputStream);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Plays a guide channel as playChannel plays the player's: the two are models of the same channel JSON. */
    public static void launchChannel(final AnalyticsEvent event, final TvChannel channel, final HTTPTask task,
            final String source) {
        // A JSON round trip turns the guide's TvChannel into the Channel model that playChannel
        // expects.
        playChannel(event, GsonParser.fromJson(GsonParser.toJson(channel), Channel.class), task, source);
    }

    /** The guide's name for launchChannel. */
    public static void launch(final AnalyticsEvent action, final TvChannel channel, final HTTPTask source,
            final String assetId) {
        launchChannel(action, channel, source, assetId);
    }

    public static void playChannel(final AnalyticsEvent event, final Channel channel, final HTTPTask task,
            final String source) {
        try {
            boolean abort;
            try {
                Object guard = InstrumentedHttpURLConnectionImpl.methodCache.get(-1387966381);
                if (guard == null) {
                    // The fling velocity shifts to 0, giving 8; Color.rgb(0, 0, 0) is 0xFF000000,
                    // that is -16777216, so -16775739 + 16777216 = 1477; resolveSizeAndState(0, 0,
                    // 0) is 0.
                    Class guardClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                            >> 16) + 8, -16775739 - Color.rgb(0, 0, 0), (char) View.resolveSizeAndState(0, 0, 0));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    guard = guardClass.getMethod((String) name[0], null);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, guard);
                }
                abort = (Boolean) ((Method) guard).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (abort) {
                return;
            }
            com.bt.tve.otg.login.LoginRepository loginRepository = com.bt.tve.otg.login.LoginRepository.INSTANCE;
            // Three outcomes in order: a signed-out user gets a login prompt, a signed-in user
            // without a subscription gets subscription options, and only a subscribed user reaches
            // casting or local play.
            if (!com.bt.tve.otg.login.LoginRepository.isLoggedIn()) {
                Analytics.trackChannel(AnalyticsEvent.SHOW_LOGIN, channel, task, source);
                com.bt.tve.otg.login.LoginRepository.INSTANCE.promptLogin((Activity) null);
            } else if (!channel.isSubscribed) {
                Request.showSubscriptionOptions(channel, task, source);
            } else {
                NotificationCenterFunctionalObserver observer = NotificationCenterFunctionalObserver.INSTANCE;
                // With an active cast session the channel is cast rather than played, and the
                // casting flag is set to false here, unlike castIfConnected.
                if (NotificationCenterFunctionalObserver.getCastSession(true) != null) {
                    EventLog.log("Prepare for casting");
                    NotificationCenterFunctionalObserver castObserver = NotificationCenterFunctionalObserver.INSTANCE;
                    CastPreparer.prepare(channel, "");
                    castObserver.castChannel(null, null, channel, false,
                            PlaybackContext.ContentType.FEATURE, channel.getStreamInfo(), null);
                    CastState.INSTANCE.setCasting(false);
                } else {
                    // Tracks the play once the channel details are available
                    if (channel.loadDetails("PlayerUIManager - play") == null) {
                        // The event is tracked only once details arrive; the no-argument Handler
                        // binds to the calling thread's Looper, which that thread must have.
                        channel.addDetailsListener(new Channel.DetailsListener() {
                            @Override
                            public final void onDetailsLoaded(final Channel loaded) {
                                Analytics.trackChannel(event, channel, task, source);
                                new Handler().post(new DetailsListenerRunnable(this, channel));
                            }
                        });
                    } else {
                        Analytics.trackChannel(event, channel, task, source);
                    }
                    // The request is submitted at once, whether or not the details have loaded
                    // yet.
                    PlaybackRequests.submit(new InstrumentedOutputStream(channel));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Returns true when playback is handled elsewhere (login prompt, access request or casting)
    private static boolean interceptPlayback(final InstrumentedOutputStream instrumentedOutputStream,
            final ContentItem item, final HTTPTask task, final String source) {
        PlaybackContext.ContentType kind = instrumentedOutputStream.kind;
        PlaybackContext.ContentType trailerKind = PlaybackContext.ContentType.TRAILER;
        String fallbackTitle = null;
        // Features go through login, stream and access checks; trailers and promos only through
        // the login check and the cast check.
        if (kind != trailerKind
                && instrumentedOutputStream.kind != PlaybackContext.ContentType.PROMO) {
            ContentItem content = instrumentedOutputStream.content;
            // An unplayable item ends here only when promptLogin reports true; otherwise the
            // checks go on.
            if (!(content instanceof ContentItem ? (ContentItem) content : null).isPlayable()
                    && com.bt.tve.otg.login.LoginRepository.INSTANCE.promptLogin((Activity) null)) {
                return true;
            }
            ContentItem current = instrumentedOutputStream.content;
            ContentItem programme;
            if (current instanceof ContentItem) {
                programme = current;
            } else {
                programme = null;
            }
            // Example: a playable feature with a stream found by findStream(false) is cast if a
            // session exists and otherwise returns false to play locally; a playable feature
            // without a stream, or an unplayable one that got no login prompt, goes to
            // requestAccess with -1.
            if (programme.isPlayable() && programme.findStream(false) != null) {
                // fallbackTitle is always null, so a missing item means a null cast title.
                return castIfConnected(instrumentedOutputStream, item != null ? item.getTitle() : fallbackTitle);
            }
            Request.requestAccess(programme, task, source, -1, item);
            return true;
        }
        ContentItem content = instrumentedOutputStream.content;
        if (!(content instanceof ContentItem ? (ContentItem) content : null).isPlayable()
                && com.bt.tve.otg.login.LoginRepository.INSTANCE.promptLogin((Activity) null)) {
            return true;
        }
        return castIfConnected(instrumentedOutputStream, item != null ? item.getTitle() : fallbackTitle);
    }

    /**
     * Returns true only when a cast session exists, after starting the cast and marking the app as
     * casting; false leaves local playback to the caller.
     */
    private static boolean castIfConnected(final InstrumentedOutputStream instrumentedOutputStream, final String s) {
        NotificationCenterFunctionalObserver observer = NotificationCenterFunctionalObserver.INSTANCE;
        if (NotificationCenterFunctionalObserver.getCastSession(true) != null) {
            EventLog.log("Switching to casting");
            NotificationCenterFunctionalObserver.INSTANCE.castStream(instrumentedOutputStream, s);
            CastState.INSTANCE.setCasting(true);
            return true;
        }
        return false;
    }

    /**
     * Ids are taken from one static counter and map, so each id names one request until take
     * removes it.
     */
    public static int register(final InstrumentedOutputStream instrumentedOutputStream) {
        final int id = nextStreamId;
        nextStreamId = id + 1;
        streams.put(id, instrumentedOutputStream);
        return id;
    }

    /**
     * Reading and removing together means each id yields its request once; a second take, or an
     * unknown id, gets null from SparseArray.
     */
    public static InstrumentedOutputStream take(final int n) {
        final SparseArray<InstrumentedOutputStream> array = streams;
        final InstrumentedOutputStream instrumentedOutputStream = array.get(n);
        array.remove(n);
        return instrumentedOutputStream;
    }

    /**
     * The result length is 5 - 4 * sizeKey bytes. The first byte is seed * 4 + 119, and each later
     * byte is the previous one minus the next table byte minus 2, with the table index starting at
     * 4 - 2 * indexKey.
     */
    private static void decodeName(final int seed, final int sizeKey, final byte indexKey, final Object[] out) {
        int index = 3 - indexKey * 2;
        int value = seed * 4 + 119;
        byte[] data = NAME_DATA;
        int size = 5 - sizeKey * 4;
        byte[] buffer = new byte[size];
        int pos;
        if (data == null) {
            value = size + -value - 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            buffer[pos] = (byte) value;
            if (next == size) {
                // The two-argument String constructor uses the second argument as the high byte of
                // every char, so each char here is its byte masked to 0 to 255.
                out[0] = new String(buffer, 0);
                return;
            }
            value = value + -data[index] - 2;
            pos = next;
        }
    }

    /**
     * Casting to the inferred unchecked type T lets any Throwable, checked or not, be thrown
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(x), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
