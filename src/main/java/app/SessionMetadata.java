/*
 * Writes Conviva session metadata into a PlaybackTracker from a SessionConfig. The constructor
 * puts carrier (only when non-empty), connection type, player version and access type under
 * MetadataKey names. populate copies player name, a derived asset name, offline and live flags,
 * the viewer id and extra metadata from another instance's config and tracker into this tracker.
 * addGlobalContext copies a context's non-null values. Asset name and liveness follow the
 * tracker's stream type.
 */
package app;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class SessionMetadata {
    private final SessionConfig config;
    private final String sessionMetadataName;
    public final PlaybackTracker tracker;

    public SessionMetadata(SessionConfig config, PlaybackTracker tracker) {
        this.config = config;
        this.tracker = tracker;
        this.sessionMetadataName = "ConvivaSessionMetadata";
        String carrier = config.carrier;
        // Carrier is skipped when null or empty; the next three values are put whatever they hold.
        if (carrier != null && carrier.length() != 0) {
            PlaybackTracker carrierTracker = this.tracker;
            MetadataKey key = MetadataKey.CARRIER;
            carrierTracker.putMetadata(key.toString(), carrier);
        }
        PlaybackTracker connectionTracker = this.tracker;
        MetadataKey key2 = MetadataKey.CONNECTION_TYPE;
        String connectionType = config.connectionType;
        connectionTracker.putMetadata(key2.toString(), connectionType);
        PlaybackTracker versionTracker = this.tracker;
        MetadataKey key3 = MetadataKey.PLAYER_VERSION;
        versionTracker.putMetadata(key3.toString(), config.playerVersion);
        PlaybackTracker accessTracker = this.tracker;
        MetadataKey key4 = MetadataKey.ACCESS_TYPE;
        accessTracker.putMetadata(key4.toString(), config.accessType);
        String info = config.info;
    }

    public final String getAssetName() {
        // LINEAR gives "[id] title" and VOD or OFFLINE give "title [id]"; e.g. contentId 42 and
        // title News give "[42] News" or "News [42]".
        switch (this.tracker.streamType) {
            case LINEAR:
                StringBuilder sb = new StringBuilder("[");
                sb.append(this.tracker.contentId);
                sb.append("] ");
                sb.append(this.tracker.title);
                return sb.toString();
            case VOD:
            case OFFLINE:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.tracker.title);
                sb2.append(" [");
                sb2.append(this.tracker.contentId);
                sb2.append(']');
                return sb2.toString();
            // Any stream type not listed throws NoWhenBranchMatchedException; isLive below does
            // the same.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final boolean isLive() {
        switch (this.tracker.streamType) {
            case VOD:
            case OFFLINE:
                return false;
            case LINEAR:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void addGlobalContext(GlobalContext globalContext) {
        for (Map.Entry next : globalContext.values.entrySet()) {
            PlaybackTracker metadataTracker = this.tracker;
            String key = (String) next.getKey();
            Object value = next.getValue();
            // Entries with null values are skipped.
            if (value != null) {
                metadataTracker.putMetadata(key, value);
            }
        }
    }

    /**
     * Reads from other's config and tracker but writes into this instance's tracker; other may be
     * this instance.
     */
    public final void populate(SessionMetadata other) {
        String playerName = other.config.playerName;
        PlaybackTracker metadataTracker = this.tracker;
        metadataTracker.putMetadata("Conviva.playerName", playerName);
        String assetName = other.getAssetName();
        metadataTracker.putMetadata("Conviva.assetName", assetName);
        // Non-offline streams put null for this key rather than leaving it untouched.
        if (other.tracker.streamType == PlaybackTracker.StreamType.OFFLINE) {
            this.tracker.putMetadata("Conviva.offlinePlayback", Boolean.TRUE);
        } else {
            this.tracker.putMetadata("Conviva.offlinePlayback", null);
        }
        String viewerId = other.config.viewerId;
        // A viewer id of "unauthenticated", in any letter case, counts as absent, so no viewerId
        // key is written.
        if ("unauthenticated".equalsIgnoreCase(other.config.viewerId)) {
            viewerId = null;
        }
        if (viewerId != null) {
            this.tracker.putMetadata("Conviva.viewerId", viewerId);
        }
        // Written as the string "true" or "false".
        this.tracker.putMetadata("Conviva.isLive", String.valueOf(other.isLive()));
        int duration = other.tracker.duration;
        Map<String, Object> extraMetadata = other.tracker.getExtraMetadata();
        // Copied after the fixed keys with nulls skipped, so an extra entry with the same key is
        // put last.
        for (Map.Entry next : extraMetadata.entrySet()) {
            PlaybackTracker extraTracker = this.tracker;
            String key = (String) next.getKey();
            Object value = next.getValue();
            if (value != null) {
                extraTracker.putMetadata(key, value);
            }
        }
    }
}
