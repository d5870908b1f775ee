package o;

import java.io.Writer;

/**
 * Collects written text in a buffer that is cleared whenever a line is
 * formed. Lines are recognized by new line characters.
 */
final class LineWriter extends Writer {

    private final String tag;
    private StringBuilder buffer;

    LineWriter(String tag) {
        buffer = new StringBuilder(128);
        this.tag = tag;
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    /**
     * A newline discards the text gathered so far and is not kept itself. Text after the last
     * newline stays buffered until flush or close.
     */
    @Override
    public void write(char[] buf, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char ch = buf[offset + i];
            if (ch == '\n') {
                flushBuffer();
            } else {
                buffer.append(ch);
            }
        }
    }

    private void flushBuffer() {
        // An empty buffer is left untouched.
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
    }

}
