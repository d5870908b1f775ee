/*
 * Holds the state for one PIFF or CFF MP4 source: its resolved URI, a file name cut from that URI,
 * the client manifest parsed from bytes the native layer compiles, and the handle of the native
 * split context. The constructor may send an HTTP HEAD request to follow redirects before anything
 * else reads _uri. Once parse has run, the track and protection getters delegate to the parsed
 * ClientManifest, and getDRMHeaderInfos groups the native key identifiers into one header per key.
 * A reservation counter and a usable flag, driven by MP4NativeBridge, keep the native context
 * alive while calls are in flight.
 */
package com.obmelia.drmagent.internal.nativeplayer.mp4;

import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMContentFormat;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.internal.AgentHelper;
import com.obmelia.drmagent.internal.DRMHeaderInfo;
import com.obmelia.drmagent.internal.cache.HttpCacheStore;
import com.obmelia.drmagent.internal.cachekey.CacheKeys;
import com.obmelia.drmagent.internal.http.request;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;
import com.obmelia.drmagent.internal.nativeplayer.manifest.ClientManifest;
import com.obmelia.drmagent.internal.nativeplayer.mp4.MP4NativeBridge.MP4TrackInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MP4Manifest {
    /**
     * Format string with two %s slots, filled in order by a key ID and a license acquisition URL;
     * it fixes the key length at 16 and the algorithm at AES-CTR.
     */
    public static final String FAKE_HEADER_TEMPLATE = "<WRMHEADER xmlns=\"http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader\" version=\"4.0.0.0\"><DATA><PROTECTINFO><KEYLEN>16</KEYLEN><ALGID>AESCTR</ALGID></PROTECTINFO><KID>%s</KID><LA_URL>%s</LA_URL></DATA></WRMHEADER>";
    private static final String TAG = MP4Manifest.class.getSimpleName();
    String _actualURLStr;
    private ClientManifest _clientManifest;
    private URL _licenseAcquisitionBaseURL;
    /**
     * Native split context handle; zero means none, and MP4NativeBridge.shutdownContext sets it
     * back to zero after freeing the context.
     */
    private long _mp4SplitContextPtr;
    private URI _redirectedTo;
    private String _uriStr;
    /**
     * Counts native calls currently using the context; MP4NativeBridge changes it only while
     * holding this object's monitor, and shutdown waits for it to reach zero.
     */
    private AtomicInteger _reservationCounter = new AtomicInteger();
    /**
     * If the context has been released, we cannot use it.
     */
    private AtomicBoolean _mp4SplitContextStillUsable = new AtomicBoolean(true);
    private URI _uri;
    private DRMContentFormat _drmContentFormat;
    private final boolean _useInMemoryCacheOnly;
    private String _fileName;

    public MP4Manifest(URI mpdURI, DRMContentFormat drmContentFormat, boolean useInMemoryCacheOnly) {
        // Resolving comes first because the file name, the HTTP context URLs and parse all read
        // the resolved _uri rather than mpdURI.
        _uri = resolveURI(mpdURI);
        _drmContentFormat = drmContentFormat;
        _useInMemoryCacheOnly = useInMemoryCacheOnly;
        if (!isPIFF() && !isCFF()) {
            throw new DRMAgentException("Invalid DRM content format: " + drmContentFormat,
                DRMError.INVALID_PARAMETER);
        }

        // The file name is the last path segment without its final extension, e.g.
        // "/media/movie.ism" gives "movie" and "/a/v.1.ism" gives "v.1". A segment with no dot
        // makes lastIndexOf return -1 and substring throw; that, or a non-absolute URI failing
        // toURL, becomes UNEXPECTED_CONTENT_ERROR.
        try {
            final String path = _uri.toURL().getPath();
            final int index = path.lastIndexOf('/');
            String fullFileName = (index >= 0) ? path.substring(index + 1) : path;
            final int index2 = fullFileName.lastIndexOf('.');
            _fileName = fullFileName.substring(0, index2);

            if (DRMAgentLogger.isLoggableD()) {
                DRMAgentLogger.d("{}: fileName: {}", TAG, _fileName);
            }
        } catch (Exception e) {
            if (DRMAgentLogger.isLoggableI()) {
                DRMAgentLogger.i("{}: Unable to extract filename: {}", TAG, e.getMessage());
            }
            throw new DRMAgentException("Unable to extract filename from URI: " + e.getMessage(), DRMError.UNEXPECTED_CONTENT_ERROR, e);
        }
    }

    private boolean isCFF() {
        return _drmContentFormat == DRMContentFormat.CFF;
    }

    /**
     * A HEAD request is sent only when the static resolveRedirects flag is set and the URI is
     * remote. The last entry of the redirect chain becomes the URI, and with no redirects the
     * input comes back unchanged. A DRMAgentException passes through as is; any other failure
     * becomes IO_HTTP_ERROR.
     */
    private URI resolveURI(URI uri) {
        URI resolvedURI = uri;
        if (MP4NativeBridge.resolveRedirects && AgentHelper.isRemote(uri)) {
            try {
                request.Params params = new request.Params(request.HttpMethod.HEAD, uri.toURL(), 0);

                request.Response response = new request.Response();
                request.execute(params, response);
                if (!response.redirectChain.isEmpty()) {
                    resolvedURI = response.redirectChain.get(response.redirectChain.size() - 1).toURI();
                }
            } catch (DRMAgentException e) {
                throw e;
            } catch (Exception e) {
                if (DRMAgentLogger.isLoggableI()) {
                    DRMAgentLogger.i("{}: Error while resolving URI: {}", TAG, e.getMessage());
                }
                throw new DRMAgentException("Error while resolving URI: " + e.getMessage(), DRMError.IO_HTTP_ERROR, e);
            }
        }
        return resolvedURI;
    }

    /**
     * Appends one header for a single key ID covering all given tracks. The IV size comes from the
     * first track only, so trackInfos must be non-empty, which each group built in
     * getDRMHeaderInfos is.
     */
    private void setupDRMHeaderInfo(List<DRMHeaderInfo> drmHeaderInfos, String keyIDBase64, List<MP4TrackInfo> trackInfos, byte[] keyData) {
        final int ivSize = trackInfos.get(0).ivSize;
        List<Integer> trackIDs = new ArrayList<>();
        for (MP4TrackInfo trackInfo : trackInfos) {
            trackIDs.add(trackInfo.trackID);
        }
        if (DRMAgentLogger.isLoggableV()) {
            DRMAgentLogger
                .v("{}: Creating DRM header info {}", TAG, new Object[]{keyIDBase64, trackIDs, AgentHelper.toHexString(keyData)});
        }
        drmHeaderInfos.add(new DRMHeaderInfo(keyIDBase64, trackIDs, ivSize, keyData));
    }

    /**
     * Evicts the entry keyed by the resolved URI, not by a redirect target; local sources and URLs
     * that cannot be formed are left alone.
     */
    public void clearCachedData() {
        if (AgentHelper.isRemote(_uri)) {
            try {
                HttpCacheStore.evict(CacheKeys.forUrl(_uri.toURL(), null), true);
            } catch (MalformedURLException e) {
                //-- Ignored
            }
        }
    }

    public boolean contextStillUsable() {
        return _mp4SplitContextStillUsable.get();
    }

    public URI getActualURL() {
        if (_redirectedTo != null) {
            return _redirectedTo;
        } else {
            return _uri;
        }
    }

    public String getActualURLStr() {
        if (_actualURLStr == null) {
            _actualURLStr = (_redirectedTo == null) ? getURIString() : _redirectedTo.toString();
        }
        return _actualURLStr;
    }

    public List<DRMContent.AudioTrack> getAudioTracks() {
        return _clientManifest.audioTracks();
    }

    public ClientManifest getClientManifest() {
        return _clientManifest;
    }

    public int getContextReservations() {
        return _reservationCounter.get();
    }

    /**
     * Needs parse to have run, since isProtected reads the client manifest; an unprotected stream
     * yields an empty list.
     */
    public List<DRMHeaderInfo> getDRMHeaderInfos() {
        final ArrayList<DRMHeaderInfo> drmHeaderInfos = new ArrayList<>();
        if (isProtected()) {
            final List<MP4TrackInfo> trackInfos = getKeyIdentifiers();

            // Groups tracks by key ID so that each distinct key gets one header, e.g. (K1, track
            // 1), (K1, track 2), (K2, track 3) give K1 with [1, 2] and K2 with [3]. Header order
            // follows HashMap iteration, not track order, and all headers share the manifest's
            // keyData.
            final Map<String, List<MP4TrackInfo>> keyIdMappings = new HashMap<>();
            for (MP4TrackInfo trackInfo : trackInfos) {
                List<MP4TrackInfo> keyIDTrackInfos = keyIdMappings.get(trackInfo.keyID);
                if (keyIDTrackInfos == null) {
                    keyIDTrackInfos = new ArrayList<>();
                    keyIdMappings.put(trackInfo.keyID, keyIDTrackInfos);
                }

                keyIDTrackInfos.add(trackInfo);
            }

            for (Map.Entry<String, List<MP4TrackInfo>> keyMapping : keyIdMappings.entrySet()) {
                setupDRMHeaderInfo(drmHeaderInfos, keyMapping.getKey(), keyMapping.getValue(), _clientManifest.keyData());
            }
        }
        return drmHeaderInfos;
    }

    public String getFileName() {
        return _fileName;
    }

    public List<MP4TrackInfo> getKeyIdentifiers() {
        final List<MP4TrackInfo> trackInfos = MP4NativeBridge.retrieveKeyIdentifiers(this);
        if (DRMAgentLogger.isLoggableI()) {
            DRMAgentLogger.i("{}: keyIdentifiers: {}", TAG, trackInfos);
        }
        return trackInfos;
    }

    public long getMP4SplitContextPtr() {
        return _mp4SplitContextPtr;
    }

    public List<DRMContent.SubtitleTrack> getSubtitles() {
        return _clientManifest.subtitles();
    }

    public URI getURI() {
        return _uri;
    }

    public String getURIString() {
        if (_uriStr == null) {
            _uriStr = _uri.toString();
        }
        return _uriStr;
    }

    public List<ClientManifest.VideoQualityLevel> getVideoQualityLevels() {
        return _clientManifest.videoQualityLevels();
    }

    public boolean isPIFF() {
        return _drmContentFormat.equals(DRMContentFormat.PIFF);
    }

    public boolean isProtected() {
        return _clientManifest.hasProtection();
    }

    /**
     * The resolved URI, not any later redirect target, is the base URL; until this runs, the
     * getters that delegate to _clientManifest have nothing to read.
     */
    public void parse(final byte[] compiledManifest) throws MalformedURLException {
        _clientManifest = ClientManifest.parse(_uri.toURL(), compiledManifest);
    }

    /**
     * After this, MP4NativeBridge refuses new reservations; nothing shown sets the flag back to
     * true.
     */
    public void prepareContextShutdown() {
        _mp4SplitContextStillUsable.set(false);
    }

    public int reserveContext() {
        return _reservationCounter.incrementAndGet();
    }

    public void setMP4SplitContextPtr(long splitContextPtr) {
        _mp4SplitContextPtr = splitContextPtr;
    }

    /**
     * Also refreshes the cached string so that getActualURLStr reports the new target.
     */
    public void setRedirectedTo(URI redirectedTo) {
        _redirectedTo = redirectedTo;
        _actualURLStr = redirectedTo.toString();
    }

    public int unreserveContext() {
        return _reservationCounter.decrementAndGet();
    }

    public boolean useInMemoryCacheOnly() {
        return _useInMemoryCacheOnly;
    }

}
