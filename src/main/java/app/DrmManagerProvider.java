/*
 * Supplies a DRM session manager for each playback item by building a DefaultDrmSessionManager
 * from the item's DRM configuration. Later items with an equal configuration reuse that manager.
 * Items without a DRM configuration get the shared NO_DRM manager. The cached configuration and
 * manager are read and replaced together under one lock, so concurrent callers always get a
 * manager that matches the cached configuration.
 */
package app;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class DrmManagerProvider implements DrmManagerFactory {
    private DrmManager cachedManager;
    private final Object lock;
    private String userAgent;
    private PlaybackItem.DrmConfig cachedConfig;
    private DataSourceFactory dataSourceFactory;
    private RetryPolicies.Policy retryPolicy;

    public DrmManagerProvider() {
        this.lock = new Object();
    }

    /**
     * Builds an HTTP license callback for the configured license URI and copies every license
     * request header into it. It then configures and builds the session manager and seeds it with
     * a copy of the stored key set id, or null when there is none.
     */
    private DrmManager createManager(PlaybackItem.DrmConfig drmConfig) {
        HttpSource.Factory sourceFactory = new HttpSource.Factory();
        byte[] keySetId = null;
        sourceFactory.userAgent = null;
        String uri = drmConfig.licenseUri == null ? null : drmConfig.licenseUri.toString();
        HttpDrmCallback drmCallback = new HttpDrmCallback(uri, drmConfig.forceDefaultLicenseUri, sourceFactory);
        ReadOnlyMap headers = drmConfig.licenseRequestHeaders;
        EntrySetView entries = headers.entries;
        // The entry view is created on first use and stored back on the header map, so later
        // iterations reuse it.
        if (entries == null) {
            entries = headers.createEntrySet();
            headers.entries = entries;
        }
        Iterator it = entries.entryIterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Each put holds the lock on the callback's header map while it writes.
            synchronized (drmCallback.requestHeaders) {
                drmCallback.requestHeaders.put(key, value);
            }
        }
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        UUID uuid = drmConfig.schemeUuid;
        DrmEngine.Provider provider = PlatformDrmEngine.DEFAULT_PROVIDER;
        builder.RemoteActionCompatParcelizer = uuid;
        builder.write = provider;
        builder.IconCompatParcelizer = drmConfig.multiSession;
        builder.read = drmConfig.playClearContentWithoutKey;
        DefaultDrmSessionManager manager = builder
                .setUseDrmSessionsForClearContent(IntArrays.toArray(drmConfig.sessionTrackTypes))
                .build(drmCallback);
        // The key set id is copied, so the manager does not share the array held by the
        // configuration.
        byte[] storedKeySetId = drmConfig.keySetId;
        if (storedKeySetId != null) {
            keySetId = Arrays.copyOf(storedKeySetId, storedKeySetId.length);
        }
        // the mode may only change while the manager holds no sessions
        if (!manager.AudioAttributesCompatParcelizer.isEmpty()) {
            throw new IllegalStateException();
        }
        manager.IconCompatParcelizer = 0;
        manager.write = keySetId;
        return manager;
    }

    @Override
    public final DrmManager get(PlaybackItem playbackItem) {
        PlaybackItem.DrmConfig drmConfig = playbackItem.properties.drmConfiguration;
        if (drmConfig == null) {
            return DrmManager.NO_DRM;
        }
        DrmManager manager;
        synchronized (this.lock) {
            // The first call, or any call with a different configuration, builds a new manager and
            // replaces both cached fields. The cache then drops its reference to the previous
            // manager.
            if (!ObjectUtils.areEqual(drmConfig, this.cachedConfig)) {
                this.cachedConfig = drmConfig;
                this.cachedManager = createManager(drmConfig);
            }
            manager = this.cachedManager;
        }
        return manager;
    }
}
