/*
 * Static JNI bridge that creates, uses and frees the native split context held by an MP4Manifest.
 * createManifest builds the context and parses the client manifest it yields. retrieveFragment and
 * retrieveTSSegment each reserve the context, load the thread's native HTTP request context with
 * the manifest's URLs, make the native call, record any redirect into the manifest and release the
 * reservation. shutdownContext blocks new reservations, waits for in-flight ones to end, then
 * frees the context. The two static fields are global settings read when manifests are created.
 */
package com.obmelia.drmagent.internal.nativeplayer.mp4;

import android.util.Pair;

import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMContentFormat;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.internal.AgentHelper;
import com.obmelia.drmagent.internal.DRMAgentNativeBridge;
import com.obmelia.drmagent.internal.DRMHeaderInfo;
import com.obmelia.drmagent.internal.NativeErrorMapper;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;
import com.obmelia.drmagent.internal.nativeplayer.TSSegmentInfo;
import com.obmelia.drmagent.internal.utils.MediaUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;

public class MP4NativeBridge {
    /**
     * Passed unchanged to nativeCreateMP4Context for each manifest that createManifest builds
     * afterwards.
     */
    public static int retrievalFlags;
    /**
     * Read by MP4Manifest's constructor to decide whether to follow redirects with a HEAD request.
     */
    public static boolean resolveRedirects;
    private static String logTag = MP4NativeBridge.class.getSimpleName();

    /**
     * The reservation is taken before the outer try, so a refused reservation throws INVALID_STATE
     * without a matching release.
     */
    public static Pair<ByteBuffer, Integer> retrieveFragment(MP4Manifest manifest, String fragmentURL, boolean useInMemoryCacheOnly) throws IOException {
        reserveContext(manifest);

        try {
            prepareHttpContext(manifest);

            try {
                // For CFF, every ".uvu" in the URL is replaced with ".ism" before the native call,
                // e.g. ".../movie.uvu/frag" becomes ".../movie.ism/frag"; PIFF URLs pass through
                // as they are.
                fragmentURL = manifest.isPIFF() ? fragmentURL : fragmentURL.replace(".uvu", ".ism");
                final Pair<ByteBuffer, Integer> result =
                    nativeRetrieveFragment(manifest.getMP4SplitContextPtr(), fragmentURL, useInMemoryCacheOnly);

                return result;
            } catch (Exception e) {
                // Any failure, including a DRMAgentException, leaves as an IOException that
                // carries the original as its cause.
                throw new IOException("Error during fragment retrieval: " + e.getMessage(), e);
            } finally {
                // Runs on success and failure alike, so redirects are recorded and the thread's
                // HTTP context is cleared before the next request.
                captureRedirect(manifest);
            }
        } finally {
            releaseContext(manifest);
        }
    }

    /**
     * Unlike retrieveFragment, native failures come back as a code rather than an exception; the
     * code is mapped to a DRMError only after redirects are captured.
     */
    public static TSSegmentInfo retrieveTSSegment(MP4Manifest manifest, List<DRMHeaderInfo> drmHeaderInfos, String segmentURL) {

        reserveContext(manifest);

        try {
            final TSSegmentInfo tsSegmentInfo = new TSSegmentInfo();
            if (DRMAgentLogger.isLoggableV()) {
                DRMAgentLogger
                    .v("{}-{}: Segment URL:{} -> {}, alt:{}", logTag, Thread.currentThread().getName(), segmentURL,
                        manifest.getMP4SplitContextPtr(), false, false);
            }

            prepareHttpContext(manifest);
            final int nativeCallResult;
            try {
                // The alternate-URL and crypto-context arguments are fixed at false here, and the
                // header list is copied into an array for the native side.
                nativeCallResult = nativeRetrieveTSSegment(manifest.getMP4SplitContextPtr(),
                    drmHeaderInfos.toArray(new DRMHeaderInfo[drmHeaderInfos.size()]), segmentURL,
                    false,
                    false,
                    manifest.isPIFF(),
                    tsSegmentInfo
                );
            } finally {
                captureRedirect(manifest);
            }

            final DRMError drmError = NativeErrorMapper.fromCode(nativeCallResult);
            if (DRMAgentLogger.isLoggableV()) {
                DRMAgentLogger
                    .v("{}-{}: Segment URL:{} - done, {}", logTag, Thread.currentThread().getName(), segmentURL,
                        manifest.getMP4SplitContextPtr());
            }

            // Four errors keep their own DRMError with a short message; any other non-success
            // result is logged and reported as UNEXPECTED_CONTENT_ERROR, with the raw code and the
            // mapped error in the message.
            switch (drmError) {
            case SUCCESS:
                break;
            case NO_RIGHTS:
                throw new DRMAgentException("No rights", drmError);
            case IO_HTTP_ERROR:
                throw new DRMAgentException("HTTP error", drmError);
            case IO_NETWORK_ERROR:
                throw new DRMAgentException("Network error", drmError);
            case POLICY_CHECK_FAILURE:
                throw new DRMAgentException("Policy check failed", drmError);
            default:
                if (DRMAgentLogger.isLoggableE()) {
                    DRMAgentLogger
                        .e("{}: Segment URL:{} error: {}, {}", logTag, segmentURL, nativeCallResult, drmError);
                }
                throw new DRMAgentException("Error while retrieving media segment: " + nativeCallResult + " drmError: " + drmError,
                    DRMError.UNEXPECTED_CONTENT_ERROR);
            }

            return tsSegmentInfo;
        } finally {
            releaseContext(manifest);
        }
    }

    /**
     * Synchronized on the class, so context creation and retrieveKeyIdentifiers never overlap.
     * Per-thread HTTP caching is turned on only for remote sources with caching enabled, and the
     * same condition is passed to disableCachingForThread, so each enable is paired with a disable
     * even when a native call throws. A null compiled manifest leaves the manifest unparsed, so
     * its track getters cannot be used.
     */
    public static synchronized MP4Manifest createManifest(URI mpdURI, DRMContentFormat drmContentFormat,
                                                          boolean useInMemoryCacheOnly, boolean cacheEnabled)
        throws MalformedURLException {
        MP4Manifest manifest = new MP4Manifest(mpdURI, drmContentFormat, useInMemoryCacheOnly);
        if (DRMAgentLogger.isLoggableD()) {
            DRMAgentLogger
                .d("{}: Native creation:\n\t\t\tURI:          {}\n\t\t\tformat:       {}",
                    logTag, mpdURI.toString(), drmContentFormat);
        }

        final boolean isRemote = AgentHelper.isRemote(manifest.getURI());
        if (cacheEnabled && isRemote) {
            if (useInMemoryCacheOnly) {
                DRMAgentNativeBridge.enableInMemoryHTTPCachingForThread();
            } else {
                DRMAgentNativeBridge.enableHTTPCachingForThread();
            }
        }
        prepareHttpContext(manifest);

        byte[] compiledManifest;
        try {
            final String uri = MediaUtils.uriToString(mpdURI);

            // The native side receives a string of the caller's URI, while the HTTP context
            // prepared above carries the resolved URL and any override.
            nativeCreateMP4Context(uri, manifest.isPIFF(), retrievalFlags, manifest);
            if (DRMAgentLogger.isLoggableV()) {
                DRMAgentLogger.v("{}: mp4SplitContextPtr: {}", logTag, manifest.getMP4SplitContextPtr());
            }
            compiledManifest = nativeRetrieveClientManifest(manifest.getMP4SplitContextPtr());
        } finally {
            captureRedirect(manifest);
            disableCachingForThread(cacheEnabled && isRemote, useInMemoryCacheOnly);
        }

        if (compiledManifest != null) {
            manifest.parse(compiledManifest);
        }
        return manifest;
    }

    public static synchronized List<MP4TrackInfo> retrieveKeyIdentifiers(MP4Manifest manifest) {
        final List<MP4TrackInfo> availableKeyIdentifiers =
            nativeRetrieveAvailableKeyIdentifiers(manifest.getMP4SplitContextPtr());
        if (DRMAgentLogger.isLoggableV()) {
            DRMAgentLogger.v("{}: availableKeyIdentifiers: {}", logTag, availableKeyIdentifiers);
        }
        return availableKeyIdentifiers;
    }

    /**
     * Locking the manifest makes this exclusive with reserveContext and releaseContext. The flag
     * is cleared first so that no new reservation can start. wait() gives up the monitor so that
     * releaseContext can decrement and notify, and the count is read again after each wake-up
     * because other reservations may still be outstanding. Interrupts are swallowed, so this keeps
     * waiting until the count is zero.
     */
    public static void shutdownContext(MP4Manifest manifest) {
        synchronized (manifest) {
            manifest.prepareContextShutdown();
            while (true) {
                final int contextReservations = manifest.getContextReservations();
                if (contextReservations == 0) {
                    break;
                }
                if (DRMAgentLogger.isLoggableV()) {
                    DRMAgentLogger.v("{}: Waiting for {} reservations to be released", logTag, contextReservations);
                }
                try {
                    manifest.wait();
                } catch (InterruptedException e) {
                    //-- can be ignored
                }
            }

            final long mp4SplitContextPtr = manifest.getMP4SplitContextPtr();
            // The pointer is zeroed before nativeCleanup, so a second shutdown finds zero and
            // frees nothing; the return code of nativeCleanup is ignored.
            if (mp4SplitContextPtr != 0) {
                manifest.setMP4SplitContextPtr(0);
                if (DRMAgentLogger.isLoggableV()) {
                    DRMAgentLogger
                        .v("{}:Native cleanup MP4Manager for context: {}", logTag, mp4SplitContextPtr);
                }
                MP4NativeBridge.nativeCleanup(mp4SplitContextPtr);
            }
        }
    }

    private static void disableCachingForThread(boolean enabledCachingForThread, boolean useInMemoryCacheOnly) {
        if (enabledCachingForThread) {
            if (useInMemoryCacheOnly) {
                DRMAgentNativeBridge.disableInMemoryHTTPCachingForThread();
            } else {
                DRMAgentNativeBridge.disableHTTPCachingForThread();
            }
        }
    }

    /**
     * The last URL in the redirect list becomes the manifest's redirect target, so later
     * prepareHttpContext calls send it as urlOverride; a string that is not a valid URI is skipped
     * and the earlier target stays.
     */
    private static void captureRedirect(MP4Manifest manifest) {
        final DRMAgentNativeBridge.NativeHttpRequestContext httpRequestContext =
            DRMAgentNativeBridge.getNativeHTTPRequestContext();
        if (httpRequestContext.hasRedirects()) {
            try {
                manifest.setRedirectedTo(new URI(httpRequestContext.redirectUrls.get(httpRequestContext.redirectUrls.size() - 1)));
            } catch (URISyntaxException e) {
                //-- Ignored
            }
        }
        // Clearing these three fields keeps one request's URLs and redirects from carrying over
        // into the next native call on this thread.
        httpRequestContext.urlOverride = null;
        httpRequestContext.originalUrl = null;
        httpRequestContext.redirectUrls.clear();
    }

    /**
     * originalUrl is set on every call, but urlOverride only for remote sources, where it is the
     * captured redirect target if there is one and the resolved URI otherwise.
     */
    private static void prepareHttpContext(MP4Manifest manifest) {
        final DRMAgentNativeBridge.NativeHttpRequestContext httpRequestContext =
            DRMAgentNativeBridge.getNativeHTTPRequestContext();
        httpRequestContext.originalUrl = manifest.getURIString();
        if (AgentHelper.isRemote(manifest.getURI())) {
            httpRequestContext.urlOverride = manifest.getActualURLStr();
        }
    }

    /**
     * Throws INVALID_STATE once prepareContextShutdown has run. The check and the increment happen
     * under the same monitor that shutdownContext holds, so a reservation cannot slip in after
     * shutdown has begun waiting.
     */
    private static void reserveContext(MP4Manifest manifest) {
        synchronized (manifest) {
            if (manifest.contextStillUsable()) {
                manifest.reserveContext();
            } else {
                throw new DRMAgentException("No context available to reserve", DRMError.INVALID_STATE);
            }
        }
    }

    /**
     * notify wakes a thread blocked in shutdownContext so that it reads the count again.
     */
    private static void releaseContext(MP4Manifest manifest) {
        synchronized (manifest) {
            manifest.unreserveContext();
            manifest.notify();
        }
    }

    private static native int nativeCleanup(long mp4SplitContextPtr);

    private static native void nativeCreateMP4Context(String mpdUrl, boolean isPIFF, int retrievalFlags,
                                                      MP4Manifest mp4ManifestObject);

    private static native List<MP4TrackInfo> nativeRetrieveAvailableKeyIdentifiers(long mp4SplitContextPtr);

    private static native byte[] nativeRetrieveClientManifest(long mp4SplitContextPtr);

    private static native Pair<ByteBuffer, Integer> nativeRetrieveFragment(long mp4SplitContextPtr, String absoluteUrl,
                                                                           boolean useInMemoryCacheOnly);

    private static native int nativeRetrieveTSSegment(long mp4SplitContextPtr, DRMHeaderInfo[] headerInfos,
                                                      String absoluteUrl, boolean dummyIsAlternateUrl, boolean loadCryptoContext,
                                                      boolean isUVU, TSSegmentInfo tsSegmentInfo);

    /**
     * Track-to-key mapping returned by nativeRetrieveAvailableKeyIdentifiers; MP4Manifest groups
     * these by keyID and takes ivSize from the first entry of each group.
     */
    public static class MP4TrackInfo {
        public String keyID;
        public int trackID;
        public int ivSize;

        public MP4TrackInfo(final String keyID, final int trackID, final int ivSize) {
            this.keyID = keyID;
            this.trackID = trackID;
            this.ivSize = ivSize;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MP4TrackInfo)) {
                return false;
            }

            final MP4TrackInfo that = (MP4TrackInfo) o;

            if (ivSize != that.ivSize) {
                return false;
            }
            if (this.trackID != that.trackID) {
                return false;
            }
            // A null key ID equals only another null key ID.
            if (keyID != null ? !keyID.equals(that.keyID) : that.keyID != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = ivSize;
            result = 31 * result + this.trackID;
            result = 31 * result + (keyID != null ? keyID.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Ends with Object's default class-and-hash text from super.toString.
            return "MP4TrackInfo{" +
                "ivSize=" + ivSize +
                ", trackID=" + trackID +
                ", keyID='" + keyID + '\'' +
                "} " + super.toString();
        }
    }

}
