/*
 * Keeps process-wide static state for continue-watching progress: a cache of EpisodeItemEntry
 * objects by id, the last anchor guid and type, and one listener. update patches a cached entry in
 * place from a feed item. report checks that an entry has the fields its product type needs. If
 * any are missing it records a non-fatal and skips the listener; otherwise it notifies the
 * listener. requestAnchor only sends once setAnchor has stored a non-null guid.
 */
package app;

import android.text.TextUtils;

import com.bt.tv.common.reporting.Log;

import o.DiscoveryFeedItem;
import o.EpisodeItemEntry;
import o.ProductType;
import o.TrackerEvent;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

public final class WatchProgressNotifier {
    private static final String TAG = "CWAnchorManager";
    /**
     * Both anchor fields stay null until setAnchor runs; requestAnchor reads them.
     */
    private static String anchorGuid = null;
    private static String anchorType = null;
    private static final Map<String, EpisodeItemEntry> cache = new HashMap();
    /**
     * Holds at most one listener: addListener replaces it rather than adding, and removeListeners
     * clears it.
     */
    private static Listener listener = null;

    public interface Listener {
        void onWatchProgressChanged(String guid, EpisodeItemEntry entry);
    }

    public static void cacheProgress(String id, EpisodeItemEntry entry) {
        cache.put(id, entry);
    }

    /**
     * Does nothing for an id that is not cached. When the item has no anchor, only the
     * call-to-action is copied and the entry keeps its earlier season and episode guids.
     */
    public static void update(DiscoveryFeedItem item) {
        EpisodeItemEntry entry = cache.get(item.getId());
        if (entry != null) {
            entry.mCallToAction = item.mCallToAction;
            if (item.mAnchor != null) {
                entry.mSeasonGuid = item.mAnchor.mSeasonGuid;
                entry.mEpisodeGuid = item.mAnchor.mProgramGuid;
            }
        }
    }

    public static void remove(String id) {
        cache.remove(id);
    }

    public static EpisodeItemEntry get(String id) {
        return cache.get(id);
    }

    public static void setAnchor(String guid, String type) {
        anchorType = type;
        anchorGuid = guid;
    }

    public static void addListener(Listener anchorListener) {
        listener = anchorListener;
    }

    public static void removeListeners() {
        listener = null;
    }

    /**
     * COLLECTION needs an episode guid and an item, BRAND also needs a season guid, and PROGRAM
     * needs a non-empty call-to-action. Any other type is never flagged and goes straight to the
     * listener.
     */
    public static void report(String guid, EpisodeItemEntry entry, String type) {
        HashMap hashMap = new HashMap();
        if (ProductType.COLLECTION.name().equals(type)) {
            if (entry.mEpisodeGuid == null || entry.mItem == null) {
                hashMap.put("EpisodeGuid", entry.mEpisodeGuid);
                hashMap.put("Item", entry.mItem != null ? entry.mItem.toString() : null);
            }
        } else if (ProductType.BRAND.name().equals(type)) {
            if (entry.mEpisodeGuid == null || entry.mSeasonGuid == null || entry.mItem == null) {
                hashMap.put("EpisodeGuid", entry.mEpisodeGuid);
                hashMap.put("SeasonGuid", entry.mSeasonGuid);
                hashMap.put("Item", entry.mItem != null ? entry.mItem.toString() : null);
            }
        } else if (ProductType.PROGRAM.name().equals(type)) {
            // TextUtils.isEmpty is true for both null and "", so either flags the entry.
            if (TextUtils.isEmpty(entry.mCallToAction)) {
                hashMap.put("CTA", entry.mCallToAction);
            }
        }
        // A non-empty map means at least one field was flagged; the early return keeps an
        // incomplete entry from reaching the listener.
        if (hashMap.size() > 0) {
            hashMap.put("Type", type);
            FirebaseLogger.recordNonFatal(hashMap, new InvalidParameterException());
            return;
        }
        Listener anchorListener = listener;
        if (anchorListener != null) {
            anchorListener.onWatchProgressChanged(guid, entry);
        } else {
            Log.w(TAG, "No Listener to update CW Anchor");
        }
    }

    /**
     * When a guid is set but the type is null, sendEvent logs the empty case instead of sending.
     */
    public static void requestAnchor() {
        String guid = anchorGuid;
        if (guid != null) {
            sendEvent(guid, anchorType);
        } else {
            Log.w(TAG, "Not ready to call for Anchor Data.");
        }
    }

    public static void sendEvent(String guid, String type) {
        // Both values must be non-null and non-empty before a CWAnchorTask is built and given the
        // default executor type.
        if (!TextUtils.isEmpty(guid) && !TextUtils.isEmpty(type)) {
            new CWAnchorTask(guid, type).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        } else {
            Log.w(TAG, "Asset guid or type empty");
        }
    }
}
