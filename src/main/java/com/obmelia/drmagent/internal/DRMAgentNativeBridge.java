package com.obmelia.drmagent.internal;

import android.annotation.TargetApi;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.os.Build;

import com.obmelia.android.soloader.SoLoader;
import com.obmelia.dasland.Dasland;
import com.obmelia.dasland.SecureDeviceCheckResult;
import com.obmelia.drmagent.DRMAgent;
import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMAgentVersionInfo;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMContentFormat;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMLogLevel;
import com.obmelia.drmagent.DomainInformation;
import com.obmelia.drmagent.HTTPConnectionHelper;
import com.obmelia.drmagent.InstallEntitlementRequest;
import com.obmelia.drmagent.InstallEntitlementResponse;
import com.obmelia.drmagent.PKIType;
import com.obmelia.drmagent.SecureDeviceResult;
import com.obmelia.drmagent.internal.cache.CacheEntry;
import com.obmelia.drmagent.internal.cache.HttpCacheStore;
import com.obmelia.drmagent.internal.hls.manifest.HlsMediaManifest;
import com.obmelia.drmagent.internal.hls.playlist.HlsPlaylist;
import com.obmelia.drmagent.internal.hls.playlist.MediaType;
import com.obmelia.drmagent.internal.hls.playlist.PlaylistWriter;
import com.obmelia.drmagent.internal.http.connection.ConnectionRequest;
import com.obmelia.drmagent.internal.http.request.HttpMethod;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionData;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionManager;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;
import com.obmelia.drmagent.internal.pool.ObjectPool;
import com.obmelia.drmagent.internal.reporting.AgentReporter;
import com.obmelia.drmagent.internal.utils.Assertions;
import com.obmelia.drmagent.internal.utils.PackageUtils;
import com.obmelia.drmagent.internal.utils.StreamUtils;
import com.obmelia.drmagent.utils.AudioTrackHelper;
import com.obmelia.drmagent.utils.Base64;
import com.obmelia.drmagent.utils.SubtitleTrackHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so the fields below are shared by all agent instances and all threads in
 * the process; initialize replaces radInfo and coreAgentInfo, while release, and for pkiInstalled
 * also uninitialize, reset them.
 */
public class DRMAgentNativeBridge {
    /**
     * RAD information.
     */
    private static RADInfo radInfo;

    /**
     * Core Agent Information.
     */
    private static CoreAgentInfo coreAgentInfo;

    /**
     * True if a PKI was installed.
     */
    private static boolean pkiInstalled = false;

    /**
     * Memory Information.
     */
    private static MemoryInfo memoryInfo;

    /**
     * Flag indicating if library has been initilized.
     */
    private static boolean initialized = false;

    /**
     * Starts at 0, so the first systemShakedown call always passes its 10-second gap check;
     * afterwards it holds the time in milliseconds of the last shakedown that was started.
     */
    private static long lastShakedownTime;

    /**
     * Nine public int constants holding 1 to 9, each equal to its suffix.
     */
    public static final class IntCodes {
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
        public static final int VALUE_6 = 6;
        public static final int VALUE_7 = 7;
        public static final int VALUE_8 = 8;
        public static final int VALUE_9 = 9;

        /**
         * Holds the nine constants in ascending order, so VALUES[i] equals i + 1 for i from 0 to
         * 8.
         */
        private static final int[] VALUES = {
                VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7, VALUE_8,
                VALUE_9
        };

        /**
         * The class is final, so this protected constructor can only be reached from code in the
         * same package.
         */
        protected IntCodes() {

        }
    }

    /**
     * Per-thread switch, false by default, so enabling caching on one thread leaves every other
     * thread uncached; nativeMakeHttpRequestCallback reads it on the thread that native code calls
     * back on.
     */
    static ThreadLocal<Boolean> httpCachingEnabled = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };

    /**
     * Second per-thread switch with the same default; in nativeMakeHttpRequestCallback either flag
     * being true turns on cache lookup and storage in the same way.
     */
    static ThreadLocal<Boolean> inMemoryHttpCachingEnabled = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };

    /**
     * Each thread lazily gets its own empty context on the first get(), so redirect state
     * collected on one thread never leaks into requests made on another;
     * setNativeHTTPReq1duestContext swaps in a different one.
     */
    static ThreadLocal<NativeHttpRequestContext> requestContext = new ThreadLocal<NativeHttpRequestContext>() {
        @Override
        protected NativeHttpRequestContext initialValue() {
            return new NativeHttpRequestContext();
        }
    };

    /**
     * Contains the response of the HttpRequest Callback
     */
    public static class HttpRequestCallbackResponse {

        /**
         * Gets or Sets the JNI Error.
         * Defaults to 0
         */
        public int mJNIError = 0;

        /**
         * Gets or Sets the Response Code.
         * Defaults to -1;
         */
        public int mResponseCode = -1;

        /**
         * Gets the Headers of the Response
         */
        public String mResponseHeaders;

        /**
         * Gets or Sets the Response Body as a ByteBuffer.
         */
        public ByteBuffer mResponseBodyByteBuffer;

        /**
         * Gets the length of the Response Body buffer.
         * Defaults to 0.
         */
        public int mResponseBodyLength = 0;
    }

    /**
     * Native Context
     */
    public static final class NativeHttpRequestContext {
        /**
         * Stored as given; nativeMakeHttpRequestCallback does not read it, it reads only
         * urlOverride and redirectUrls.
         */
        public String originalUrl;
        /**
         * When non-null, nativeMakeHttpRequestCallback sends requests to this URL, or to the last
         * redirect target once redirects are recorded, in place of the URL native code passed in.
         */
        public String urlOverride;

        /**
         * Filled in the redirect branch of nativeMakeHttpRequestCallback with each Location header
         * in order, so the last element is the newest target; entries are only ever added, so they
         * persist for as long as the thread keeps this context.
         */
        public List<String> redirectUrls = new ArrayList<String>(3);

        /**
         * Determine if this context has redirects
         */
        public final boolean hasRedirects() {
            // True as soon as one redirect has been recorded; nativeMakeHttpRequestCallback then
            // prefers the last entry over urlOverride.
            return redirectUrls.size() > 0;
        }
    }

    /**
     * Report the agent version, player type and analytics parameters to the agent reporter.
     */
    public static synchronized void reportAgentInfo() {
        // Stays null if the factory throws, which makes the method skip reporting instead of
        // failing.
        DRMAgentImpl agent = null;

        try {
            agent = (DRMAgentImpl) DRMAgent.DRMAgentFactory.getInstance();
        } catch (DRMAgentException e) {
            // Ignore exception.
        }

        // Reports only for an agent that has finished initializing, and only when native analytics
        // are enabled and a reporter exists; in every other case the method returns without doing
        // anything.
        if (agent != null && agent.isInitialized()) {
            final AgentReporter reporter = (AgentReporter) agent.getSecureDeviceReporter();

            if (!agent.isNativeAnalyticsDisabled() && reporter != null) {
                final Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("DAAND_version", Version.AGENT_VERSION);
                parameters.put("Player_type", AgentHelper.getPlayerType().toString());

                // Get the analytics parameters.
                final Map<String, String> analyticsParameters = agent.getAnalyticsParameters();
                // Added after the two fixed entries, so an analytics parameter with the key
                // DAAND_version or Player_type replaces the value set just above.
                parameters.putAll(analyticsParameters);

                reporter.report(parameters);
            }
        }
    }

    /**
     * Takes the native agent context pointer that initialize returned.
     */
    public static native void free(long nativeDRMAgentContextPointer);

    /**
     * Passes the cancellation stream and request limit through unchanged; any exception from the
     * native call, unchecked ones included, is rethrown as DRMAgentException with IO_ERROR and the
     * original as cause.
     */
    public static GenerateJoinDomainChallengeResponse generateJoinDomainChallenge(
            long nativeDrmAgentContextPointer, InputStream cancellationStream,
            int maximumAllowedNetworkRequests, String joinDomainFriendlyName, String customData) {
        try {
            return nativeGenerateJoinDomainChallenge(nativeDrmAgentContextPointer,
                    cancellationStream, maximumAllowedNetworkRequests, joinDomainFriendlyName,
                    customData);
        } catch (Exception e) {
            throw new DRMAgentException("Error while retrieving joinDomain challenge: "
                    + e.getMessage(), DRMError.IO_ERROR, e);
        }
    }

    /**
     * Both arguments are Base64 strings decoded to bytes before the native call, so a malformed
     * string fails with the same IO_ERROR wrapping as a native failure.
     */
    public static GenerateLeaveDomainChallengeResponse generateLeaveDomainChallenge(
            long nativeDrmAgentContextPointer, String encodedDomainId, String encodedRequest) {
        try {
            return nativeGenerateLeaveDomainChallenge(nativeDrmAgentContextPointer,
                    Base64.decode(encodedDomainId), Base64.decode(encodedRequest));
        } catch (Exception e) {
            throw new DRMAgentException("Error while retrieving leaveDomain challenge: "
                    + e.getMessage(), DRMError.IO_ERROR, e);
        }
    }

    /**
     * Returns whatever error code the native layer recorded last; this class does not map it to a
     * DRMError.
     */
    public static int getLastError() {
        return nativeGetLastError();
    }

    /**
     * Never returns null, because the ThreadLocal creates an empty context on the first call made
     * on each thread.
     */
    public static NativeHttpRequestContext getNativeHTTPRequestContext() {
        return requestContext.get();
    }

    public static java.util.UUID getPlayReadyDeviceID() {
        // UUID.nameUUIDFromBytes builds a name-based (type 3) UUID from an MD5 hash of the bytes,
        // so the same native device ID bytes always give the same UUID.
        return UUID.nameUUIDFromBytes(nativeGetPlayReadyDeviceID());
    }

    private static String getTotalMemoryAvailable(final MemoryInfo memoryInfo) {
        // MemoryInfo.totalMem only exists from API level 16, so older devices get the fixed text
        // and the field is never touched there.
        return Build.VERSION.SDK_INT < 16 ? "Not Available" : getTotalMemoryCompatV16(memoryInfo);
    }

    /**
     * Only called behind the SDK_INT check above, which is what the TargetApi annotation relies
     * on.
     */
    @TargetApi(16)
    private static String getTotalMemoryCompatV16(final MemoryInfo memoryInfo) {
        return AgentHelper.formatBytes(memoryInfo.totalMem);
    }

    /**
     * Allocation happens in native code; the Java side only declares the entry point.
     */
    public static native ByteBuffer createByteBuffer(int byteBufferSize);

    private static String createDifferentiator(DRMContentImpl drmContent, String baseUrl,
            String url) {
        String differentiator = null;
        String lowerCaseUrl = url.toLowerCase();
        // True when url differs from baseUrl, that is when the request is for something other than
        // the base resource itself.
        boolean isBaseUrl = !baseUrl.equals(url);

        if (isBaseUrl) {
            // Content with no DRMContent (the store path passes null) or of a non-HLS format is
            // given the GET prefix unless its URL names one of the playlist, segment or subtitle
            // extensions listed here; HLS content always uses the plain URL.
            if ((drmContent == null
                    || drmContent.getDRMContentFormat() != DRMContentFormat.HTTP_LIVE_STREAMING)
                    && !lowerCaseUrl.contains(".m3u8") && !lowerCaseUrl.contains(".ts")
                    && !lowerCaseUrl.contains(".aac") && !lowerCaseUrl.contains(".webvtt")
                    && !lowerCaseUrl.contains(".vtt")) {
                differentiator = "GET: " + url;
            } else {
                differentiator = url;
            }
        } else {
            // For the base URL itself only a Smooth Streaming manifest URL gets a differentiator;
            // any other base URL returns null.
            if (lowerCaseUrl.contains(".ism/manifest")) {
                differentiator = "MEDIA-DESCRIPTOR";
            }
        }

        return differentiator;
    }

    /**
     * Only -1 counts as failure; every other return value from native is accepted as success.
     */
    public static void databaseStoreCleanup() {
        int result = nativeDatabaseStoreCleanup();
        if (result == -1) {
            throw new DRMAgentException("nativeDatabaseStoreCleanup() failed: " + result,
                    DRMError.IO_ERROR);
        }
    }

    /**
     * A null context skips loading the native libraries, so in that case they must already have
     * been loaded by an earlier call.
     */
    public static void databaseStoreReset(Context context) {
        if (context != null) {
            loadAgentLibrary(context);
        }
        if (nativeDatabaseStoreReset() == -1) {
            throw new DRMAgentException("nativeDatabaseStoreReset() failed", DRMError.IO_ERROR);
        }
    }

    /**
     * Affects only the calling thread, which keeps nativeMakeHttpRequestCallback from using the
     * cache there unless the in-memory flag is also set.
     */
    public static void disableHTTPCachingForThread() {
        httpCachingEnabled.set(Boolean.FALSE);
    }

    public static void disableInMemoryHTTPCachingForThread() {
        inMemoryHttpCachingEnabled.set(Boolean.FALSE);
    }

    public static DomainInformation[] domainsGetInfo(long nativeDrmAgentContextPointer) {
        try {
            return nativeDomainsGetInfo(nativeDrmAgentContextPointer);
        } catch (Exception e) {
            throw new DRMAgentException("Error while retrieving domains info: " + e.getMessage(),
                    DRMError.IO_ERROR, e);
        }
    }

    public static void enableHTTPCachingForThread() {
        httpCachingEnabled.set(Boolean.TRUE);
    }

    public static void enableInMemoryHTTPCachingForThread() {
        inMemoryHttpCachingEnabled.set(Boolean.TRUE);
    }

    /**
     * The int result of the native call is discarded.
     */
    public static void enableNativeLogging(boolean loggingEnabled) {
        nativeEnableNativeLogging(loggingEnabled);
    }

    /**
     * Loads the libraries first because the native check below cannot run without them.
     */
    public static void ensureCanPerformSecureDeviceCheck(long nativeDrmAgentContextPointer,
            Context context) {
        loadAgentLibrary(context);

        int result = nativeVerifyRootDetectionSupportFeature(nativeDrmAgentContextPointer);
        // The raw native code is translated through NativeErrorMapper; SUCCESS returns normally,
        // NOT_SUPPORTED and RAD_PARSE_ERROR get their own messages, and every other error becomes
        // "Unexpected error" carrying the mapped DRMError.
        DRMError error = NativeErrorMapper.toDrmError(result);
        if (error != DRMError.SUCCESS) {
            switch (error) {
            case NOT_SUPPORTED:
                throw new DRMAgentException("Root-check not supported", error);
            case RAD_PARSE_ERROR:
                throw new DRMAgentException("Error parsing RAD", error);
            default:
                throw new DRMAgentException("Unexpected error", error);
            }
        }
    }

    /**
     * Looks up one field of /proc/cpuinfo text in either of two layouts: "name<TAB>: value" or
     * "name: value" at the start of a line. Example: for "Processor\t: ARMv7\n" and field
     * Processor the first search finds it and returns "ARMv7". Returns null when neither layout is
     * present.
     */
    private static String getCPUInfoField(String tempCpuInfo, String fieldName) {
        // The tab layout is searched first and without a leading newline, so it also matches when
        // the field is on the first line.
        int labelIdx = tempCpuInfo.indexOf(fieldName + "\t: ");
        String value = null;

        if (labelIdx < 0) {
            // The colon-only layout must start after a newline, so a field on the very first line
            // in this layout is not found.
            labelIdx = tempCpuInfo.indexOf("\n" + fieldName + ": ");
            if (labelIdx < 0) {
                // Field is not present.
                return null;
            }

            String label = "\n" + fieldName + ": ";
            final int valueIdx = labelIdx + label.length();
            // readCPUInfo ends every line with a newline, so endIdx is found for text produced
            // there; text whose last line has no newline would make substring throw.
            final int endIdx = tempCpuInfo.indexOf("\n", valueIdx);

            value = tempCpuInfo.substring(valueIdx, endIdx);
        } else {
            final String label = fieldName + "\t: ";
            final int valueIdx = labelIdx + label.length();
            final int endIdx = tempCpuInfo.indexOf("\n", valueIdx);

            value = tempCpuInfo.substring(valueIdx, endIdx);
        }

        return value;
    }

    /**
     * Get the last error.
     *
     * @return an int containing the last error generated by the native code.
     */
    private static native int nativeGetLastError();

    /**
     * Get the Play Ready Device ID.
     *
     * @return the Play Ready Device ID bytes
     */
    private static native byte[] nativeGetPlayReadyDeviceID();

    /**
     * Retrieve cached data for a request coming from native.
     *
     * @return The cached bytes, or null if nothing is cached.
     */
    public static byte[] nativeHttpRetrieveCachedData(Object drmContent, String baseURL,
            String url, long offset, long length) {
        // Parsing the URL here means any malformed URL lands in the catch below and the method
        // returns null.
        try {
            final URI baseURI = URI.create(url);
            final DRMContentImpl dc = (DRMContentImpl) drmContent;

            // HLS playlist requests get special handling: the root master playlist is rebuilt from
            // the download-and-play selection, and a child playlist is looked up by its unsuffixed
            // key; everything else goes to the general cache lookup further down.
            if (dc.getDRMContentFormat() == DRMContentFormat.HTTP_LIVE_STREAMING
                    && baseURI.getPath().endsWith("m3u8")) {
                final HlsMediaManifest manifest = (HlsMediaManifest) dc.getMediaManifest();
                final HlsPlaylist rootPlaylist = manifest.getPlaylist();

                // Only the root URL of a master playlist is rewritten; a root that is itself a
                // media playlist, or any child playlist, falls through to the cache lookup.
                if (baseURL.equals(url) && !rootPlaylist.mediaPlaylist) {
                    final DRMContent.DownloadAndPlayRequest dprequest = dc.getDownloadAndPlayRequest();
                    final PlaylistWriter writer = new PlaylistWriter();

                    // The writer is seeded from the playlist at the root URL and pinned to version
                    // 4 before any track or variant is added.
                    writer.load(baseURI.toURL(), 1000);
                    writer.setVersion(4);

                    final List<HlsPlaylist> playlists = rootPlaylist.getPlaylists();
                    final HlsPlaylist newRootPlaylist = new HlsPlaylist(rootPlaylist.getUrl(),
                            rootPlaylist.content);

                    final List<DRMContent.SubtitleTrack> subtitleTracks = dprequest.mSubtitleTracks;

                    // For each requested subtitle track only the first SUBTITLES playlist that
                    // matches is added; a track with no match is skipped silently. The matching
                    // playlist's tagLine is overwritten in place, so the shared manifest object
                    // keeps the rewritten tag after this call.
                    for (final DRMContent.SubtitleTrack track : subtitleTracks) {
                        for (final HlsPlaylist playlist : playlists) {
                            if (playlist.getMediaType() != MediaType.SUBTITLES) {
                                continue;
                            }

                            if (SubtitleTrackHelper.isSame(playlist.getSubtitleName(), track)) {
                                playlist.tagLine = rewritePlayListTag(playlist, "SUBTITLES", "subs");

                                writer.addPlaylist(playlist);

                                break;
                            }
                        }
                    }

                    // Same selection for audio: the first AUDIO playlist matching each requested
                    // track is given the audio group and added.
                    final List<DRMContent.AudioTrack> audioTracks = dprequest.mAudioTracks;
                    for (final DRMContent.AudioTrack audioTrack : audioTracks) {
                        for (final HlsPlaylist playlist : playlists) {
                            if (playlist.getMediaType() != MediaType.AUDIO) {
                                continue;
                            }

                            if (AudioTrackHelper.isSame(playlist.getAudioName(), audioTrack)) {
                                playlist.tagLine = rewritePlayListTag(playlist, "AUDIO", "audio");

                                writer.addPlaylist(playlist);

                                break;
                            }
                        }
                    }

                    // Exactly one variant is kept, the one the manifest picks for the requested
                    // quality level; its bandwidth, resolution and remaining attributes describe
                    // the single variant in the output.
                    final HlsPlaylist querySettings = rootPlaylist.getVariantForQuality(dprequest.mVideoQualityLevel);
                    final Map<String, HlsPlaylist.Attribute> attributes = querySettings.getAttributes();

                    final StringBuilder tagLineBuilder = new StringBuilder();
                    // Example: bandwidth 800000 with one subtitle and one audio track selected and
                    // a CODECS attribute produces
                    // #EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000,SUBTITLES="subs",AUDIO="audio",CODECS=...
                    // in the map's iteration order.
                    tagLineBuilder.append("#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=");
                    tagLineBuilder.append(querySettings.getBandwidth());

                    // The group names match the GROUP-ID values that rewritePlayListTag wrote into
                    // the media tags above, which is what links the variant to the selected
                    // tracks.
                    if (!subtitleTracks.isEmpty()) {
                        tagLineBuilder.append(",SUBTITLES=\"subs\"");
                    }
                    if (!audioTracks.isEmpty()) {
                        tagLineBuilder.append(",AUDIO=\"audio\"");
                    }

                    for (final Map.Entry<String, HlsPlaylist.Attribute> eAttribute : attributes.entrySet()) {
                        // Group and selection attributes from the original variant are dropped
                        // because the groups were renamed above; carrying the old SUBTITLES or
                        // AUDIO values would point at groups that no longer exist.
                        if (!"GROUP-ID".equals(eAttribute.getKey())
                                && !"AUTOSELECT".equals(eAttribute.getKey())
                                && !"DEFAULT".equals(eAttribute.getKey())
                                && !"SUBTITLES".equals(eAttribute.getKey())
                                && !"AUDIO".equals(eAttribute.getKey())) {
                            tagLineBuilder.append(',').append(eAttribute.getKey()).append('=')
                                    .append(eAttribute.getValue().value);
                        }
                    }

                    newRootPlaylist.tagLine = tagLineBuilder.toString();
                    newRootPlaylist.setResolution(querySettings.getResolution());

                    writer.setMainPlaylist(newRootPlaylist);

                    // Any failure in building the bytes, including the two checks below, reaches
                    // the outer catch and turns into a null result.
                    final byte[] bytes = writer.toBytes();

                    Assertions.checkArgument(bytes != null);
                    Assertions.checkArgument(bytes.length > 0);

                    return bytes;
                } else {
                    // A child playlist is looked up without any offset suffix; when nothing is
                    // cached the code falls through to the general lookup, which builds its key
                    // with the offset when one is given.
                    final CacheEntry entry = HttpCacheStore.getEntry(HttpCacheStore.buildKey(
                            baseURL, createDifferentiator(dc, baseURL, url), null));

                    if (entry != null) {
                        return entry.getBytes();
                    }
                }
            }

            final String differentiator = createDifferentiator(dc, baseURL, url);
            final String differentiatedUrl = offset != -1 ? (differentiator + "@" + offset)
                    : differentiator;

            final String key = HttpCacheStore.buildKey(baseURL, differentiatedUrl, null);

            // Wait up to about 10 seconds (every 200 ms) for another thread to cache the entry
            int retries = 50;

            // A failed tryLock means another thread holds the key; the loop then polls every 200
            // ms. The do-while runs its body 51 times (once, then once per retry from 50 down to
            // 1), so the wait is about 10.2 seconds at most.
            if (!HttpCacheStore.tryLock(key)) {
                boolean isCached = false;

                try {
                    do {
                        Thread.sleep(200);

                        if (HttpCacheStore.isCached(key)) {
                            isCached = true;
                            break;
                        }
                    } while (retries-- > 0);
                } catch (final InterruptedException e) {
                    // The rethrown InterruptedException is still caught by the outer catch, so an
                    // interrupt during the wait also ends in a null result.
                    throw e;
                }

                if (!isCached) {
                    HttpCacheStore.isCached(key);
                }
            } else {
                // Getting the lock means no other thread was filling this key, so it is released
                // at once and the cache is read directly.
                HttpCacheStore.unlock(key);
            }

            final CacheEntry entry = HttpCacheStore.getEntry(key);

            if (entry != null) {
                return entry.getBytes();
            }

            return null;
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Cache HTTP Data onto the datastore.
     */
    public static String nativeHttpStoreCachedData(String baseURL, String url,
            long offset, long length, long duration, byte[] content) {
        // Uses a null DRMContent, so the key is built the same way as a lookup of non-HLS content;
        // HLS URLs with the listed media extensions give the same key on both sides.
        try {
            final String differentiator = createDifferentiator(null, baseURL, url);
            final String key = HttpCacheStore.buildKey(baseURL,
                    offset != -1 ? (differentiator + "@" + offset) : differentiator, null);

            // Stored with an empty method string, status 200 and no headers; only the key and the
            // bytes come from the caller.
            final CacheEntry entry = HttpCacheStore.createEntry(key, "", 200, null, content.length, content);

            HttpCacheStore.store(entry);
        } catch (final Exception e) {
            // Caching failures are ignored
        }

        // Returns null whether or not storing succeeded.
        return null;
    }

    /**
     * Initialize the DRM Agent.
     *
     * @param context
     *            The Application context (used for retrieving the storage path)
     * @param configuration
     *            The Agent configuration.
     * @param logLevel
     *            The log level to use.
     * @param checkPackage
     *            determines if we should check the package
     * @param playreadyFitnessLevel
     *            the playready Fitness Level
     * @return the native DRM Agent context pointer
     * @throws DRMAgentException
     *             DRMAgentException.
     */
    public static long initialize(final Context context, final byte[] configuration,
            final DRMLogLevel logLevel, final boolean checkPackage, final int playreadyFitnessLevel) {
        // Stays 0 unless the native call returns.
        long nativeDrmAgentContextPointer = 0;
        // The log level is set before the libraries load, so logging done during loading and
        // native init already uses it.
        DRMAgentLogger.setLogLevel(logLevel);
        loadAgentLibrary(context);

        final String storagePath = AgentHelper.getStoragePath(context);

        // Check if we could find a PlayReady HDS File in the storage path
        final boolean pkiAvailable = pkiInstalled | validatePlayReadyHdsFile(storagePath);

        // Instantiate both core agent and RAD info for population in the native layer
        radInfo = new RADInfo();
        coreAgentInfo = new CoreAgentInfo();

        final String cachePath = AgentHelper.getCacheDirectory(context);
        // Read before native initialization and restored only after it succeeds, so on every
        // failure path the restore is skipped.
        final PackageUtils.PackageInfo2 packageInfo = PackageUtils.getPackageInfo(context,
                storagePath, checkPackage);
        final String packageDescription = PackageUtils.describePackageInfo(packageInfo);

        try {
            nativeDrmAgentContextPointer = nativeInitializeAgent(storagePath, cachePath, Build.MANUFACTURER,
                    packageDescription, context.getPackageName(), context,
                    logLevel.ordinal(), configuration, pkiAvailable, playreadyFitnessLevel,
                    radInfo, coreAgentInfo);

            // A return of -15 is the one pointer value treated as failure; it raises
            // GENERAL_DRM_ERROR, which is not a NativeLayerException and so bypasses the catch
            // below.
            if (nativeDrmAgentContextPointer == -15)
                throw new DRMAgentException("Failed to initialize the DRM Agent: "
                        + nativeDrmAgentContextPointer, DRMError.GENERAL_DRM_ERROR);

        } catch (final NativeLayerException e) {
            // These five errors are rethrown with their own messages and leave the agent state as
            // it is; any other native error first resets the agent state and then fails with the
            // error and the original native code in the message.
            switch (e.getDRMError()) {
            case RAD_PARSE_ERROR:
                throw new DRMAgentException("Error parsing RAD", DRMError.RAD_PARSE_ERROR);
            case API_USAGE_EXPIRED:
                throw new DRMAgentException("API usage expired", DRMError.API_USAGE_EXPIRED);
            case DEVICE_NOT_TIED:
                throw new DRMAgentException("Device not tied", DRMError.DEVICE_NOT_TIED);
            case DRM_DATABASE_KEY_MISMATCH:
                throw new DRMAgentException("Could not unlock DRM store",
                        DRMError.DRM_DATABASE_KEY_MISMATCH);
            case OS_NOT_SUPPORTED:
                throw new DRMAgentException("Operating system not supported",
                        DRMError.OS_NOT_SUPPORTED);
            default:
                break;
            }

            // Reset the agent state before reporting the failure
            AgentHelper.resetAgentState(context);

            throw new DRMAgentException("Failed to initialize the DRM Agent: "
                    + nativeDrmAgentContextPointer + "(" + e.getDRMError() + "/"
                    + e.getOriginalNativeError() + ")", e.getDRMError());
        }

        PackageUtils.restorePackageInfo(context, packageInfo);

        return nativeDrmAgentContextPointer;
    }

    /**
     * Install a entitlement in the DRM Agent.
     *
     * @param nativeDrmAgentContextPointer
     *            The native DRM Agent Context Pointer to use in this operation.
     * @param nativeDRMContextPointer
     *            The native DRM Context Pointer to use in this operation.
     * @param entitlementData
     *            The entitlement data returned from the server.
     * @param flags
     *            Flags to use during the license installation.
     * @param type
     *            The type of entitlement request
     * @param customData
     *            The custom data
     * @throws DRMAgentException
     *             Thrown if an error happen during installation of the entitlement.
     */
    public static InstallEntitlementResponse installLicense(final long nativeDrmAgentContextPointer,
            final long nativeDRMContextPointer, final InputStream entitlementData,
            final int flags, final InstallEntitlementRequest.InstallEntitlementRequestType type,
            final String customData) {
        // Filled by the native call with the response data and type that are copied into the
        // returned InstallEntitlementResponse.
        final NativeInstallLicenseResponseHolder responseHolder = new NativeInstallLicenseResponseHolder();

        final int result = nativeInstallDrmData(nativeDrmAgentContextPointer,
                nativeDRMContextPointer, entitlementData, flags, type.getInternalOrdinal(),
                customData, AgentHelper.configuration.getJoinDomainFriendlyName(),
                responseHolder);

        // Results 0, -11 and -12 are all treated as a successful install. Failures map as follows:
        // -45 and -50 to ENTITLEMENT_PROCESSING_ERROR, -44 to IO_NETWORK_ERROR, -49 to
        // IO_HTTP_ERROR, and any other code to GENERAL_DRM_ERROR, with the raw code in the
        // message.
        switch (result) {
        case 0:
        case -11:
        case -12:

            // Break out ...
            break;
        default:
            DRMError drmError = DRMError.GENERAL_DRM_ERROR;

            switch (result) {
            case -45:
            case -50:
                drmError = DRMError.ENTITLEMENT_PROCESSING_ERROR;
                break;
            case -44:
                drmError = DRMError.IO_NETWORK_ERROR;
                break;
            case -49:
                drmError = DRMError.IO_HTTP_ERROR;
                break;
            default:
                break;
            }

            throw new DRMAgentException("Error installing entitlement: " + result, drmError);
        }

        // Runs after every successful install, but systemShakedown allows at most one native
        // shakedown per 10 seconds, so installs close together trigger only the first one.
        systemShakedown();

        InstallEntitlementResponse installEntitlementResponse = new InstallEntitlementResponse();
        installEntitlementResponse.setInstallEntitlementResponseBuffer(responseHolder.responseData);
        installEntitlementResponse
                .setInstallEntitlementResponseType(InstallEntitlementResponse.InstallEntitlementResponseType
                        .valueOf(responseHolder.responseType));

        return installEntitlementResponse;
    }

    /**
     * Load the Provisioning/Third Party PKI.
     *
     * @param applicationContext
     *            the Application context (used for retrieving the storage path)
     * @param pkiType
     *            The PKI Type.
     * @param pki
     *            the PKI Data
     * @throws DRMAgentException
     *             Thrown if the PKI could not be installed
     */
    public static void installPKI(final Context applicationContext, final PKIType pkiType,
            final InputStream pki) {
        // The storage path is taken before the libraries load; the native loader writes the
        // credentials relative to this path.
        final String storagePath = AgentHelper.getStoragePath(applicationContext);
        loadAgentLibrary(applicationContext);

        try {
            final byte[] data;
            try {
                // The whole stream is read into memory, and the inner finally closes it even when
                // reading fails.
                data = readBytes(pki);
            } finally {
                pki.close();
            }

            final int result = nativeLoadPkiCredentials(data, data.length, pkiType
                    .getInternalOrdinal(), storagePath);

            // Only -1 counts as failure; any other result is accepted.
            if (result == -1) {
                throw new DRMAgentException("Error installing PKI: " + result,
                        DRMError.PKI_INSTALLATION_INVALID_DATA);
            }
        } catch (final DRMAgentException e) {
            // Rethrown as is, so the error from the -1 check is not wrapped a second time by the
            // general catch below.
            throw e;
        } catch (final Exception e) {
            throw new DRMAgentException("Error installing PKI: " + e.getMessage(),
                    DRMError.PKI_INSTALLATION_INVALID_DATA);
        }

        // Set only after a successful load; the next initialize passes it to native as PKI
        // available even if no HDS file exists yet.
        pkiInstalled = true;
    }

    /**
     * @param applicationContext
     *            the Application context (used to load the native libraries)
     * @return true if the native agent trusts the current time
     */
    public static boolean isTimeTrusted(final Context applicationContext) {
        if (applicationContext != null) {
            loadAgentLibrary(applicationContext);
        }

        // Any non-zero native result means trusted.
        return nativeIsTimeTrusted() != 0;
    }

    /**
     * Load the native agent libraries.
     *
     * @param applicationContext
     *            The context for SoLoader to use.
     */
    private static synchronized void loadAgentLibrary(final Context applicationContext) {
        // Synchronized so that concurrent entry points do not initialize SoLoader and load the two
        // libraries at the same time; both libraries are loaded on every call, and either load
        // failure becomes IO_ERROR.
        try {
            SoLoader.init(applicationContext, 0);
            SoLoader.loadLibrary("drmagent_downloadable_jni"); //$NON-NLS-1$
            SoLoader.loadLibrary("drmagent_downloadable_jni_mf"); //$NON-NLS-1$
        } catch (final UnsatisfiedLinkError e) {
            throw new DRMAgentException("Error loading native libraries", DRMError.IO_ERROR);
        } catch (final IOException e) {
            throw new DRMAgentException("Error loading native libraries", DRMError.IO_ERROR);
        }
    }

    /**
     * Cleanup the database store.
     *
     * @return the status code (-1 for failure)
     */
    private static native int nativeDatabaseStoreCleanup();

    /**
     * Reset the database store.
     *
     * @return the status code (-1 for failure)
     */
    private static native int nativeDatabaseStoreReset();

    /**
     * Get the native retrieve domains info.
     *
     * @return DomainInformation[]
     */
    private static native DomainInformation[] nativeDomainsGetInfo(long nativeDrmAgentContextPointer);

    /**
     * Enable native logging.
     *
     * @param loggingEnabled
     *            true if you want it to be enabled.
     */
    private static native int nativeEnableNativeLogging(boolean loggingEnabled);

    /**
     * Extracts the Analytics Url
     *
     * @return the Analytics Url
     */
    public static native String nativeExtractAnalyticsUrl();

    /**
     * Extracts the Google SafetyNet API Key
     *
     * @return the Google SafetyNet API Key
     */
    public static native String nativeExtractGoogleSafetyNetApiKey();

    /**
     * Generate a joinDomain challenge.
     *
     * @return the domain response from native if successful
     */
    private static native GenerateJoinDomainChallengeResponse nativeGenerateJoinDomainChallenge(
            long nativeDrmAgentContextPointer, InputStream cancellationStream,
            int maximumAllowedNetworkRequests, String joinDomainFriendlyName, String customData);

    /**
     * Generate a leaveDomain challenge.
     *
     * @return the domain response from native if successful
     */
    private static native GenerateLeaveDomainChallengeResponse nativeGenerateLeaveDomainChallenge(
            long nativeDrmAgentContextPointer, byte[] domainAccountId, byte[] domainUrl);

    /**
     * Generate a report
     *
     * @return the report data
     */
    public static native byte[] nativeGenerateReport();

    public static native boolean nativeGetAD();

    /**
     * Handle an HTTP callback coming from native.
     *
     * @param url
     *            The URL to use during processing.
     * @param method
     *            The Method used for HTTP operation.
     * @param headers
     *            The headers to set in the request
     * @param nativeRequestType
     *            The integer representation of a RequestType Enum
     * @param customData
     *            The data to send on POST requests
     *
     * @return HttpRequestCallbackResponse containing the response
     */
    public static Object nativeMakeHttpRequestCallback(String url, final String method,
            String headers, final int nativeRequestType, byte customData[]) {
        // Starts with mJNIError 0 and mResponseCode -1; the catch blocks below rewrite the error
        // fields when the request fails.
        HttpRequestCallbackResponse response = new HttpRequestCallbackResponse();

        // Attempt to resolve the Method Type
        final HttpMethod httpMethod = HttpMethod.valueOf(method);
        final HTTPConnectionHelper.RequestType httpRequestType = HTTPConnectionHelper.RequestType
                .getRequestTypeByInteger(nativeRequestType);

        try {
            final NativeHttpRequestContext ctx = getNativeHTTPRequestContext();

            // Potentially override the url
            if (ctx.urlOverride != null) {
                if (ctx.hasRedirects()) {
                    // When previous responses have redirected, we want to use the last redirection

                    final String lastRedirectUrl = ctx.redirectUrls
                            .get(ctx.redirectUrls.size() - 1);
                    final String urlToUse = lastRedirectUrl.equals(url) ? url : lastRedirectUrl;

                    url = urlToUse;
                } else if (!ctx.urlOverride.equals(url)) {
                    url = ctx.urlOverride;
                }
            }

            // The cache key covers URL, method and the raw header string, so the same URL with
            // different headers is cached separately.
            final String key = HttpCacheStore.buildKey(url, method, headers);

            boolean useCache = false;

            if (httpCachingEnabled.get() || inMemoryHttpCachingEnabled.get()) {
                useCache = true;
            }

            // Waits in 100 ms steps with no upper bound until no other thread holds this key; the
            // finally further down releases it on every exit, including the redirect return.
            while (!HttpCacheStore.tryLock(key)) {
                Thread.sleep(100);
            }

            try {
                boolean returnResponse = false;

                // A cache hit returns the stored status and headers without touching the network;
                // a stored length of 0 returns no buffer at all.
                if (useCache && HttpCacheStore.isCached(key)) {
                    final CacheEntry entry = HttpCacheStore.getEntry(key);

                    if (entry != null) {
                        final int len = entry.getLength();

                        if (len > 0) {
                            // The pooled buffer is cleared before writing and flipped after, so
                            // native code sees position 0 and limit len.
                            response.mResponseBodyByteBuffer = acquireByteBufferFromPool(len);

                            ((Buffer) response.mResponseBodyByteBuffer).clear();

                            final InputStream is = entry.openStream();

                            try {
                                StreamUtils.readIntoBuffer(is, len,
                                        response.mResponseBodyByteBuffer);
                            } finally {
                                is.close();
                            }

                            ((Buffer) response.mResponseBodyByteBuffer).flip();

                            response.mResponseBodyLength = len;
                        }

                        response.mResponseHeaders = entry.headers;
                        response.mResponseCode = entry.responseCode;

                        returnResponse = true;
                    }
                }

                if (!returnResponse) {
                    // Refuse network access when offline mode has been configured
                    if (AgentHelper.offlineMode) {
                        throw new DRMAgentException("In offline mode, can not download data",
                                DRMError.IO_HTTP_OFFLINE_MODE_ERROR);
                    }

                    // Apply the URL rewriter if one is configured
                    URL urlToUse = new URL(url);

                    if (AgentHelper.urlRewriter != null) {
                        urlToUse = AgentHelper.urlRewriter.rewriteURL(httpRequestType, urlToUse);
                    }

                    // Requests of this type end here with NOT_SUPPORTED, which the catch below
                    // turns into mJNIError -44.
                    if (httpRequestType == HTTPConnectionHelper.RequestType.PLAYREADY_LICENSE_ACQUISITION) {
                        throw new DRMAgentException("Not handled by new code - should be re-implemented",
                                DRMError.NOT_SUPPORTED);
                    }

                    final ConnectionRequest connectionRequest = new ConnectionRequest(urlToUse);
                    final HashMap<String, List<String>> requestHeaders = new HashMap<String, List<String>>();
                    connectionRequest.headers = requestHeaders;

                    // The rewriter adds its headers first; addHeaders then puts the native headers
                    // with Map.put, so a native header with the same name replaces the rewriter's
                    // value.
                    if (AgentHelper.urlRewriter != null) {
                        AgentHelper.urlRewriter.addHeaders(httpRequestType,
                                urlToUse,
                                requestHeaders);
                    }

                    // ! Headers could override url rewriter headers
                    List<String[]> parsedHeaders = AgentHelper.parseHeaders(headers);

                    addHeaders(requestHeaders, parsedHeaders);

                    if (AgentHelper.proxyConfiguration != null) {
                        connectionRequest.proxy = AgentHelper.proxyConfiguration;
                    }

                    // The connection factory gets the request with the proxy and header map filled
                    // in; the CLOCK_SYNCH headers and the rewriter's client setup are then applied
                    // to the opened connection.
                    final HttpURLConnection connection = AgentHelper.connectionFactory.open(httpMethod,
                            connectionRequest);

                    if (httpRequestType == HTTPConnectionHelper.RequestType.CLOCK_SYNCH) {
                        connection.addRequestProperty("Content-Type", "application/xml"); //$NON-NLS-1$
                        connection.addRequestProperty("Accept", "*/*"); //$NON-NLS-1$
                    }

                    if (AgentHelper.urlRewriter != null) {
                        AgentHelper.urlRewriter.setupClient(connection, urlToUse);
                    }

                    try {
                        // Checked before connecting and again after the response code, so an
                        // interrupted thread stops before sending or before reading; the
                        // InterruptedException becomes mJNIError -44.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Thread interrupted before http request"); //$NON-NLS-1$
                        }

                        // POST data is written after connect(); any method other than GET, HEAD or
                        // POST is rejected here with IllegalStateException, which also maps to
                        // -44.
                        connection.connect();

                        // Process the RequestMethod
                        switch (httpMethod) {
                        case POST:
                            writeOutboundData(connection, customData);
                            break;

                        // No Action Needed
                        case GET:
                        case HEAD:
                            break;

                        default:
                            throw new IllegalStateException(
                                    "Unhandled HTTP request type: " + method); //$NON-NLS-1$
                        }

                        final long initialTimeMillis = System.currentTimeMillis();
                        final int responseCode = connection.getResponseCode();

                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Thread interrupted during http request"); //$NON-NLS-1$
                        }

                        // Potentially process the response headers
                        if (AgentHelper.urlRewriter != null) {
                            AgentHelper.urlRewriter.processHeaders(httpRequestType,
                                    urlToUse,
                                    connection.getHeaderFields());
                        }

                        switch (responseCode) {
                        // HTTP OK, go forward
                        case HttpURLConnection.HTTP_OK:
                        case HttpURLConnection.HTTP_PARTIAL:

                            response.mResponseCode = responseCode;
                            break;

                        // Redirect, simply perform a recall of this method
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_SEE_OTHER:
                        case 307:
                            // The Location target is recorded in the thread's context and fetched
                            // by a recursive call with the same method, headers and body; the call
                            // returns its response directly, so headers and body of this redirect
                            // response are never read.
                            final String location = connection.getHeaderField("Location"); //$NON-NLS-1$
                            ctx.redirectUrls.add(location);

                            return nativeMakeHttpRequestCallback(location, method, headers,
                                    nativeRequestType, customData);

                        // 500 and 401 both become IO_HTTP_ERROR and leave mResponseCode at -1.
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        case 401:
                            throw new DRMAgentException(
                                    "Error occurred while executing HTTP callback: " + responseCode, DRMError.IO_HTTP_ERROR); //$NON-NLS-1$
                        // 404 is the one failure that keeps its status: the catch sets
                        // mResponseCode to 404 along with mJNIError -49.
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            throw new DRMAgentException(
                                    "Error occurred while executing HTTP callback: " + responseCode, DRMError.IO_HTTP_ERROR_NOT_FOUND); //$NON-NLS-1$

                        default:
                            throw new DRMAgentException("Unhandled response code: " //$NON-NLS-1$
                                    + responseCode, DRMError.IO_HTTP_ERROR);
                        }

                        // Populate the headers
                        response.mResponseHeaders = readHeaders(connection);

                        // Check the request type to see if this was valid
                        switch (httpMethod) {
                        case POST:
                        case GET:

                            // Redirect to the appropriate response parser
                            if (httpRequestType == HTTPConnectionHelper.RequestType.CLOCK_SYNCH) {
                                readResponseForSecureTime(connection, response);
                            } else {
                                readResponse(connection, response);
                            }

                            break;

                        // No Body to read
                        case HEAD:
                            break;

                        default:
                            throw new IllegalStateException(
                                    "Unhandled HTTP request type: " + method); //$NON-NLS-1$
                        }

                        // A fresh network response is stored only when one of the thread's caching
                        // flags is set; it is stored under the same key used for the lookup above.
                        if (useCache) {
                            HttpCacheStore.store(HttpCacheStore.createEntry(key, method,
                                    response.mResponseCode, response.mResponseHeaders,
                                    response.mResponseBodyLength, response.mResponseBodyByteBuffer));
                        }

                    } finally {
                        // Disconnects whether the exchange succeeded or threw; readResponse may
                        // already have disconnected with its input stream.
                        AgentHelper.disconnect(connection, null);
                    }
                }
            } finally {
                HttpCacheStore.unlock(key);
            }
        } catch (final DRMAgentException e) {
            // Any pooled body buffer is returned to the pool before being cleared, so a failed
            // response never hands native code a half-filled buffer. DRMError maps to mJNIError:
            // IO_HTTP_OFFLINE_MODE_ERROR to -52, IO_HTTP_ERROR_NOT_FOUND and IO_HTTP_ERROR to -49,
            // and every other error, INTERRUPTED included, to -44.
            response.mResponseHeaders = null;
            response.mResponseBodyLength = 0;

            if (response.mResponseBodyByteBuffer != null) {
                ObjectPool.getByteBufferObjectPool().releaseObject(response.mResponseBodyByteBuffer);
            }

            response.mResponseBodyByteBuffer = null;

            switch (e.getDRMError()) {
            case IO_HTTP_OFFLINE_MODE_ERROR:
                response.mJNIError = -52;
                break;
            case IO_HTTP_ERROR_NOT_FOUND:
                response.mResponseCode = 404;
                response.mJNIError = -49;
                break;
            case IO_HTTP_ERROR:
                response.mJNIError = -49;
                break;
            default:
                response.mJNIError = -44;

                break;
            }
        } catch (final Exception e) {
            // Any other exception, such as a malformed URL, an IOException from the connection or
            // an interrupt, releases the buffer the same way and reports -44.
            response.mResponseHeaders = null;

            if (response.mResponseBodyByteBuffer != null) {
                ObjectPool.getByteBufferObjectPool().releaseObject(response.mResponseBodyByteBuffer);
            }

            response.mResponseBodyByteBuffer = null;
            response.mResponseBodyLength = 0;
            response.mJNIError = -44;
        }

        // Return the response
        return response;
    }

    public static void nativePlaylistDownloadedCallback(Object drmContentObject, String uuid,
            String baseURL, String url, String playlist) {
        final DRMContentImpl drmContent = (DRMContentImpl) drmContentObject;

        // Only headless HLS content is handled; for other content the callback does nothing.
        if (drmContent.isHeadlessHLS()) {
            try {
                HlsMediaManifest manifest = (HlsMediaManifest) drmContent.getMediaManifest();
                HlsPlaylist rootPlaylist = manifest.getPlaylist();
                final URL url_baseURL = new URL(baseURL);
                final String relative = url.startsWith("./") ? url.substring(2) : url;
                URI absolute = URI.create(url_baseURL.toURI().resolve(".").toString() + relative); //$NON-NLS-1$

                HlsPlaylist targetPlaylist;

                // A root that is itself a media playlist, or a URL that matches no child, makes
                // the downloaded content apply to the root playlist.
                if (rootPlaylist.mediaPlaylist
                        || (targetPlaylist = rootPlaylist.getChildPlaylist(absolute.toURL().toString())) == null) {
                    targetPlaylist = rootPlaylist;
                }

                // Live content is refreshed on every download; for non-live content only the first
                // download fills the playlist and later ones are ignored.
                if (drmContent.isLive() || !targetPlaylist.hasContent()) {
                    targetPlaylist.setContent(playlist.getBytes());
                }

                final byte[] bytes = targetPlaylist.content.getBytes();

                // Add any key data from the main playlist (not applicable for media playlists)
                final KeyExtensionData keyExtensionData = new KeyExtensionData();

                // Key extension entries stored on a master playlist are attached to the target;
                // for a media-playlist root the target gets an empty KeyExtensionData.
                if (!rootPlaylist.mediaPlaylist) {
                    @SuppressWarnings("rawtypes")
                    final Map entries = (Map) rootPlaylist.getProperty("KEY_EXTENSIONS_KEY_DATA");

                    if (entries != null) {
                        keyExtensionData.setEntries(entries);
                    }
                }

                targetPlaylist.setKeyExtensions(keyExtensionData);
            } catch (Exception e) {
                // Errors while handling the playlist are ignored
            }
        }
    }

    /**
     * Release the native content.
     *
     * @param drmContent
     *            The Content to use in this operation.
     */
    public static void nativeReleaseDRMcontent(final DRMContent drmContent) {
        Assertions.checkArgument(drmContent != null);
    }

    public static void nativeReportDownload(String url, String byteRanges, int droppedBytes,
            int responseCode, String responseContentType, long responseContentLength,
            int responseFlags, int sessionFlags, long downloadTimeMs, int downloadBytes) {
        // Download events are not collected
    }

    /**
     * Resolve DAAND Context handle.
     */
    public static native long nativeResolveDaandContextHandle();

    public static Object nativeRetriveKeyInformation(final Object drmContentObject,
            final String uuid, final String baseURL, final String url, final String target) {
        final DRMContentImpl drmContent = (DRMContentImpl) drmContentObject;

        // Non-headless content returns null at once, without resolving anything or starting a
        // thread.
        if (drmContent.isHeadlessHLS()) {
            // Resolve target URL
            URI absoluteTargetURL;

            if (!target.startsWith("http://") && !target.startsWith("https://")) {
                URI absoluteURL = !baseURL.equals(url) ? URI.create(URI.create(baseURL).resolve(".")
                        .toString() + url) : URI.create(baseURL);
                URI absoluteDirectory = absoluteURL.resolve("."); //$NON-NLS-1$

                absoluteTargetURL = URI.create(absoluteDirectory.toString() + target);
            } else {
                absoluteTargetURL = URI.create(target);
            }

            final URI finalTargetURL = absoluteTargetURL;

            // The key information is retrieved on another thread and handed over through the exchanger
            final Exchanger<KeyExtensionManager.KeyInformation> exchanger = new Exchanger<KeyExtensionManager.KeyInformation>();

            // The lookup runs on a new thread while the caller blocks in the exchange below; a
            // thread is started for each call.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final KeyExtensionManager.KeyInformation keyInformation;

                        try {
                            // Retrieve key extension
                            keyInformation = drmContent.getKeyExtensionManager().getKeyInformation(
                                    drmContent, finalTargetURL.toString());
                        } catch (final Throwable t) {
                            // Release the waiting caller before propagating the failure
                            exchanger.exchange(null, 20, TimeUnit.SECONDS);
                            throw t;
                        }

                        // The worker also waits at most 20 seconds, so it does not block forever
                        // if the caller has already timed out.
                        exchanger.exchange(keyInformation, 20, TimeUnit.SECONDS);
                    } catch (final Exception e) {
                        // Failure during key information retrieval
                    }
                }
            }).start();

            // Always wait maximum 20 seconds
            try {
                // The caller offers null and receives the worker's value; a timeout or interrupt
                // returns null.
                return exchanger.exchange(null, 20, TimeUnit.SECONDS);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static native void nativeSetAR();

    /**
     * Call directly the native AVOutputs state setter.
     *
     * @param nativeStatus
     *            the native output state
     * @param timed
     *            passed directly to the native layer
     * @return -1 on failure
     */
    private static native int nativeSetAVOutputState(int nativeStatus, boolean timed);

    /**
     * systemShakedown counts only a result of 0 as success.
     */
    private static native int nativeShakedown();

    /**
     * Tear down
     *
     * @param nativeDrmAgentContextPointer
     *            The native agent pointer to tear down
     */
    private static native int nativeUninitializeAgent(final long nativeDrmAgentContextPointer);

    /**
     * ensureCanPerformSecureDeviceCheck converts this result through NativeErrorMapper.
     */
    private static native int nativeVerifyRootDetectionSupportFeature(long nativeDrmAgentContextPointer);

    /**
     * Skips every header whose name starts with Host, so names such as Hostname are also dropped;
     * for each other name only the single value is kept, and a later duplicate name replaces an
     * earlier one.
     */
    private static void addHeaders(Map<String, List<String>> headerMap, List<String[]> headers) {
        for (String[] header : headers) {
            if (header[0].startsWith("Host")) { //$NON-NLS-1$
                continue;
            }

            headerMap.put(header[0], Arrays.asList(header[1]));
        }
    }

    /**
     * Perform a secure device check
     *
     * @param collectReport
     *            if true, a report is collected when the device is not secure.
     * @param context
     *            the Android Context
     *
     * @return the result of the secure device check
     */
    public static SecureDeviceResult performSecureDeviceCheck(final boolean collectReport,
            final Context context) {
        final SecureDeviceResult result = new SecureDeviceResult();

        try {
            // The device checks run inside one try, so any exception from them, including a
            // DRMAgentException, is rewrapped as GENERAL_DRM_ERROR.
            final Dasland dasland = new Dasland(context, false);

            final SecureDeviceCheckResult das = dasland.secureDeviceCheck();

            // Populate the local result
            result.mPropertyCheckFailed = das.bit0;
            result.mFileSystemCheckFailed = das.bit1;
            result.mExecutableCheckFailed = das.bit2;
            result.mDirectoryPermissionCheckFailed = das.bit3;
            result.mPackagesAndApksCheckFailed = das.bit4;
            result.mMemoryCheckFailed = das.bit5;

            final String apiKey = nativeExtractGoogleSafetyNetApiKey();

            // Run the SafetyNet check when an API key is available
            if (apiKey != null) {
                // When no API key is extracted this check is skipped; a status other than SECURE
                // or INSECURE also leaves mSafetyNetCheckStatus at its default.
                final SecureDeviceCheckResult.SafetyNetStatus daslandSafetyNetStatus = dasland.safetyNetCheck(apiKey);

                if (daslandSafetyNetStatus == SecureDeviceCheckResult.SafetyNetStatus.SECURE) {
                    result.mSafetyNetCheckStatus = SecureDeviceResult.SafetyNetCheckResult.SECURE;
                } else if (daslandSafetyNetStatus == SecureDeviceCheckResult.SafetyNetStatus.INSECURE) {
                    result.mSafetyNetCheckStatus = SecureDeviceResult.SafetyNetCheckResult.INSECURE;
                }
            }

            if (collectReport) {
                // A report is collected only when requested and when the device was found
                // insecure; otherwise the field is set to null.
                result.mRootCheckReport = result.isSecureDevice() ? null : dasland.collectReport();
            }
        } catch (final Exception e) {
            throw new DRMAgentException("Unexpected error: " + e.getMessage(), DRMError.GENERAL_DRM_ERROR);
        }

        return result;
    }

    /**
     * Sets AV output state.
     *
     * @param status
     *            the output state, starting at 1
     * @param timed
     *            passed directly to the native layer
     */
    public static void setAVOutputState(final int status, final boolean timed) {
        // Callers count from 1 and native counts from 0, so status 1 is sent as 0 and status 3 as
        // 2.
        final int nativeStatusLevel = status - 1;

        final int result = nativeSetAVOutputState(nativeStatusLevel, timed);

        if (result == -1) {
            throw new DRMAgentException("nativeSetAVOutputState() failed", DRMError.IO_ERROR);
        }
    }

    public static void setNativeHTTPReq1duestContext(NativeHttpRequestContext ctx) {
        // Replaces the context for the calling thread only; later callbacks on that thread use its
        // urlOverride and redirect list.
        requestContext.set(ctx);
    }

    /**
     * Store a native log event.
     *
     * @param drmAgentLogLevel
     *            The original log-level from the native context
     * @param message
     *            The message to store
     * @param logLevelString
     *            The log-level as a String value
     */
    public static void storeNativeLogEvent(int drmAgentLogLevel, String message,
            String logLevelString) {
        // Passed straight through to AgentHelper.storeLog.
        AgentHelper.storeLog(drmAgentLogLevel, message, logLevelString);
    }

    /**
     * Tear down
     *
     * @param nativeDrmAgentContextPointer
     *            The native agent pointer to tear down
     */
    public static void uninitialize(final long nativeDrmAgentContextPointer) {
        // The native return code is discarded, and the PKI flag is cleared, so the next initialize
        // only reports a PKI if the HDS file is found on disk.
        nativeUninitializeAgent(nativeDrmAgentContextPointer);

        pkiInstalled = false;
    }

    private static boolean validatePlayReadyHdsFile(final String storagePath) {
        // Both existence and read permission are required; a file that exists but cannot be read
        // counts as no PKI.
        final File hdsFile = new File(storagePath, "playready.hds"); //$NON-NLS-1$

        return hdsFile.exists() && hdsFile.canRead();
    }

    private static void writeOutboundData(final HttpURLConnection connection,
            final byte customData[]) throws IOException {
        // Initialize my output stream
        final OutputStream os = new BufferedOutputStream(connection.getOutputStream());

        // The whole array is written, so a POST with a null body fails with an exception that the
        // callback reports as -44; the stream is closed after the flush.
        os.write(customData);
        os.flush();
        os.close();
    }

    /**
     * Read input data as bytes.
     *
     * @param inputStream
     *            The input data to read.
     * @return the inputdata as a byte array
     */
    public static byte[] readBytes(final InputStream inputStream) {
        // The stream is not closed here; installPKI closes its own stream in a finally.
        try {
            final ByteArrayOutputStream os = new ByteArrayOutputStream();

            StreamUtils.copyStream(inputStream, os, 0, 16192);

            return os.toByteArray();
        } catch (final InterruptedIOException e) {
            Thread.currentThread().interrupt();

            throw new DRMAgentException("Interrupted while reading bytes", DRMError.INTERRUPTED);
        } catch (final IOException e) {
            throw new DRMAgentException(e.getMessage(), DRMError.IO_ERROR, e);
        } catch (InterruptedException e) {
            throw new DRMAgentException("Interrupted while reading bytes",
                    DRMError.INVALID_STATE, e);
        }
    }

    /**
     * Returns an empty string when /proc/cpuinfo does not exist; an I/O failure partway through
     * keeps the lines read so far.
     */
    private static String readCPUInfo() {
        String cpuInfo = ""; //$NON-NLS-1$
        final File cpuFile = new File("/proc/cpuinfo");

        // Perform the CPU Info read
        if (cpuFile.exists()) {
            try {
                final BufferedReader reader = new BufferedReader(new FileReader(cpuFile));
                try {
                    String line = null;

                    while ((line = reader.readLine()) != null) {
                        // Each line gets its newline back, which getCPUInfoField needs to find the
                        // end of a value.
                        cpuInfo += line + "\n";
                    }
                } finally {
                    reader.close();
                }
            } catch (final InterruptedIOException e) {
                Thread.currentThread().interrupt();

                throw new DRMAgentException("Interrupted while extracting CPU information: " //$NON-NLS-1$
                        + e.getMessage(), DRMError.INTERRUPTED);
            } catch (final IOException e) {
                // The CPU information stays incomplete
            }
        }

        return cpuInfo;
    }

    /**
     * Flattens the response headers into "Name: value" lines ended by CRLF, taking only the first
     * value per name. The null key that HttpURLConnection uses for the status line is skipped, and
     * a header with no values is written with two double quotes as its value.
     */
    private static String readHeaders(final HttpURLConnection connection) {
        final Map<String, List<String>> responseHeaders = connection.getHeaderFields();

        final StringBuilder builder = new StringBuilder();

        for (final Map.Entry<String, List<String>> eHeader : responseHeaders.entrySet()) {
            if (eHeader.getKey() == null) {
                continue;
            }

            builder.append(eHeader.getKey());
            builder.append(": "); //$NON-NLS-1$
            builder.append(eHeader.getValue() == null || eHeader.getValue().isEmpty() ? "\"\"" : eHeader.getValue().get(0)); //$NON-NLS-1$
            builder.append("\r\n"); //$NON-NLS-1$
        }

        return builder.toString();
    }

    private static void readResponse(final HttpURLConnection connection,
            final HttpRequestCallbackResponse outboundResponse) throws InterruptedException {
        // By default, read the data ...
        final int contentLength = connection.getContentLength();

        outboundResponse.mResponseBodyByteBuffer = null;
        outboundResponse.mResponseBodyLength = 0;

        // Return now if nothing to read
        if (contentLength != -1 && contentLength <= 0)
            return;

        try {
            final InputStream inputStream = connection.getInputStream();

            try {
                if (contentLength != -1) {
                    final int buffer_size = contentLength;

                    // Initialize the output stream
                    outboundResponse.mResponseBodyByteBuffer = acquireByteBufferFromPool(buffer_size);
                    ((Buffer) outboundResponse.mResponseBodyByteBuffer).clear();

                    final long outBytes = StreamUtils.readIntoBuffer(new BufferedInputStream(
                            inputStream), contentLength, outboundResponse.mResponseBodyByteBuffer);

                    ((Buffer) outboundResponse.mResponseBodyByteBuffer).flip();

                    outboundResponse.mResponseBodyLength = (int) outBytes;
                } else {
                    // Size the buffer by the bytes actually received
                    final ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();

                    final int outBytes = (int) StreamUtils.copyStream(new BufferedInputStream(
                            inputStream), byteArrayOS, 0, 16 * 1024);

                    outboundResponse.mResponseBodyByteBuffer = acquireByteBufferFromPool(outBytes);
                    ((Buffer) outboundResponse.mResponseBodyByteBuffer).clear();
                    outboundResponse.mResponseBodyByteBuffer.put(byteArrayOS.toByteArray(), 0, outBytes);

                    ((Buffer) outboundResponse.mResponseBodyByteBuffer).flip();

                    outboundResponse.mResponseBodyLength = outBytes;

                    byteArrayOS.close();
                }
            } finally {
                // Closes the stream and disconnects even when reading fails.
                AgentHelper.disconnect(connection, inputStream);
            }
        } catch (final InterruptedException e) {
            // Rethrown unchanged so the caller's generic catch handles it; interrupted I/O instead
            // restores the interrupt flag and reports INTERRUPTED.
            throw e;
        } catch (final InterruptedIOException e) {
            Thread.currentThread().interrupt();

            throw new DRMAgentException("Interrupted while reading data", DRMError.INTERRUPTED);
        } catch (final IOException e) {
            throw new DRMAgentException("Error while reading data", DRMError.IO_HTTP_ERROR, e);
        } catch (final Exception e) {
            throw new DRMAgentException("Error while reading data", DRMError.IO_ERROR);
        }
    }

    /**
     * Same as readResponse but reads the whole body without relying on the content length.
     */
    private static void readResponseForSecureTime(final HttpURLConnection connection,
            final HttpRequestCallbackResponse outboundResponse) throws InterruptedException {
        final int contentLength = connection.getContentLength();

        outboundResponse.mResponseBodyByteBuffer = null;
        outboundResponse.mResponseBodyLength = 0;

        try {
            final InputStream inputStream = connection.getInputStream();
            try {
                // Always reads the whole body in 1024-byte chunks into memory before copying it
                // into a pooled buffer of the exact size, so the Content-Length header plays no
                // part in sizing.
                final int buffer_size = 1024;

                final ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();

                final int outBytes = (int) StreamUtils.copyStream(new BufferedInputStream(
                        inputStream), byteArrayOS, 0, buffer_size);

                outboundResponse.mResponseBodyByteBuffer = acquireByteBufferFromPool(outBytes);
                ((Buffer) outboundResponse.mResponseBodyByteBuffer).clear();
                outboundResponse.mResponseBodyByteBuffer.put(byteArrayOS.toByteArray());

                ((Buffer) outboundResponse.mResponseBodyByteBuffer).flip();

                outboundResponse.mResponseBodyLength = outBytes;

                byteArrayOS.close();
            } finally {
                AgentHelper.disconnect(connection, inputStream);
            }
        } catch (final InterruptedException e) {
            throw e;
        } catch (final InterruptedIOException e2) {
            Thread.currentThread().interrupt();

            throw new DRMAgentException("Interrupted while reading data: " + e2.getMessage(),
                    DRMError.INTERRUPTED);
        } catch (final IOException e) {
            throw new DRMAgentException("Error while reading data", DRMError.IO_HTTP_ERROR, e);
        } catch (final Exception e) {
            throw new DRMAgentException("Error while reading data", DRMError.IO_ERROR);
        }
    }

    /**
     * Its radInfo and coreAgentInfo arguments are the fresh objects initialize has just created,
     * so their contents after the call are whatever native wrote into them.
     */
    private static native long nativeInitializeAgent(String storagePath, String cachePath,
            String manufacturer, String packageInfo, String packageName, Context context,
            int agentLogLevel, byte[] optionalData, boolean pkiInstalled, int fitnessLevel, RADInfo radInfo,
            CoreAgentInfo coreAgentInfo);

    /**
     * Writes the install response into the holder argument and returns the status code that
     * installLicense maps to DRMError.
     */
    private static native int nativeInstallDrmData(long nativeDrmAgentContextPointer,
            final long nativeDRMContextPointer, final InputStream entitlementData, int flags,
            int entitlementRequestType, String customData, String joinDomainFriendlyName,
            NativeInstallLicenseResponseHolder nativeOutDrmResponseData);

    private static native int nativeIsTimeTrusted();

    /**
     * installPKI treats only -1 as failure.
     */
    private static native int nativeLoadPkiCredentials(byte[] certificate, int certificateSize,
            int type, String trustsPath);

    /**
     * Maps a protocol target string to a request type by substring, checked in the order shown,
     * with the first match winning; anything unrecognized is UNKNOWN.
     */
    private static HTTPConnectionHelper.RequestType resolveRequestType(String target) {
        if (target.contains("http://schemas.microsoft.com/DRM/2007/03/protocols/JoinDomain")) {
            return HTTPConnectionHelper.RequestType.PLAYREADY_JOIN_DOMAIN;
        } else if (target.contains("http://schemas.microsoft.com/DRM/2007/03/protocols/AcknowledgeLicense")) {
            return HTTPConnectionHelper.RequestType.PLAYREADY_LICENSE_ACKNOWLEDGEMENT;
        } else if (target.contains("http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense")) {
            return HTTPConnectionHelper.RequestType.PLAYREADY_LICENSE_ACQUISITION;
        } else if (target.contains("http://schemas.microsoft.com/DRM/2007/03/protocols/LeaveDomain")) {
            return HTTPConnectionHelper.RequestType.PLAYREADY_LEAVE_DOMAIN;
        } else if (target.contains("http://go.microsoft.com/fwlink/?LinkId=110086")) {
            return HTTPConnectionHelper.RequestType.PLAYREADY_REVOCATION_LIST_RETRIEVAL;
        } else {
            return HTTPConnectionHelper.RequestType.UNKNOWN;
        }
    }

    /**
     * Release a Direct ByteBuffer
     *
     * @param byteBuffer
     *            The byteBuffer to release.
     */
    public static void returnByteBufferToPool(ByteBuffer byteBuffer) {
        // Hands a buffer taken from acquireByteBufferFromPool back to the pool.
        ObjectPool.getByteBufferObjectPool().releaseObject(byteBuffer);
    }

    /**
     * Builds an EXT-X-MEDIA tag with the given type and a quoted group ID, then appends the
     * playlist's other attributes except GROUP-ID, AUTOSELECT, DEFAULT and TYPE. Example:
     * attributes TYPE, GROUP-ID, NAME and DEFAULT with mediaType AUDIO and id audio give
     * #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="audio",NAME=... with NAME's stored value.
     */
    private static String rewritePlayListTag(HlsPlaylist playlist, String mediaType, String id) {
        Map<String, HlsPlaylist.Attribute> attributes = playlist.getAttributes();

        StringBuilder builder = new StringBuilder();
        builder.append("#EXT-X-MEDIA:TYPE=");
        builder.append(mediaType);
        builder.append(",GROUP-ID=");
        builder.append('"');
        builder.append(id);
        builder.append('"');

        for (Map.Entry<String, HlsPlaylist.Attribute> eAttribute : attributes.entrySet()) {
            if (!"GROUP-ID".equals(eAttribute.getKey()) && !"AUTOSELECT".equals(eAttribute.getKey())
                    && !"DEFAULT".equals(eAttribute.getKey()) && !"TYPE".equals(eAttribute.getKey())) {
                // Attribute values are appended exactly as stored, so any quoting they need has to
                // be part of the stored value.
                builder.append(',').append(eAttribute.getKey()).append('=').append(eAttribute.getValue().value);
            }
        }

        return builder.toString();
    }

    /**
     * Perform the native shakedown, at most once every 10 seconds.
     * <p>
     * This method is called each time a license is installed.
     *
     * @return true if a shakedown was performed and succeeded
     */
    public static boolean systemShakedown() {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean success;

        // The gap must be strictly over 10000 ms. Example: a shakedown at t=100000 blocks calls at
        // 105000 and 110000 (both return false), while a call at 110001 runs again.
        if (currentTimeMillis - lastShakedownTime > 10000L) {
            // The timestamp is updated before the native call, so a failed shakedown still blocks
            // retries for the next 10 seconds.
            lastShakedownTime = currentTimeMillis;
            success = nativeShakedown() == 0;
        } else {
            success = false;
        }

        return success;
    }

    public static void printMiscellaneousInfo() {
        // Reads the agent and RAD details; output is disabled
        coreAgentInfo.getVersion();
        coreAgentInfo.getBuildDate();
        // A generation date of -1 means none, and the getter is skipped in that case.
        if (radInfo.generationDate != -1) {
            radInfo.getGenerationDate();
        }
        radInfo.getExpirationDate();
    }

    public static void printVersionInfo(final MemoryInfo memoryInfo) {
        // A null argument keeps the MemoryInfo from an earlier call; if none was ever given, the
        // memory lines below throw NullPointerException.
        if (memoryInfo != null) {
            DRMAgentNativeBridge.memoryInfo = memoryInfo;
        }

        // Reads the version, CPU and memory details; output is disabled
        final DRMAgentVersionInfo versionInfo = DRMAgent.DRMAgentFactory.getDRMVersion();
        final String cpuInfo = readCPUInfo();

        // Falls back to the Processor field when model name is missing, and to Hardware when
        // vendor_id is missing, covering the two field layouts /proc/cpuinfo uses on different CPU
        // families.
        if (getCPUInfoField(cpuInfo, "model name") == null) {
            getCPUInfoField(cpuInfo, "Processor");
        }
        if (getCPUInfoField(cpuInfo, "vendor_id") == null) {
            getCPUInfoField(cpuInfo, "Hardware");
        }

        versionInfo.getAPIVersion();
        versionInfo.getAPIBuildDate();

        AgentHelper.formatBytes(DRMAgentNativeBridge.memoryInfo.availMem);
        getTotalMemoryAvailable(DRMAgentNativeBridge.memoryInfo);
        AgentHelper.formatBytes(DRMAgentNativeBridge.memoryInfo.threshold);
    }

    /**
     * Clears every static field except lastShakedownTime, so the shakedown interval carries over
     * into a later initialize.
     */
    public static void release() {
        memoryInfo = null;
        radInfo = null;
        coreAgentInfo = null;
        pkiInstalled = false;
        initialized = false;
    }

    /**
     * Native counterpart to createByteBuffer; pooled buffers go back through
     * returnByteBufferToPool instead.
     */
    public static native void releaseByteBuffer(ByteBuffer byteBuffer);

    public static ByteBuffer acquireByteBufferFromPool(int size) {
        // The pool is keyed by the requested size; callers such as readResponse clear the buffer
        // before writing and flip it afterwards.
        return ObjectPool.getByteBufferObjectPool().acquireObject(Integer.valueOf(size));
    }
}
