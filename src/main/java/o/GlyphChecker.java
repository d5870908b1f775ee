/*
 * Tests whether a TextPaint can draw a character range as one glyph by copying the range into a
 * per-thread StringBuilder and passing it to PaintHelper.hasGlyph.
 */
package o;

import android.os.Build;
import android.text.TextPaint;

final class GlyphChecker implements EmojiSupport.GlyphTester {
    /**
     * One builder per thread lets concurrent callers reuse a buffer without sharing it.
     */
    private static final ThreadLocal<StringBuilder> STRING_BUILDER = new ThreadLocal<>();
    private final TextPaint paint = new TextPaint();

    GlyphChecker() {
        this.paint.setTextSize(10.0f);
    }

    @Override // o.EmojiSupport.GlyphTester
    public final boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        // Before API 23, sequences newer than the running platform are reported as missing
        if (Build.VERSION.SDK_INT < 23 && sdkAdded > Build.VERSION.SDK_INT) {
            return false;
        }
        ThreadLocal<StringBuilder> threadLocal = STRING_BUILDER;
        if (threadLocal.get() == null) {
            threadLocal.set(new StringBuilder());
        }
        StringBuilder sb = threadLocal.get();
        // Clears text from this thread's previous call; end is exclusive, so start 2 and end 5
        // copy indexes 2, 3 and 4.
        sb.setLength(0);
        while (start < end) {
            sb.append(charSequence.charAt(start));
            start++;
        }
        return PaintHelper.hasGlyph(this.paint, sb.toString());
    }
}
