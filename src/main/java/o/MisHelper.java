/*
 * Builds analytics payload maps from on-demand assets, channels, programmes, listings and error
 * reports, and hands them to EventTracker under key names taken from PayloadKey. The shared
 * builders addAssetEntries, addChannelEntries and addProgrammeEntries fill these maps; the public
 * send methods pick which builders run and which optional keys are added. A static listener is
 * registered by start() and removed by stop(). That listener turns each tracked event or debug
 * message it receives into a name, a context and a JSON string, and passes them to MisReporter.
 */
package o;

import model.ContentItem;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.Broadcast;
import app.MisReporter;
import app.PayloadKey;
import app.Programme;
import app.Recordable;

import com.bt.tve.otg.util.GsonParser;

import java.util.HashMap;
import java.util.Map;

public final class MisHelper {
    /**
     * Single instance, used by the static methods to reach the private instance builders
     * addPlaybackEntries and addChannelAndProgrammeEntries.
     */
    public static final MisHelper INSTANCE = new MisHelper();
    /**
     * Listener built once in the static block below. The same object is passed to both addListener
     * and removeListener, so stop() detaches exactly what start() attached.
     */
    private static final EventTracker.Listener LISTENER;

    static {
        // Every forwarding callback passes MisReporter.report a fourth argument: a callback that
        // repeats the same three-argument report.
        EventTracker.Listener listener = new EventTracker.Listener() {
            @Override
            public final void onEvent(AnalyticsEvent event) {
                MisReporter sender = MisReporter.INSTANCE;
                String name = event.toString();
                // Plain events carry no data, so null is serialised, and the context slot is an
                // empty string rather than null.
                String json = GsonParser.toJson(null);
                MisReporter.report(name, "", json, () -> MisReporter.report(name, "", json));
            }

            @Override
            public final void onEventWithData(AnalyticsEvent event, Map<String, Object> data) {
                MisReporter sender = MisReporter.INSTANCE;
                String name = event.toString();
                String json = GsonParser.toJson(data);
                // Unlike onEvent, the context slot here is null.
                MisReporter.report(name, null, json, () -> MisReporter.report(name, null, json));
            }

            @Override
            public final void onEventWithContext(AnalyticsEvent event, String context, Map<String, Object> data) {
                MisReporter sender = MisReporter.INSTANCE;
                String name = event.toString();
                String json = GsonParser.toJson(data);
                MisReporter.report(name, context, json, () -> MisReporter.report(name, context, json));
            }

            @Override
            public final void onDebug(String category, String message) {
                MisReporter sender = MisReporter.INSTANCE;
                String json = GsonParser.toJson(null);
                // The debug category takes the name slot and the message takes the context slot,
                // with no data serialised.
                MisReporter.report(category, message, json, () -> MisReporter.report(category, message, json));
            }

            @Override
            public final void onError(Map<String, Object> data) {
                // Error events are not forwarded by this listener
            }
        };
        LISTENER = listener;
    }

    private MisHelper() {
    }

    /**
     * Logging is initialised first, and the listener is added before APP_LAUNCH is sent, so the
     * launch event is sent only after forwarding is in place.
     */
    public static final void start() {
        com.bt.tv.common.reporting.Log.initialise();
        EventTracker.addListener(LISTENER);
        AnalyticsEvent event = AnalyticsEvent.APP_LAUNCH;
        Intrinsics.checkNotNull(event);
        EventTracker.sendEvent(event);
        // Records the wall-clock time of each pause and start in PreferenceStore under separate
        // keys, so the two most recent transitions stay available.
        AppStateMonitor.register(new AppStateMonitor.Callback() {
            @Override
            public final void onAppPaused(Context context) {
                PreferenceStore store = PreferenceStore.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                store.putLong("APP_LAST_PAUSED", currentTimeMillis, true);
            }

            @Override
            public final void onAppStarted(Context context) {
                PreferenceStore store = PreferenceStore.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                store.putLong("APP_LAST_STARTED", currentTimeMillis, true);
            }
        });
    }

    /**
     * Only detaches the listener; the AppStateMonitor callback registered in start() is not
     * removed here.
     */
    public static final void stop() {
        EventTracker.removeListener(LISTENER);
    }

    /**
     * Goes through EventTracker, so the message reaches MisReporter only while the listener is
     * registered, through its onDebug.
     */
    public static final void sendDebug(String category, String message) {
        com.bt.tv.common.reporting.Log.d("MISHelper", "Sending debug: " + category + '/' + message);
        EventTracker.sendDebug(category, message);
    }

    public static final void sendDebugWithDetail(String category, String message, String detail) {
        com.bt.tv.common.reporting.Log.d("MISHelper", "Sending debug: " + category + '/' + message + '/' + detail);
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        MisReporter sender = MisReporter.INSTANCE;
        String json = GsonParser.toJson(map);
        // Queued straight on MisReporter without going through EventTracker, so listeners do not
        // see this event and it does not depend on LISTENER being registered. sendDebug, by
        // contrast, goes through EventTracker.
        MisReporter.report(category, message, json, () -> MisReporter.report(category, message, json));
    }

    /**
     * A debug message whose category is always "CrashProtection".
     */
    public static final void sendCrashProtection(String message) {
        sendDebug("CrashProtection", message);
    }

    /**
     * The payload holds only the CONTEXT key.
     */
    public static final void sendWithContext(AnalyticsEvent event, String context) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.CONTEXT.value, context);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * The payload holds only the EXTRA_DETAIL key.
     */
    public static final void sendWithDetail(AnalyticsEvent event, String detail) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        EventTracker.sendEventWithData(event, map);
    }

    public static final void send(AnalyticsEvent event) {
        Intrinsics.checkNotNull(event);
        EventTracker.sendEvent(event);
    }

    /**
     * link must not be null, since link.type is read at once. Playback entries are built for
     * full-screen mode (pip false).
     */
    public static final void sendTracker(AnalyticsEvent event, Playable item, Link link, String context) {
        Map<String, Object> map = new HashMap<>();
        INSTANCE.addPlaybackEntries(map, item, false, context, link.type);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * On-demand items produce asset entries, and the pip flag decides which asset id is read. A
     * linear Channel produces channel entries plus entries for its current programme. Any other
     * linear item produces programme entries with no language, and with both accessibility flags
     * and coming-soon set to FALSE, so no ACCESSIBILITY or OFFER_TYPE key appears. Items of
     * neither kind leave the map unchanged.
     */
    private final void addPlaybackEntries(Map<String, Object> map, Playable item, boolean pip, String context, String linkType) {
        if (item instanceof OnDemandItem) {
            PlayableAsset asset = (OnDemandItem) item;
            String assetId = asset.getAssetId(pip);
            String title = asset.getTitle();
            String language = asset.getLanguage();
            boolean isAdAvailable = asset.isAdAvailable();
            boolean isSubtitlesAvailable = asset.isSubtitlesAvailable();
            boolean isComingSoon = asset.isComingSoon();
            addAssetEntries(map, assetId, title, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, linkType, Boolean.valueOf(isComingSoon));
            return;
        }
        if (item instanceof LinearItem) {
            LinearItem linearItem = (LinearItem) item;
            String assetId = linearItem.getAssetId(false);
            String title = linearItem.getTitle();
            if (item instanceof Channel) {
                addChannelAndProgrammeEntries(map, (Channel) item, context, linkType);
                return;
            }
            addProgrammeEntries(map, assetId, title, null, Boolean.FALSE, Boolean.FALSE, context, linkType, null, 256);
        }
    }

    /**
     * Passes a null detail through to sendAssetEvent.
     */
    public static void sendAsset(AnalyticsEvent event, String context, Link link, ContentItem asset, int linkIndex) {
        sendAssetEvent(event, context, link, asset, linkIndex, null);
    }

    private static void sendAssetEvent(AnalyticsEvent event, String context, Link link, ContentItem asset, int linkIndex, String detail) {
        Map<String, Object> map = new HashMap<>();
        // A negative linkIndex means no position, so LINK_INDEX is left out.
        if (linkIndex >= 0) {
            map.put(PayloadKey.LINK_INDEX.value, Integer.valueOf(linkIndex));
        }
        String id = asset.getId();
        String title = asset.getTitle();
        String language = asset.getLanguages();
        boolean isAdAvailable = asset.isAdAvailable();
        boolean isSubtitlesAvailable = asset.isSubtitlesAvailable();
        String linkType = link.type;
        boolean isComingSoon = asset.isComingSoon();
        addAssetEntries(map, id, title, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, linkType, Boolean.valueOf(isComingSoon));
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * addAccessibilityEntry and addAssetEntries derive the same ACCESSIBILITY value from these two
     * flags, so the second write repeats the first. Mask 256 forces coming-soon to FALSE.
     */
    public static final void sendWithTask(AnalyticsEvent event, String context, Link link, String language, String assetId, String assetName, boolean isAdAvailable, boolean isSubtitlesAvailable) {
        Map<String, Object> map = new HashMap<>();
        addAccessibilityEntry(map, isAdAvailable, isSubtitlesAvailable);
        addProgrammeEntries(map, assetId, assetName, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, link.type, null, 256);
        EventTracker.sendEventWithData(event, map);
    }

    public static void sendWithLink(AnalyticsEvent event, String context, Link link, String language, ContentItem asset) {
        sendAssetWithLink(event, context, link, language, asset, null, -1);
    }

    /**
     * EXTRA_DETAIL is added only for a non-empty detail, and LINK_INDEX only for an index of zero
     * or more. sendWithLink passes -1, so it never adds LINK_INDEX.
     */
    public static final void sendAssetWithLink(AnalyticsEvent event, String context, Link link, String language, ContentItem asset, String detail, int linkIndex) {
        Map<String, Object> map = new HashMap<>();
        CharSequence charSequence = detail;
        if (charSequence != null && charSequence.length() != 0) {
            map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        }
        if (linkIndex >= 0) {
            map.put(PayloadKey.LINK_INDEX.value, Integer.valueOf(linkIndex));
        }
        if (language != null) {
            map.put(PayloadKey.LANGUAGE.value, language);
        }
        // The ACCESSIBILITY value from VodInfo is replaced by addAssetEntries below whenever the
        // asset's own flags give a value. It survives only when both asset flags are false.
        // Example: VodInfo has AD true, and the asset has both flags false, so "AD" remains.
        if (asset instanceof VodPlayable) {
            VodInfo vod = ((VodPlayable) asset).getVod();
            if (vod != null) {
                addAccessibilityEntry(map, vod.mAdAvailable, vod.subtitlesAvailable);
            }
        }
        String id = asset.getId();
        String title = asset.getTitle();
        boolean isAdAvailable = asset.isAdAvailable();
        boolean isSubtitlesAvailable = asset.isSubtitlesAvailable();
        addAssetEntries(map, id, title, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, link.type, Boolean.valueOf(asset.isComingSoon()));
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * Uses the content id rather than the asset id. No link type is written, and mask 256 forces
     * coming-soon to FALSE.
     */
    public static final void sendWithSkip(AnalyticsEvent event, String context, ContentItem item, String detail) {
        Map<String, Object> map = new HashMap<>();
        CharSequence charSequence = detail;
        if (charSequence != null && charSequence.length() != 0) {
            map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        }
        String contentId = item.getContentId();
        String contentTitle = item.getTitle();
        String language = item.getLanguages();
        boolean isAdAvailable = item.isAdAvailable();
        boolean isSubtitlesAvailable = item.isSubtitlesAvailable();
        addProgrammeEntries(map, contentId, contentTitle, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, null, null, 256);
        EventTracker.sendEventWithData(event, map);
    }

    public static final void sendWithEnabled(AnalyticsEvent event, String context, Link link, Channel channel) {
        Map<String, Object> map = new HashMap<>();
        INSTANCE.addChannelAndProgrammeEntries(map, channel, context, link.type);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * Both accessibility flags are null, so a broadcast payload never carries ACCESSIBILITY.
     */
    public static final void sendWithStream(AnalyticsEvent event, String context, Link link, Broadcast listingItem) {
        Map<String, Object> map = new HashMap<>();
        addProgrammeEntries(map, listingItem.mID, listingItem.mTitle, null, null, null, context, link.type, null, 256);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * CONTEXT is set to "player" first. addPlaybackEntries is given a null context and a null link
     * type, so neither key is overwritten.
     */
    public static final void sendPlayer(AnalyticsEvent event, Playable item, boolean pip, String detail) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.CONTEXT.value, "player");
        if (detail != null) {
            map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        }
        INSTANCE.addPlaybackEntries(map, item, pip, null, null);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * Sends the player event with no EXTRA_DETAIL entry.
     */
    public static final void sendPlayerTracker(AnalyticsEvent event, Playable item, boolean pip) {
        sendPlayer(event, item, pip, null);
    }

    /**
     * The only asset sender here that accepts a null link, in which case LINK_TYPE is left out.
     */
    public static final void sendWithCertificates(AnalyticsEvent event, ContentItem asset, String context, Link link) {
        Map<String, Object> map = new HashMap<>();
        String id = asset.getId();
        String title = asset.getTitle();
        String language = asset.getLanguages();
        boolean isAdAvailable = asset.isAdAvailable();
        boolean isSubtitlesAvailable = asset.isSubtitlesAvailable();
        addAssetEntries(map, id, title, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, link != null ? link.type : null, Boolean.valueOf(asset.isComingSoon()));
        EventTracker.sendEventWithData(event, map);
    }

    public static final void sendWithoutContext(AnalyticsEvent event, ContentItem asset, String context) {
        Map<String, Object> map = new HashMap<>();
        String id = asset.getId();
        String title = asset.getTitle();
        String language = asset.getLanguages();
        boolean isAdAvailable = asset.isAdAvailable();
        boolean isSubtitlesAvailable = asset.isSubtitlesAvailable();
        addAssetEntries(map, id, title, language, Boolean.valueOf(isAdAvailable), Boolean.valueOf(isSubtitlesAvailable), context, null, Boolean.valueOf(asset.isComingSoon()));
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * CONTEXT and EXTRA_DETAIL are always put, even when null. The channel builders get a null
     * context, so the value put here is kept.
     */
    public static final void sendWithEnabledDetail(AnalyticsEvent event, String context, Channel channel, String detail) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.CONTEXT.value, context);
        map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        INSTANCE.addChannelAndProgrammeEntries(map, channel, null, null);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * Mask 384 (0x100 | 0x80) forces coming-soon to FALSE and the link type to null, but keeps the
     * given context. The programme's id and title fill ASSET_ID and ASSET_NAME, next to CHANNEL_ID
     * and CHANNEL_NAME.
     */
    public static final void sendWithProgramme(AnalyticsEvent event, Channel channel, Programme programme, String context) {
        String contentId = channel.getContentId();
        String title = channel.getTitle();
        String programmeId = programme.mProgrammeId;
        String programmeTitle = programme.mTitle;
        Map<String, Object> map = new HashMap<>();
        addChannelEntries(map, contentId, title, null, null);
        addProgrammeEntries(map, programmeId, programmeTitle, null, null, null, context, null, null, 384);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * A programme is optional. Because context is written only through the programme entries, a
     * null programme leaves the payload without a CONTEXT key.
     */
    public static final void sendWithProgrammeDetail(AnalyticsEvent event, String context, String channelId, String channelName, Programme programme, String detail) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        addChannelEntries(map, channelId, channelName, null, null);
        if (programme != null) {
            addProgrammeEntries(map, programme.mProgrammeId, programme.mTitle, null, null, null, context, null, null, 384);
        }
        EventTracker.sendEventWithData(event, map);
    }

    public static final void sendWithTitle(AnalyticsEvent event, String context, String detail) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.CONTEXT.value, context);
        map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        EventTracker.sendEventWithData(event, map);
    }

    public static void sendMap(AnalyticsEvent event, Map<String, Object> map) {
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * The title stays null for listings that are neither Programme nor Broadcast. Only the id is
     * read through Recordable.
     */
    public static final void sendAllowed(AnalyticsEvent event, Recordable listing, String detail) {
        Map<String, Object> map = new HashMap<>();
        String title = null;
        if (listing instanceof Programme) {
            title = ((Programme) listing).mTitle;
        } else if (listing instanceof Broadcast) {
            title = ((Broadcast) listing).mTitle;
        }
        addProgrammeEntries(map, listing.getId(), title, null, null, null, null, null, null, 384);
        map.put(PayloadKey.EXTRA_DETAIL.value, detail);
        EventTracker.sendEventWithData(event, map);
    }

    /**
     * Parses the builder's text as JSON into a ConnectivityProvider, then reports its error
     * fields.
     */
    public static final void sendBuilder(StringBuilder builder) {
        ConnectivityProvider report = ConnectivityProvider.fromJson(builder.toString());
        sendProvider(report);
    }

    public static final void sendProvider(ConnectivityProvider report) {
        sendError(report.getErrorCode(), report.getInternalDescription(), report.getDebugInfo(), report.getCorrelationId());
    }

    /**
     * All four keys are put even when their values are null. The map goes through
     * EventTracker.sendError, and the static listener's onError does not forward it to
     * MisReporter.
     */
    public static final void sendError(String error, String errorDetail, String errorDebug, String correlationId) {
        Map<String, Object> map = new HashMap<>();
        map.put(PayloadKey.ERROR.value, error);
        map.put(PayloadKey.ERROR_DETAIL.value, errorDetail);
        map.put(PayloadKey.ERROR_DEBUG.value, errorDebug);
        map.put(PayloadKey.CORRELATION_ID.value, correlationId);
        EventTracker.sendError(map);
    }

    /**
     * Maps the picture-in-picture flag to the display-mode label "PIP" or "fullscreen".
     */
    public static final String displayMode(boolean pip) {
        return pip ? "PIP" : "fullscreen";
    }

    /**
     * Channel entries and current-programme entries share the same context and link type. If the
     * programme exists, CONTEXT and LINK_TYPE are written twice with equal values. With no current
     * programme, only channel keys are added.
     */
    private final void addChannelAndProgrammeEntries(Map<String, Object> map, Channel channel, String context, String linkType) {
        addChannelEntries(map, channel.getContentId(), channel.getTitle(), context, linkType);
        Programme programme = channel.getCurrentProgramme("MISHelper - ddChannelAndProgramme");
        if (programme != null) {
            addProgrammeEntries(map, programme.mProgrammeId, programme.mTitle, null, null, null, context, linkType, null, 256);
        }
    }

    /**
     * CHANNEL_ID and CHANNEL_NAME are always put, even when null. LINK_TYPE and CONTEXT are
     * skipped when null, so any existing value is kept.
     */
    private static void addChannelEntries(Map<String, Object> map, String channelId, String channelName, String context, String linkType) {
        map.put(PayloadKey.CHANNEL_ID.value, channelId);
        map.put(PayloadKey.CHANNEL_NAME.value, channelName);
        if (linkType != null) {
            map.put(PayloadKey.LINK_TYPE.value, linkType);
        }
        if (context != null) {
            map.put(PayloadKey.CONTEXT.value, context);
        }
    }

    // Each set bit of the mask replaces the matching argument with its default
    public static void addProgrammeEntries(Map map, String assetId, String assetName, String language, Boolean isAdAvailable, Boolean isSubtitlesAvailable, String context, String linkType, Boolean isComingSoon, int mask) {
        // Bits 0x08 to 0x100 cover language, the AD flag, the subtitles flag, context, link type
        // and coming-soon, in that order. The id and name have no bits. Example: mask 256 is
        // 0x100, which only forces coming-soon to FALSE; mask 384 is 0x180, which also nulls the
        // link type. Mask 0 passes every argument through.
        addAssetEntries(map, assetId, assetName, (mask & 8) != 0 ? null : language, (mask & 0x10) != 0 ? Boolean.FALSE : isAdAvailable,
                (mask & 0x20) != 0 ? Boolean.FALSE : isSubtitlesAvailable, (mask & 0x40) != 0 ? null : context, (mask & 0x80) != 0 ? null : linkType,
                (mask & 0x100) != 0 ? Boolean.FALSE : isComingSoon);
    }

    /**
     * ASSET_ID and ASSET_NAME are always put. LANGUAGE, LINK_TYPE and CONTEXT are put only when
     * non-null.
     */
    private static void addAssetEntries(Map<String, Object> map, String assetId, String assetName, String language, Boolean isAdAvailable, Boolean isSubtitlesAvailable, String context, String linkType, Boolean isComingSoon) {
        map.put(PayloadKey.ASSET_ID.value, assetId);
        map.put(PayloadKey.ASSET_NAME.value, assetName);
        if (language != null) {
            map.put(PayloadKey.LANGUAGE.value, language);
        }
        if (linkType != null) {
            map.put(PayloadKey.LINK_TYPE.value, linkType);
        }
        if (context != null) {
            map.put(PayloadKey.CONTEXT.value, context);
        }
        // The flags are nullable and compared by equality, so a null flag never matches. Example:
        // (TRUE, null) adds no ACCESSIBILITY, while (TRUE, FALSE) adds "AD". Two FALSE flags also
        // add nothing.
        if (Intrinsics.areEqual(isAdAvailable, Boolean.TRUE) && Intrinsics.areEqual(isSubtitlesAvailable, Boolean.FALSE)) {
            map.put(PayloadKey.ACCESSIBILITY.value, "AD");
        } else if (Intrinsics.areEqual(isAdAvailable, Boolean.FALSE) && Intrinsics.areEqual(isSubtitlesAvailable, Boolean.TRUE)) {
            map.put(PayloadKey.ACCESSIBILITY.value, "SUBS");
        } else if (Intrinsics.areEqual(isAdAvailable, Boolean.TRUE) && Intrinsics.areEqual(isSubtitlesAvailable, Boolean.TRUE)) {
            map.put(PayloadKey.ACCESSIBILITY.value, "AD,SUBS");
        }
        // OFFER_TYPE is written only for an exact TRUE. A null or FALSE value adds nothing.
        if (Intrinsics.areEqual(isComingSoon, Boolean.TRUE)) {
            map.put(PayloadKey.OFFER_TYPE.value, "ComingSoon");
        }
    }

    /**
     * Works on primitive flags, so a missing value cannot occur. Example: (true, false) gives
     * "AD", and (false, false) adds no key.
     */
    private static void addAccessibilityEntry(Map<String, Object> map, boolean isAdAvailable, boolean isSubtitlesAvailable) {
        String accessibility;
        if (isAdAvailable && isSubtitlesAvailable) {
            accessibility = "AD,SUBS";
        } else if (isAdAvailable) {
            accessibility = "AD";
        } else if (isSubtitlesAvailable) {
            accessibility = "SUBS";
        } else {
            accessibility = null;
        }
        if (accessibility != null) {
            map.put(PayloadKey.ACCESSIBILITY.value, accessibility);
        }
    }

    public static final void sendAssetSimple(AnalyticsEvent event, String context, Link link, ContentItem asset, int linkIndex) {
        // Passes -1 in place of linkIndex, so LINK_INDEX is never added by this entry point.
        sendAssetEvent(event, context, link, asset, -1, null);
    }

    /**
     * Sends without EXTRA_DETAIL or LINK_INDEX. LANGUAGE is added only when language is non-null.
     */
    public static final void sendAssetWithLanguage(AnalyticsEvent event, String context, Link link, String language, ContentItem asset) {
        sendAssetWithLink(event, context, link, language, asset, null, -1);
    }
}
