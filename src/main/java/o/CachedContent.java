/*
 * Tracks one named, numbered piece of cached content: a sorted set of entries and a list of
 * ranges, plus a type value that defaults to onCreateContextMenu.AudioAttributesCompatParcelizer.
 * contains asks whether a requested span falls inside one recorded range, and select finds the
 * entry covering a position or builds a new one that stops before the next stored entry.
 */
package o;

import java.util.ArrayList;
import java.util.TreeSet;

final class CachedContent {
    public final int id;
    public final String name;
    onCreateContextMenu type;
    /**
     * Kept sorted, so floor and ceiling in select can find the entries either side of a position.
     */
    final TreeSet<onContextItemSelected> entries;
    final ArrayList<Range> ranges;

    public CachedContent(int i, String str) {
        this(i, str, onCreateContextMenu.AudioAttributesCompatParcelizer);
    }

    public CachedContent(int i, String str, onCreateContextMenu contentMetadata) {
        this.id = i;
        this.name = str;
        this.type = contentMetadata;
        this.entries = new TreeSet<>();
        this.ranges = new ArrayList<>();
    }

    // Whether [position, position + length) lies inside one of the ranges; a length of -1 means open-ended.
    public final boolean contains(long position, long length) {
        for (int i = 0; i < this.ranges.size(); i++) {
            Range range = this.ranges.get(i);
            // An open-ended range covers every position from its start onward, whatever length is
            // asked for.
            if (range.length == -1) {
                if (position >= range.start) {
                    return true;
                }
            } else if (length != -1 && range.start <= position && position + length <= range.start + range.length) {
                return true;
            }
        }
        return false;
    }

    // Returns the entry covering position, or a new one that ends no later than the next entry.
    public final onContextItemSelected select(long position, long length) {
        onContextItemSelected deserialize = onContextItemSelected.RemoteActionCompatParcelizer(this.name, position);
        onContextItemSelected currentHole = (onContextItemSelected) this.entries.floor(deserialize);
        // No entry covers position when there is no entry at or below it, or that entry ends
        // (AudioAttributesImplBaseParcelizer plus read) at or before position.
        if (currentHole == null || currentHole.AudioAttributesImplBaseParcelizer + currentHole.read <= position) {
            isInBackStack nextHole = (onContextItemSelected) this.entries.ceiling(deserialize);
            // The new entry is clipped to the gap before the next entry: at position 100 with the
            // next entry at 150, a length of 80 or -1 both give 50, and with no next entry the
            // length passes through unchanged.
            return onContextItemSelected.write(this.name, position, nextHole != null ? length != -1 ? Math.min(nextHole.AudioAttributesImplBaseParcelizer - position, length) : nextHole.AudioAttributesImplBaseParcelizer - position : length);
        }
        return currentHole;
    }

    static final class Range {
        public final long length;
        public final long start;

        public Range(long j, long j2) {
            this.start = j;
            this.length = j2;
        }
    }

    @Override
    public final int hashCode() {
        // Leaves out entries and ranges, which equals does not break, since equal objects still
        // hash alike.
        return (((this.id * 31) + this.name.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CachedContent onattachfragment = (CachedContent) obj;
        // Ranges take no part in equality, but the entry sets must match.
        return this.id == onattachfragment.id && this.name.equals(onattachfragment.name) && this.entries.equals(onattachfragment.entries) && this.type.equals(onattachfragment.type);
    }
}
