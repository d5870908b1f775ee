/*
 * Wraps a character matcher as a split strategy, handing out a fresh segment iterator over the
 * given text for each split request.
 */
package o;

import java.util.Iterator;

public final class CharMatcherSplitStrategy
        implements TextSplitter.SplitStrategy {
    final CharMatcher matcher;

    public CharMatcherSplitStrategy(CharMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final Iterator iterator(TextSplitter splitter, CharSequence toSplit) {
        return new CharMatcherSplitIterator(this, splitter, toSplit);
    }
}
