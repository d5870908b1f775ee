/*
 * Builds the session, content and device context objects used for playback reporting from
 * trackers, playback info and login state. Session events start in createBaseEvent, which picks
 * the event type from the tracker type and, for linear channels, attaches content metadata from
 * the current EPG entry. buildSessionEvent and the sessionEventFrom methods then copy identifiers,
 * titles and categories onto the event, mostly setting each value both as a keyed attribute and as
 * a field. getGlobalContext gathers app version, device model, OS version, account identifiers and
 * a connection label.
 */
package app;

import android.os.Build;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class ConvivaHelper {
    private static final String TAG = "ConvivaHelper";
    /**
     * Single shared instance; the constructor is private, so static methods reach the instance
     * method buildSessionEvent only through it.
     */
    public static final ConvivaHelper INSTANCE = new ConvivaHelper();

    private ConvivaHelper() {
    }

    /**
     * Returns null when the tracker is not a TvChannel or has no EPG entry.
     */
    public static final ContentMetadata contentMetadataFor(Tracker tracker) {
        return buildContentMetadata(tracker);
    }

    /**
     * TrackerController.setup() runs on every call before the fixed name is returned.
     */
    public static String getAppName() {
        TrackerController.setup();
        return "Example Player Android";
    }

    /**
     * Same as sessionEventFor, with the tracker, trailer flag and category read from the
     * SessionChecking object.
     */
    public static final SessionEvent sessionEventFromChecking(SessionChecking sessionChecking) {
        return INSTANCE.buildSessionEvent(sessionChecking.tracker, sessionChecking.isTrailer, sessionChecking.category);
    }

    public static final SessionEvent sessionEventFor(Tracker tracker, boolean isTrailer, SessionChecking.Category category) {
        return INSTANCE.buildSessionEvent(tracker, isTrailer, category);
    }

    /**
     * Identifiers come from the playback info rather than the tracker, so no title or category is
     * set here; format, device ID and correlation ID are copied for every tracker type.
     */
    public static final SessionEvent sessionEventFromConnection(PlaybackInfo playbackInfo) {
        SessionEvent createBaseEvent = createBaseEvent(playbackInfo.request.tracker);
        // Only linear events take a content ID and channel from the playback info; VOD and offline
        // events get no content ID in this method.
        if (playbackInfo.request.tracker.getType() == Tracker.Type.LINEAR) {
            String contentId = playbackInfo.mContentIdForConviva;
            createBaseEvent.setAttribute(TrackerKey.CONTENT_ID.toString(), contentId);
            createBaseEvent.contentId = contentId;
            String channelName = playbackInfo.mChannelNameForConvivaReporting;
            // A null channel name leaves both the channel attribute and field unset rather than
            // storing null.
            if (channelName != null) {
                createBaseEvent.setAttribute(TrackerKey.CHANNEL.toString(), channelName);
                createBaseEvent.channel = channelName;
            }
        }
        // The content URL goes into the field only, with no matching attribute.
        createBaseEvent.contentUrl = playbackInfo.mContentUrl;
        String format = playbackInfo.mFormat;
        createBaseEvent.setAttribute(TrackerKey.STREAM_PROTOCOL.toString(), format);
        createBaseEvent.format = format;
        String deviceId = playbackInfo.mDeviceId;
        createBaseEvent.setAttribute(TrackerKey.DEVICE_ID.toString(), deviceId);
        createBaseEvent.deviceId = deviceId;
        String correlationId = playbackInfo.mCorrelationId;
        createBaseEvent.setAttribute(TrackerKey.CORRELATION_ID.toString(), correlationId);
        createBaseEvent.correlationId = correlationId;
        return createBaseEvent;
    }

    public static final SessionEvent sessionEventFromObserver(ResponseInfo responseInfo, SessionObserver sessionObserver) {
        SessionEvent buildSessionEvent = INSTANCE.buildSessionEvent(sessionObserver.tracker, sessionObserver.isTrailer, sessionObserver.category);
        // A null response leaves the correlation ID unset; the rest of the event comes from the
        // observer's tracker, trailer flag and category.
        if (responseInfo != null) {
            String correlationId = responseInfo.mCorrelationId;
            buildSessionEvent.setAttribute(TrackerKey.CORRELATION_ID.toString(), correlationId);
            buildSessionEvent.correlationId = correlationId;
        }
        return buildSessionEvent;
    }

    public static final SessionInfo getSessionInfo(AppInfoProvider appInfoProvider) {
        String appName = appInfoProvider.getAppName();
        String deviceId = appInfoProvider.getDeviceId();
        return new SessionInfo(appName, deviceId, appInfoProvider.getAppVersion());
    }

    /**
     * Only linear events get content metadata, and it may be null; any tracker type other than
     * LINEAR, VOD or OFFLINE throws IllegalArgumentException naming the type.
     */
    private static SessionEvent createBaseEvent(Tracker tracker) {
        SessionEvent sessionEvent;
        switch (tracker.getType()) {
            case LINEAR:
                sessionEvent = new SessionEvent(SessionEvent.Type.LINEAR);
                sessionEvent.contentMetadata = buildContentMetadata(tracker);
                break;
            case VOD:
                sessionEvent = new SessionEvent(SessionEvent.Type.VOD);
                break;
            case OFFLINE:
                sessionEvent = new SessionEvent(SessionEvent.Type.OFFLINE);
                break;
            default:
                StringBuilder sb = new StringBuilder("Unrecognised type ");
                sb.append(tracker.getType());
                throw new IllegalArgumentException(sb.toString());
        }
        return sessionEvent;
    }

    /**
     * Logs a warning and returns null when the tracker is not a TvChannel or has no EPG entry, so
     * callers must handle a missing result.
     */
    private static ContentMetadata buildContentMetadata(Tracker tracker) {
        if (tracker instanceof TvChannel) {
            EpgEntry epgEntry = ((TvChannel) tracker).getEpgEntry("ConvivaHelper - getContentMetadata");
            if (epgEntry != null) {
                // The metadata carries the programme's end time and programme ID, and the show
                // title goes into custom data under the "c3.cm.showTitle" key.
                ContentMetadata contentMetadata = new ContentMetadata(epgEntry.mEnd.getTime(), epgEntry.mProgrammeId);
                String title = epgEntry.mTitle;
                contentMetadata.customData.put("c3.cm.showTitle", title);
                // Lets the metadata be built again later from the same channel
                contentMetadata.provider = new ContentMetadata.Provider() {
                    @Override
                    public final ContentMetadata provide() {
                        // The provider keeps the tracker and looks up the EPG entry again when
                        // called, so it may describe a later programme or return null.
                        return ConvivaHelper.contentMetadataFor(tracker);
                    }
                };
                return contentMetadata;
            }
            Log.w(TAG, "Cannot provide ContentMetadata as no EPGEntry");
        } else {
            Log.w(TAG, "Cannot provide ContentMetadata as not a TVChannel");
        }
        return null;
    }

    /**
     * Starts from createBaseEvent, so unsupported types throw there before this switch; each case
     * casts the tracker to the class matching its type, and a mismatch throws ClassCastException.
     */
    private final SessionEvent buildSessionEvent(Tracker tracker, boolean isTrailer, SessionChecking.Category category) {
        SessionEvent createBaseEvent = createBaseEvent(tracker);
        switch (tracker.getType()) {
            case LINEAR: {
                ContentTracker contentTracker = (ContentTracker) tracker;
                String valueOf = String.valueOf(contentTracker.getId());
                createBaseEvent.setAttribute(TrackerKey.CONTENT_ID.toString(), valueOf);
                createBaseEvent.contentId = valueOf;
                createBaseEvent.title = contentTracker.getTitle();
                String contentId = contentTracker.getContentId();
                // The content ID left on a linear event is the one from getContentId, since it
                // replaces the ID set just above, and the tracker title is stored as the channel
                // name.
                createBaseEvent.setAttribute(TrackerKey.CONTENT_ID.toString(), contentId);
                createBaseEvent.contentId = contentId;
                String title = contentTracker.getTitle();
                createBaseEvent.setAttribute(TrackerKey.CHANNEL.toString(), title);
                createBaseEvent.channel = title;
                break;
            }
            case VOD: {
                ContentInfo contentInfo = (ContentInfo) tracker;
                String id = contentInfo.getId();
                createBaseEvent.setAttribute(TrackerKey.CONTENT_ID.toString(), id);
                createBaseEvent.contentId = id;
                // Series episodes and trailers get composed titles, built by getContentTitle.
                createBaseEvent.title = getContentTitle(contentInfo, isTrailer);
                // A null category stores null in both the attribute and the field.
                String categoryName = category == null ? null : category.toString();
                createBaseEvent.setAttribute(TrackerKey.CATEGORY.toString(), categoryName);
                createBaseEvent.category = categoryName;
                break;
            }
            case OFFLINE: {
                // Offline items are identified by their download key rather than a content ID.
                DownloadItem downloadItem = (DownloadItem) tracker;
                String downloadKey = downloadItem.getDownloadKey();
                createBaseEvent.setAttribute(TrackerKey.CONTENT_ID.toString(), downloadKey);
                createBaseEvent.contentId = downloadKey;
                createBaseEvent.title = getDownloadTitle(downloadItem);
                String categoryName = category == null ? null : category.toString();
                createBaseEvent.setAttribute(TrackerKey.CATEGORY.toString(), categoryName);
                createBaseEvent.category = categoryName;
                break;
            }
            default:
                break;
        }
        return createBaseEvent;
    }

    /**
     * Joins the title and episode title with " - ": "Show" and "Pilot" give "Show - Pilot", an
     * empty title gives just "Pilot", and a null or empty episode title leaves the title
     * unchanged. The title must be non-null whenever an episode title is present.
     */
    private static String getDownloadTitle(DownloadItem downloadItem) {
        String title = downloadItem.getTitle();
        String episodeTitle = downloadItem.episodeTitle;
        if (!(episodeTitle == null || episodeTitle.length() == 0)) {
            if (title.length() == 0) {
                title = episodeTitle;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(title);
                sb.append(" - ");
                sb.append(episodeTitle);
                title = sb.toString();
            }
        }
        return title;
    }

    /**
     * For series content the series title, episode title and title are joined with " - ", skipping
     * empty parts before the title: series "S", episode "E" and title "T" give "S - E - T", and
     * with no series title "E - T". The series title must be non-null.
     */
    private static String getContentTitle(ContentInfo contentInfo, boolean isTrailer) {
        String title;
        if (contentInfo instanceof ContentTypes.SeriesContent) {
            String seriesTitle = ((ContentTypes.SeriesContent) contentInfo).getSeriesTitle();
            String prefix = "";
            if (seriesTitle.length() > 0) {
                prefix = seriesTitle;
            }
            String episodeTitle = contentInfo.episodeTitle;
            if (!(episodeTitle == null || episodeTitle.length() == 0)) {
                if (prefix.length() != 0) {
                    episodeTitle = prefix + " - " + episodeTitle;
                }
                prefix = episodeTitle;
            }
            // With neither a series nor an episode title, a null title throws NullPointerException
            // here; otherwise the title is appended as it is.
            if (prefix.length() == 0) {
                title = Objects.requireNonNull(contentInfo.getTitle());
            } else {
                title = prefix + " - " + contentInfo.getTitle();
            }
        } else {
            title = contentInfo.getTitle();
        }
        // Trailers get " - Trailer" appended, so the example above becomes "S - E - T - Trailer".
        return isTrailer ? title + " - Trailer" : title;
    }

    /**
     * The connection label comes from ConnectionMonitor's connection type and, for mobile
     * connections, from the telephony network type.
     */
    public static final GlobalContext getGlobalContext() {
        String connectionType;
        // setup() runs before TrackerController.appVersion is read.
        TrackerController.setup();
        String appVersion = TrackerController.appVersion;
        String deviceModel = DeviceInfo.getDeviceModel();
        String osVersion = DeviceInfo.getOsVersion();
        GlobalContext globalContext = new GlobalContext("Example Player Android", appVersion, deviceModel, osVersion);
        globalContext.customerId = LoginRepository.getCustomerId();
        // The customer ID is read before refreshToken() and the profile ID after it.
        LoginRepository.refreshToken();
        globalContext.profileId = LoginRepository.getProfileId();
        ConnectionMonitor connectionMonitor = ConnectionMonitor.INSTANCE;
        // Without a telephony manager the network operator stays unset.
        if (connectionMonitor.telephonyManager != null) {
            globalContext.networkOperator = connectionMonitor.telephonyManager.getNetworkOperatorName();
        }
        switch (connectionMonitor.getConnectionType()) {
            case 0:
                connectionType = "WiFi";
                break;
            case 1:
                // On API level 30 and above the mobile label is "Mobile-Undetermined" and the
                // network type is not queried.
                if (Build.VERSION.SDK_INT >= 30) {
                    connectionType = "Mobile-Undetermined";
                    break;
                } else if (connectionMonitor.telephonyManager == null) {
                    connectionType = "Mobile-Unknown";
                    break;
                } else {
                    // Maps TelephonyManager network types to a mobile generation label
                    switch (connectionMonitor.telephonyManager.getNetworkType()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            connectionType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            connectionType = "3G";
                            break;
                        case 13:
                            connectionType = "4G";
                            break;
                        case 20:
                            connectionType = "5G";
                            break;
                        // Unlisted network types keep their number in the label, as
                        // "Mobile-Unknown (" plus the number plus ")".
                        default:
                            StringBuilder sb = new StringBuilder("Mobile-Unknown (");
                            sb.append(connectionMonitor.telephonyManager.getNetworkType());
                            sb.append(')');
                            connectionType = sb.toString();
                            break;
                    }
                }
                break;
            case 2:
                connectionType = "Ethernet";
                break;
            case 3:
                connectionType = "Bluetooth";
                break;
            // Connection types other than 0 to 3 give "Unknown".
            default:
                connectionType = "Unknown";
                break;
        }
        globalContext.connectionType = connectionType;
        return globalContext;
    }

    /**
     * Gson maps the snake_case JSON keys named in SerializedName onto these fields; a missing key
     * leaves a field at its default, null or false.
     */
    public static final class AppConfig {
        @SerializedName("apps_gateway")
        public String gatewayUrl;
        @SerializedName("app_tracking_disabled")
        public boolean isAppTrackingDisabled;
        @SerializedName("customer_key")
        public String customerKey;
    }
}
