/*
 * Span filter accepting absolute and relative text size spans and rejecting any other object, null
 * included.
 */
package app;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class SizeSpanFilter implements SpanFilter {
    public SizeSpanFilter() {
    }

    @Override
    public final boolean matches(Object obj) {
        return (obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan);
    }
}
