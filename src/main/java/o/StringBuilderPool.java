/*
 * Process-wide pool of StringBuilders. get returns the cached builder with the smallest capacity
 * that fits the request, or allocates a new one. release clears a builder and caches it unless it
 * is too large, would push the cache past its total limit, or has the same capacity as a cached
 * one. The cache and all counters are guarded by the instance lock, and when logging is enabled
 * the counters are logged through describe on every tenth event. A caller must stop using a
 * builder once it is released, since the next get may hand it out again.
 */
package o;

import com.bt.tv.common.reporting.Log;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class StringBuilderPool {
    public static final int[] BUCKET_SIZES = {20, 128, 1024, 4096};
    private static final String TAG = "StringBuilderPool";
    private static StringBuilderPool sInstance;
    private int allocBytes;
    private int allocCount;
    private int cachedCount;
    private int cachedSize;
    private int droppedDupes;
    private int droppedLarge;
    private int droppedMemory;
    private final Random random = new Random();
    private int reuseBytes;
    private int reuseCount;
    /**
     * Keyed by capacity, so it holds at most one builder for each exact capacity; the sorted order
     * lets get find the smallest fit.
     */
    private final TreeMap<Integer, StringBuilder> buckets = new TreeMap<>();
    private int maxBufferSize;

    public enum BucketSize {
        TINY,
        SMALL,
        MEDIUM,
        LARGE
    }

    private StringBuilderPool() {
    }

    /**
     * Creates the single instance on first use; the class lock stops two threads from each
     * creating one.
     */
    public static synchronized StringBuilderPool getInstance() {
        if (sInstance == null) {
            sInstance = new StringBuilderPool();
        }
        return sInstance;
    }

    public final StringBuilder get(int desiredSize) {
        StringBuilder sb;
        int size;
        synchronized (this) {
            // Takes the smallest cached capacity that is not below the request: with 128 and 1024
            // cached, get(100) takes the 128 builder and leaves 1024.
            Map.Entry<Integer, StringBuilder> ceilingEntry = this.buckets.ceilingEntry(Integer.valueOf(desiredSize));
            if (ceilingEntry != null) {
                StringBuilder value = ceilingEntry.getValue();
                this.buckets.remove(ceilingEntry.getKey());
                size = value.capacity();
                this.reuseCount++;
                this.reuseBytes += size;
                this.cachedCount--;
                this.cachedSize -= size;
                if (Log.enabled() && this.reuseCount % 10 == 0) {
                    Log.d(TAG, new StringBuilder("onReuse: ").append(describe()).toString());
                }
                sb = value;
            } else {
                // On a miss the capacity is the request plus 0 to 9 extra chars, so get(100)
                // allocates 100 to 109; the new builder is only cached once it is released.
                size = desiredSize + this.random.nextInt(10);
                this.allocBytes += size;
                this.allocCount++;
                if (Log.enabled() && this.allocCount % 10 == 0) {
                    Log.d(TAG, new StringBuilder("onAlloc: ").append(describe()).toString());
                }
                sb = new StringBuilder(size);
            }
        }
        return sb;
    }

    public final void release(StringBuilder original) {
        synchronized (this) {
            if (original == null) {
                throw new IllegalArgumentException("No nulls please");
            }
            // Capacity is read before clearing, and setLength(0) does not shrink it, so the
            // builder is filed under the capacity it has grown to.
            int capacity = original.capacity();
            int length = original.length();
            if (capacity > 20000) {
                this.droppedLarge++;
                if (Log.enabled()) {
                    Log.d(TAG, new StringBuilder("Too large to cache: ").append(capacity).toString());
                }
            } else if (this.cachedSize + capacity > 60000) {
                this.droppedMemory++;
            } else {
                original.setLength(0);
                // If the key is already taken, put still replaces the cached builder with this
                // one; cachedCount and cachedSize stay right because both builders have the same
                // capacity.
                if (this.buckets.put(Integer.valueOf(capacity), original) == null) {
                    this.cachedCount++;
                    this.cachedSize += capacity;
                    // Tracks the largest capacity ever cached; it is only logged and never affects
                    // a decision.
                    if (this.maxBufferSize < capacity) {
                        this.maxBufferSize = capacity;
                        if (Log.enabled()) {
                            Log.w(TAG, new StringBuilder("mMaxBufferSize  ").append(this.maxBufferSize).append(", curlen ").append(length).toString());
                        }
                    }
                    if (Log.enabled() && this.cachedCount % 10 == 0) {
                        Log.d(TAG, new StringBuilder("onStore: ").append(describe()).toString());
                    }
                } else {
                    if (Log.enabled()) {
                        Log.e(TAG, new StringBuilder("Duplicate object at: ").append(capacity).toString());
                    }
                    this.droppedDupes++;
                }
            }
        }
    }

    /**
     * Formats all counters for the periodic debug logs; the byte totals are sums of capacities
     * counted in chars.
     */
    private String describe() {
        return String.format("Alloc(%d, %d), reuse(%d, %d), cached(%d, %d), maxBuf %d, dropDupes %d, dropLarge %d, dropMemory %d", Integer.valueOf(this.allocCount), Integer.valueOf(this.allocBytes), Integer.valueOf(this.reuseCount), Integer.valueOf(this.reuseBytes), Integer.valueOf(this.cachedCount), Integer.valueOf(this.cachedSize), Integer.valueOf(this.maxBufferSize), Integer.valueOf(this.droppedDupes), Integer.valueOf(this.droppedLarge), Integer.valueOf(this.droppedMemory));
    }
}
