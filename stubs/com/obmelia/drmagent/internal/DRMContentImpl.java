// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a content as the agent opens it: its address, format, DRM schemes and headers, media manifest and settings; what needs the native agent (rights, playback, cache, challenges) is not supported here.
package com.obmelia.drmagent.internal;

import android.content.Context;

import com.obmelia.drmagent.*;
import com.obmelia.drmagent.async.DRMCacheInfoRetrievingListener;
import com.obmelia.drmagent.async.DRMContentOpenListener;
import com.obmelia.drmagent.async.DRMContentRetrievingPlayerListener;
import com.obmelia.drmagent.download.DownloadManager;
import com.obmelia.drmagent.entitlements.EntitlementDelegate;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionManager;
import com.obmelia.drmagent.mediaplayer.MediaPlayer;
import com.obmelia.drmagent.subtitles.SideloadedSubtitleManager;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DRMContentImpl implements DRMContent {
    private final URI uri;
    private final DRMContentFormat format;
    private DRMScheme scheme;
    private final List<DRMScheme> schemes;
    private final Map<DRMScheme, List<DRMHeaderInfo>> headers = new HashMap<>();
    private MediaManifest mediaManifest;
    private KeyExtensionManager keyExtensionManager;
    private PlayerType playerType;
    private DRMAgentImpl agent;
    private DownloadAndPlayRequest downloadAndPlayRequest;
    private final Map<String, Object> sessionStore = new HashMap<>();
    private boolean released;

    public DRMContentImpl(URI uri, DRMScheme scheme, DRMContentFormat format, List<DRMHeaderInfo> headers) {
        this.uri = uri;
        this.format = format;
        this.scheme = scheme;
        this.schemes = Collections.singletonList(scheme);
        this.headers.put(scheme, headers);
    }

    public DRMContentImpl(URI uri, DRMContentFormat format, List<DRMScheme> schemes,
            Map<DRMScheme, List<DRMHeaderInfo>> headers) {
        this.uri = uri;
        this.format = format;
        this.schemes = schemes;
        this.scheme = schemes.isEmpty() ? DRMScheme.CLEARTEXT : schemes.get(0);
        this.headers.putAll(headers);
    }

    public DRMContentImpl(DRMContentFormat format, DRMScheme scheme, byte[] header) {
        this(null, scheme, format, Collections.singletonList(new DRMHeaderInfo(header)));
    }

    /** The content of one key of a headless HLS content, with that key's header. */
    public static DRMContentImpl createDRMContent(DRMContentImpl parent, byte[] header) {
        DRMContentImpl content = new DRMContentImpl(parent.uri, parent.scheme, parent.format,
                Collections.singletonList(new DRMHeaderInfo(header)));
        content.agent = parent.agent;
        content.playerType = parent.playerType;
        return content;
    }

    private static DRMAgentException notSupported(String operation) {
        return new DRMAgentException(operation + " needs the native DRM agent", DRMError.NOT_SUPPORTED);
    }

    public void attach(DRMAgentImpl agent) {
        this.agent = agent;
    }

    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public void setKeyExtensionManager(KeyExtensionManager keyExtensionManager) {
        this.keyExtensionManager = keyExtensionManager;
    }

    public KeyExtensionManager getKeyExtensionManager() {
        return keyExtensionManager;
    }

    public void setMediaManifest(MediaManifest mediaManifest) {
        this.mediaManifest = mediaManifest;
    }

    public DownloadAndPlayRequest getDownloadAndPlayRequest() {
        return downloadAndPlayRequest;
    }

    private String licenseAcquisitionURL;
    private DRMContentListener dRMContentListener;
    private String customData;
    private DRMContent.AcquireRightsContext acquireRightsContext;
    private DownloadManager.DownloadEventListener downloadEventListener;
    private java.util.UUID sessionID;
    private java.util.List<DRMContent.VideoQualityLevel> videoQualityLevels;
    private DRMContent.SubtitleTrack subtitleTrack;
    private EntitlementDelegate entitlementDelegate;
    private MediaManifest.MediaManifestUpdateListener mediaManifestUpdateListener;

    @Override
    public String getContentType() {
        return this.format.name();
    }

    @Override
    public DRMScheme getDRMScheme() {
        return this.scheme;
    }

    @Override
    public DRMContentFormat getDRMContentFormat() {
        return this.format;
    }

    @Override
    public java.net.URI getOriginalContentURI() {
        return this.uri;
    }

    @Override
    public String getLicenseAcquisitionURL() {
        return this.licenseAcquisitionURL;
    }

    @Override
    public void setLicenseAcquisitionURL(String arg0) {
        this.licenseAcquisitionURL = arg0;
    }

    @Override
    public void setDRMContentListener(DRMContentListener arg0) {
        this.dRMContentListener = arg0;
    }

    @Override
    public DRMContentListener getDRMContentListener() {
        return this.dRMContentListener;
    }

    @Override
    public void enableHardwareDRM(boolean arg0) {
        
    }

    @Override
    public boolean isHardwareDRMSupported() {
        return false;
    }

    @Override
    public void enablePersistentWidevineSession(boolean arg0) {
        
    }

    @Override
    public MediaPlayer retrieveMediaPlayer(android.content.Context arg0) {
        throw notSupported("retrieveMediaPlayer");
    }

    @Override
    public java.util.concurrent.Future<MediaPlayer> retrieveMediaPlayerAsync(android.content.Context arg0, DRMContentRetrievingPlayerListener arg1) {
        throw notSupported("retrieveMediaPlayerAsync");
    }

    @Override
    public DRMRights getDRMRights() {
        throw notSupported("getDRMRights");
    }

    @Override
    public DRMRights getCachedDRMRights() {
        throw notSupported("getCachedDRMRights");
    }

    @Override
    public java.util.concurrent.Future<DRMError> deleteRightsAsync(DRMContent.DeleteRightsCallback arg0) {
        throw notSupported("deleteRightsAsync");
    }

    @Override
    public boolean isProtected() {
        return this.scheme != DRMScheme.CLEARTEXT;
    }

    @Override
    public boolean isHeadlessHLS() {
        return this.keyExtensionManager != null;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void setCustomData(String arg0) {
        this.customData = arg0;
    }

    @Override
    public void selectDRMScheme(DRMScheme arg0) {
        
    }

    @Override
    public DRMScheme getSelectedDRMScheme() {
        return this.scheme;
    }

    @Override
    public java.util.List<DRMScheme> getDRMSchemes() {
        return this.schemes;
    }

    @Override
    public boolean performCacheIntegrityCheck(boolean arg0) {
        return false;
    }

    @Override
    public java.net.URI open() {
        throw notSupported("open");
    }

    @Override
    public java.util.concurrent.Future<java.net.URI> openAsync(DRMContentOpenListener arg0) {
        throw notSupported("openAsync");
    }

    @Override
    public void release() {
        this.released = true;
    }

    @Override
    public java.util.concurrent.Future<DRMContent.AcquireRightsResult> acquireRightsAsync(DRMContent.AcquireRightsRequest arg0) {
        throw notSupported("acquireRightsAsync");
    }

    @Override
    public void setAcquireRightsContext(DRMContent.AcquireRightsContext arg0) {
        this.acquireRightsContext = arg0;
    }

    @Override
    public DRMContent.AcquireRightsContext getAcquireRightsContext() {
        return this.acquireRightsContext;
    }

    @Override
    public java.util.UUID enableDownloadAndPlay(DRMContent.DownloadAndPlayRequest arg0) {
        throw notSupported("enableDownloadAndPlay");
    }

    @Override
    public java.util.UUID getDownloadAndPlayIdentifier() {
        throw notSupported("getDownloadAndPlayIdentifier");
    }

    @Override
    public boolean isDownloadAndPlay() {
        return this.downloadAndPlayRequest != null;
    }

    @Override
    public MediaManifest getMediaManifest() {
        return this.mediaManifest;
    }

    @Override
    public String getMetaData(DRMMetaData arg0) {
        throw notSupported("getMetaData");
    }

    @Override
    public void setDownloadEventListener(DownloadManager.DownloadEventListener arg0) {
        this.downloadEventListener = arg0;
    }

    @Override
    public DownloadManager.DownloadEventListener getDownloadEventListener() {
        return this.downloadEventListener;
    }

    @Override
    public DRMContentState getDRMContentState() {
        return this.released ? DRMContentState.RELEASED : DRMContentState.CREATED;
    }

    @Override
    public java.util.UUID getSessionID() {
        return this.sessionID;
    }

    @Override
    public void setSessionID(java.util.UUID arg0) {
        this.sessionID = arg0;
    }

    @Override
    public void setVideoQualityLevels(java.util.List<DRMContent.VideoQualityLevel> arg0) {
        this.videoQualityLevels = arg0;
    }

    @Override
    public java.util.List<DRMContent.VideoQualityLevel> getSelectedVideoQualityLevels() {
        throw notSupported("getSelectedVideoQualityLevels");
    }

    @Override
    public java.util.List<DRMContent.VideoQualityLevel> getVideoQualityLevels() {
        return this.videoQualityLevels;
    }

    @Override
    public boolean hasMultipleVideoQualityLevels() {
        return false;
    }

    @Override
    public String getContentID() {
        return this.uri == null ? null : this.uri.toString();
    }

    @Override
    public java.util.List<DRMContent.AudioTrack> getAudioTracks() {
        throw notSupported("getAudioTracks");
    }

    @Override
    public DRMContent.AudioTrack getAudioTrack() {
        throw notSupported("getAudioTrack");
    }

    @Override
    public java.util.List<DRMContent.SubtitleTrack> getSubtitleTracks() {
        throw notSupported("getSubtitleTracks");
    }

    @Override
    public DRMContent.SubtitleTrack getSubtitleTrack() {
        return this.subtitleTrack;
    }

    @Override
    public SideloadedSubtitleManager getSideloadedSubtitleManager() {
        throw notSupported("getSideloadedSubtitleManager");
    }

    @Override
    public void setSubtitleTrack(DRMContent.SubtitleTrack arg0) {
        this.subtitleTrack = arg0;
    }

    @Override
    public boolean isAquireRightsPending() {
        return false;
    }

    @Override
    public java.util.concurrent.Future<DRMCacheInfo> getDRMCacheInfoAsync(DRMCacheInfoRetrievingListener arg0) {
        throw notSupported("getDRMCacheInfoAsync");
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public boolean clearCachedData() {
        return false;
    }

    @Override
    public DRMCacheInfo getDRMCacheInfo() {
        throw notSupported("getDRMCacheInfo");
    }

    @Override
    public java.util.Map<String, Object> getDRMContentSessionStore() {
        return this.sessionStore;
    }

    @Override
    public byte[] retrieveChallenge() {
        throw notSupported("retrieveChallenge");
    }

    @Override
    public byte[] retrieveChallenge(String arg0) {
        throw notSupported("retrieveChallenge");
    }

    @Override
    public void setEntitlementDelegate(EntitlementDelegate arg0) {
        this.entitlementDelegate = arg0;
    }

    @Override
    public void setMediaManifestUpdateListener(MediaManifest.MediaManifestUpdateListener arg0) {
        this.mediaManifestUpdateListener = arg0;
    }
}
