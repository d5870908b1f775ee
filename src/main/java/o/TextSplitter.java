/*
 * Splits a character sequence into strings through a pluggable strategy that locates separators.
 * splitToList asks the strategy for an iterator, passing this splitter so the iterator copies its
 * trimmer, empty-piece and limit settings, then drains it into an unmodifiable list. The iterator
 * finds each separator through two subclass hooks, trims the piece between separators and returns
 * it as a string.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TextSplitter {
    private final SplitStrategy strategy;
    final boolean omitEmptyStrings;
    final CharMatcher trimmer;
    /**
     * Both constructors leave this at Integer.MAX_VALUE, so splitting is effectively unlimited.
     */
    final int limit;

    interface SplitStrategy {
        Iterator<String> iterator(TextSplitter splitter, CharSequence toSplit);
    }

    public TextSplitter(SplitStrategy strategy) {
        this(strategy, CharMatcher.Defaults.MATCHER);
    }

    private TextSplitter(SplitStrategy strategy, CharMatcher trimmer) {
        this.strategy = strategy;
        this.omitEmptyStrings = false;
        this.trimmer = trimmer;
        this.limit = Integer.MAX_VALUE;
    }

    public final List<String> splitToList(CharSequence sequence) {
        // Each call gets a fresh iterator, so the splitter itself holds no position.
        Iterator<String> iterator = strategy.iterator(this, sequence);
        ArrayList<String> list = new ArrayList<String>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    abstract static class SegmentIterator extends AbstractIterator {
        private int offset = 0;
        private CharMatcher trimmer;
        private boolean omitEmptyStrings;
        private int limit;
        final CharSequence toSplit;

        /**
         * Options are copied, so counting the limit down leaves the splitter unchanged.
         */
        protected SegmentIterator(TextSplitter splitter, CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }

        @Override
        protected final Object computeNext() {
                int start = this.offset;
                while (true) {
                    int end;
                    // Offset -1 means the final piece was already returned, so this call ends
                    // iteration.
                    if (this.offset != -1) {
                        end = this.separatorStart(this.offset);
                        if (end == -1) {
                            end = this.toSplit.length();
                            this.offset = -1;
                        } else {
                            this.offset = this.separatorEnd(end);
                        }
                        // an empty separator at the start position: step one character further
                        if (this.offset == start) {
                            // Example: an empty match at 3 with start 3 moves offset to 4 and
                            // searches again, keeping start at 3; stepping past the end ends
                            // iteration next round.
                            if (++this.offset <= this.toSplit.length()) continue;
                            this.offset = -1;
                            continue;
                        }
                        // Trimmer characters are cut from both ends, so "  ab " becomes "ab".
                        while (start < end && this.trimmer.matches(this.toSplit.charAt(start))) {
                            ++start;
                        }
                        while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                            --end;
                        }
                        if (this.omitEmptyStrings && start == end) {
                            start = this.offset;
                            continue;
                        }
                        // the last allowed piece takes the rest of the input
                        if (this.limit == 1) {
                            // Example: limit 2 on "a,b,c" returns "a" and drops the limit to 1, so
                            // the next piece is "b,c" and iteration then ends.
                            end = this.toSplit.length();
                            this.offset = -1;
                            while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                                --end;
                            }
                        } else {
                            --this.limit;
                        }
                        return this.toSplit.subSequence(start, end).toString();
                    }
                    this.endOfData();
                    return null;
                }
        }

        abstract int separatorStart(int start);

        abstract int separatorEnd(int separatorPosition);
    }
}
