/*
 * Byte-buffer helpers over a Releasable's chain of BufferSegment objects. They provide a shared
 * table of hex digit bytes and line reading that strips a line feed or carriage-return-line-feed
 * ending. selectPrefix walks a PrefixTrie across the segments to find which of several byte
 * prefixes the buffered data begins with. readInt is selectPrefix with truncation reporting turned
 * off.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class BufferUtils
{
    /**
     * Lowercase hex digit bytes; hexDigits hands out this array itself, so callers must not write
     * into it.
     */
    private static final byte[] DIGITS;
    
    static {
        Intrinsics.checkNotNullParameter("0123456789abcdef", "");
        final byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        DIGITS = bytes;
    }
    
    public static final byte[] hexDigits() {
        return BufferUtils.DIGITS;
    }
    
    /**
     * newline is the index of the line feed byte. Example: buffered "ab\r\n" with newline 3 finds
     * byte 13 at index 2, reads the 2 characters "ab" and skips 2 bytes; "ab\n" with newline 2
     * reads "ab" and skips 1. The newline > 0 check keeps index -1 from being read on an empty
     * line.
     */
    public static final String readString(final Releasable releasable, final long newline) {
        Intrinsics.checkNotNullParameter(releasable, "");
        if (newline > 0L) {
            final long lastIndex = newline - 1L;
            // A carriage return before the line feed is consumed as well.
            if (releasable.getByte(lastIndex) == 13) {
                final String line = releasable.readChars(lastIndex, TextCharsets.DEFAULT);
                releasable.skip(2L);
                return line;
            }
        }
        final String result = releasable.readChars(newline, TextCharsets.DEFAULT);
        releasable.skip(1L);
        return result;
    }
    
    public static int readInt(final Releasable releasable, final PrefixTrie prefixTrie) {
        return selectPrefix(releasable, prefixTrie, false);
    }
    
    // Walks the trie over the buffered bytes; returns the matched prefix index, -1 if none matches,
    // or -2 when selectTruncated is set and the data ends in the middle of a match.
    public static final int selectPrefix(final Releasable releasable, final PrefixTrie prefixTrie, final boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(releasable, "");
        Intrinsics.checkNotNullParameter(prefixTrie, "");
        final BufferSegment head = releasable.head;
        // With no head segment the buffer is empty, so nothing can match; -2 tells a truncating
        // caller that more data might still match.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        byte[] data = head.data;
        int pos = head.start;
        int limit = head.end;
        // Each trie node starts with scanOrSelect and then a prefix index or -1. A negative
        // scanOrSelect means a scan of that many bytes, and a positive one means a select over
        // that many children. A step read from a node is a result index when non-negative,
        // otherwise the negated position of the next node.
        final int[] nodes = prefixTrie.nodes;
        BufferSegment segment = head;
        int triePos = 0;
        int prefixIndex = -1;
    navigate:
        while (true) {
            final int scanOrSelect = nodes[triePos];
            final int childrenStart = triePos + 2;
            final int possiblePrefixIndex = nodes[triePos + 1];
            // Remembers the last complete prefix passed, so a later mismatch still returns that
            // match.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment becomes null once the walk has wrapped back to head, meaning every buffered
            // byte was consumed.
            if (segment == null) {
                break;
            }
            int nextStep;
            if (scanOrSelect < 0) {
                // Scan: each byte must match the run of bytes that follows.
                int trieIndex = childrenStart;
                while (true) {
                    int nextPos = pos + 1;
                    final byte b = data[pos];
                    final int nextTrieIndex = trieIndex + 1;
                    if ((b & 0xff) != nodes[trieIndex]) {
                        return prefixIndex;
                    }
                    // Example: with scanOrSelect -3 at node 0, the run sits at nodes[2..4], and
                    // the scan completes when nextTrieIndex reaches 5, whose value is the next
                    // step.
                    final boolean scanComplete = nextTrieIndex == childrenStart - scanOrSelect;
                    // Segments form a ring, so reaching a segment's limit moves to next, and
                    // arriving back at head means the data ran out.
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.start;
                        data = segment.data;
                        limit = segment.end;
                        if (segment == head) {
                            // The data ended partway through the run, so the input holds only a
                            // truncated match.
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = nodes[nextTrieIndex];
                        pos = nextPos;
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            }
            else {
                // Select: the current byte picks one of the listed children.
                int nextPos = pos + 1;
                final byte b = data[pos];
                int trieIndex = childrenStart;
                while (true) {
                    // All scanOrSelect child bytes were tried without a match.
                    if (trieIndex == childrenStart + scanOrSelect) {
                        return prefixIndex;
                    }
                    if ((b & 0xff) == nodes[trieIndex]) {
                        // Steps are stored after the child bytes at the same offset: with 2
                        // children at nodes[2] and nodes[3], matching nodes[3] takes the step in
                        // nodes[5].
                        nextStep = nodes[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.start;
                            data = segment.data;
                            limit = segment.end;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        pos = nextPos;
                        break;
                    }
                    trieIndex++;
                }
            }
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
        }
        // Only reached when the data ran out during the walk, through either of the breaks above.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
