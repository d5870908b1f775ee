/*
 * Splits text at single characters chosen by a matcher: each separator search asks the matcher for
 * the next accepted index from the current offset, and every separator spans one character.
 */
package o;

final class CharMatcherSplitIterator
        extends TextSplitter.SegmentIterator {
    private CharMatcherSplitStrategy strategy;

    CharMatcherSplitIterator(CharMatcherSplitStrategy strategy, TextSplitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.strategy = strategy;
    }

    @Override
    final int separatorStart(int start) {
        return this.strategy.matcher.indexIn(this.toSplit, start);
    }

    @Override
    final int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }
}
