/*
 * Indexes timed captions by time. The constructor copies the list and flattens each caption's
 * start and end into bounds, then keeps a sorted copy of those times. indexFor, size and valueAt
 * work on the sorted copy, while getActiveItems scans the original start and end pairs to collect
 * the captions showing at a given time.
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class RangeIndex implements CaptionTimeline {
    private final List<TimedCaption> entries;
    // Start and end time of each entry, interleaved
    private final long[] bounds;
    /**
     * Every start and end time in ascending order, duplicates included, so its length is twice the
     * entry count.
     */
    private final long[] sortedBounds;

    public RangeIndex(List<TimedCaption> list) {
        this.entries = Collections.unmodifiableList(new ArrayList(list));
        this.bounds = new long[(list.size() << 1)];
        for (int i = 0; i < list.size(); i++) {
            TimedCaption timedCaption = list.get(i);
            int offset = i << 1;
            this.bounds[offset] = timedCaption.startTime;
            this.bounds[offset + 1] = timedCaption.endTime;
        }
        long[] values = this.bounds;
        this.sortedBounds = Arrays.copyOf(values, values.length);
        Arrays.sort(this.sortedBounds);
    }

    @Override
    public final int indexFor(long time) {
        int index = Utils.binarySearchCeil(this.sortedBounds, time, false);
        // A search result equal to the array length means no bound qualifies, which maps to -1.
        return index < this.sortedBounds.length ? index : -1;
    }

    @Override
    public final int size() {
        return this.sortedBounds.length;
    }

    @Override
    public final long valueAt(int i) {
        if (i >= 0) {
            long[] values = this.sortedBounds;
            if (i < values.length) {
                return values[i];
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final List<Caption> getActiveItems(long time) {
        List<Caption> result = new ArrayList();
        List<TimedCaption> unpositioned = new ArrayList();
        for (int i = 0; i < this.entries.size(); i++) {
            int offset = i << 1;
            // The start is inclusive and the end exclusive, so a caption ending at time 5 is not
            // active at time 5.
            if (this.bounds[offset] <= time && time < this.bounds[offset + 1]) {
                TimedCaption timedCaption = this.entries.get(i);
                // -Float.MAX_VALUE marks a caption without a line position
                if (timedCaption.caption.line == -3.4028235E38f) {
                    unpositioned.add(timedCaption);
                } else {
                    result.add(timedCaption.caption);
                }
            }
        }
        // Captions without a line position get consecutive negative line numbers in sorted order
        Collections.sort(unpositioned, new TimedCaptionComparator());
        for (int i = 0; i < unpositioned.size(); i++) {
            Caption caption = unpositioned.get(i).caption;
            Caption.Builder builder = new Caption.Builder(caption, (byte) 0);
            // For example, the first unpositioned caption in sorted order gets line -1 and the
            // second gets -2. Positioned captions keep their own lines and come before these in
            // the result.
            builder.line = -1 - i;
            builder.lineType = 1;
            result.add(builder.build());
        }
        return result;
    }
}
