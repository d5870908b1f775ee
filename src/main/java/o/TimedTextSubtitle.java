/*
 * Wraps a tree of text nodes, with style, region and image tables, and turns it into subtitle cues
 * for a given time. The constructor gathers every event time from the root node into a sorted,
 * duplicate-free array, which the index and time queries read. getCues asks the root node for
 * image references and for per-region cue builders and lets it apply styles. It then builds one
 * bitmap cue for each image that has encoded data and one text cue for each region, cleaning up
 * whitespace and placing each cue from its region's layout values.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class TimedTextSubtitle implements TimedSubtitle {
    private final TextNode deviceType;
    private final Map<String, TextStyle> factories;
    private final Map<String, TextRegion> collections;
    private final Map<String, String> encodedImages;
    private final long[] timestamps;

    public TimedTextSubtitle(final TextNode deviceType, final Map<String, TextStyle> factories, final Map<String, TextRegion> collections, final Map<String, String> encodedImages) {
        this.deviceType = deviceType;
        this.collections = collections;
        this.encodedImages = encodedImages;
        this.factories = Collections.unmodifiableMap(factories);
        // A TreeSet both sorts and removes duplicates, so equal times from several nodes yield one
        // entry.
        final TreeSet<Long> c = new TreeSet<Long>();
        deviceType.collectEventTimes(c, false);
        final long[] timestamps = new long[c.size()];
        int n = 0;
        final Iterator<Long> iterator = c.iterator();
        while (iterator.hasNext()) {
            timestamps[n] = iterator.next();
            ++n;
        }
        this.timestamps = timestamps;
    }
    
    @Override
    public final int getNextEventTimeIndex(final long n) {
        // An index at or past the array's end means no event follows, reported as -1.
        final int index = ArrayUtil.binarySearchCeil(this.timestamps, n, false);
        if (index >= this.timestamps.length) {
            return -1;
        }
        return index;
    }
    
    @Override
    public final int getEventTimeCount() {
        return this.timestamps.length;
    }
    
    /**
     * Expects an index from 0 to getEventTimeCount() - 1; the array is read without a range check.
     */
    @Override
    public final long getEventTime(final int n) {
        return this.timestamps[n];
    }
    
    @Override
    public final List<SubtitleCue> getCues(final long n) {
        final TextNode deviceType = this.deviceType;
        final Map<String, TextStyle> factories = this.factories;
        final Map<String, TextRegion> collections = this.collections;
        final Map<String, String> encodedImages = this.encodedImages;
        final ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        deviceType.collectImages(n, deviceType.regionId, list);
        // A TreeMap keeps the text cues ordered by region id.
        final TreeMap<String, SubtitleCue.Builder> treeMap = new TreeMap<String, SubtitleCue.Builder>();
        deviceType.collectCueBuilders(n, false, deviceType.regionId, treeMap);
        deviceType.applyStyles(n, factories, collections, deviceType.regionId, treeMap);
        final ArrayList<SubtitleCue> list2 = new ArrayList<SubtitleCue>();
        // Image cues: each pair holds a region id and the id of a Base64-encoded image
        for (final Pair pair : list) {
            final String s = encodedImages.get(pair.second);
            // Image ids with no encoded data yield no cue.
            if (s != null) {
                final byte[] bytes = Base64.decode(s, 0);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // The region id must be present in the region table, because its layout values are
                // read directly.
                final TextRegion region = collections.get(pair.first);
                final SubtitleCue.Builder imageCue = new SubtitleCue.Builder();
                imageCue.bitmap = bitmap;
                imageCue.position = region.position;
                imageCue.positionAnchor = 0;
                imageCue.line = region.line;
                imageCue.lineType = 0;
                imageCue.lineAnchor = region.lineAnchor;
                imageCue.size = region.width;
                imageCue.bitmapHeight = region.height;
                imageCue.verticalType = region.verticalType;
                list2.add(imageCue.build());
            }
        }
        // Text cues, keyed by region id
        for (Map.Entry<String, SubtitleCue.Builder> entry : treeMap.entrySet()) {
            final TextRegion region = collections.get(entry.getKey());
            final SubtitleCue.Builder cueBuilder = entry.getValue();
            final SpannableStringBuilder builder = (SpannableStringBuilder)cueBuilder.text;
            // Drop the text covered by deletion spans
            for (final DeletedTextSpan span : builder.getSpans(0, builder.length(), DeletedTextSpan.class)) {
                // Each span's bounds are read afresh, because every replace shifts the positions
                // of the spans after it.
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into one
            for (int i = 0; i < builder.length(); ++i) {
                if (builder.charAt(i) == ' ') {
                    int j;
                    // Deleting only the run after i keeps exactly one space. Example: in a, three
                    // spaces, b, i is 1 and j is 4, so n2 is 2 and the characters at 1 and 2 are
                    // removed.
                    for (j = i + 1; j < builder.length() && builder.charAt(j) == ' '; ++j) {}
                    final int n2 = j - (i + 1);
                    if (n2 > 0) {
                        builder.delete(i, n2 + i);
                    }
                }
            }
            // After collapsing, at most one space can lead, trail or touch a line break, so the
            // single-character deletes here and below are enough.
            if (builder.length() > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
            }
            // Remove spaces that follow a line break
            for (int k = 0; k < builder.length() - 1; ++k) {
                if (builder.charAt(k) == '\n' && builder.charAt(k + 1) == ' ') {
                    builder.delete(k + 1, k + 2);
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Remove spaces that precede a line break
            for (int l = 0; l < builder.length() - 1; ++l) {
                if (builder.charAt(l) == ' ' && builder.charAt(l + 1) == '\n') {
                    builder.delete(l, l + 1);
                }
            }
            // Only one trailing line break is removed.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Text cues take line, anchor, position, width, text size and vertical type from their
            // region.
            final float line = region.line;
            final int lineType = region.lineType;
            cueBuilder.line = line;
            cueBuilder.lineType = lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            final float textSize = region.textSize;
            final int textSizeType = region.textSizeType;
            cueBuilder.textSize = textSize;
            cueBuilder.textSizeType = textSizeType;
            cueBuilder.verticalType = region.verticalType;
            list2.add(cueBuilder.build());
        }
        return list2;
    }
}
