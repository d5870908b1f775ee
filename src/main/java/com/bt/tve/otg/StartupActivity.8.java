package com.bt.tve.otg;

import com.bt.tve.otg.util.VersionChecker;
import shared.BaseActivity;

public class StartupActivity extends BaseActivity implements VersionChecker.Listener {
    private static final byte[] keyBytesD;

    public static final class StringDecoder {
        private static final byte[] emptyBytes = {};
        private static final byte[] encodedBytes;
        private static char[] decodedChars;

        public StringDecoder(byte b) {
            this();
        }

        // Builds a string from a running sum over encodedBytes, starting at an offset derived from b
        private static void decodeFirstString(short s, byte b, int i, Object[] objArr) {
            int index = 3 - b * 4;
            int value = 65 - s * 3;
            byte[] source = encodedBytes;
            int length = 31 - i * 2;
            byte[] out = new byte[length];
            int pos;
            if (source == null) {
                value = length + index + 2;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                out[pos] = (byte) value;
                index++;
                if (next == length) {
                    objArr[0] = new String(out, 0);
                    return;
                }
                value = value + source[index] + 2;
                pos = next;
            }
        }

        // Builds a string by subtracting successive emptyBytes entries from a running value
        private static void decodeSecondString(short count, int start, short offset, Object[] objArr) {
            int index = offset * 2 + 4;
            int value = 115 - start;
            byte[] source = emptyBytes;
            int length = count * 2 + 1;
            byte[] out = new byte[length];
            done: {
                int pos;
                int step;
                if (source == null) {
                    pos = 0;
                    step = length;
                } else {
                    int current = 0;
                    pos = current + 1;
                    out[current] = (byte) value;
                    if (pos == length) {
                        break done;
                    }
                    step = source[index];
                }
                while (true) {
                    index++;
                    value += -step;
                    int current = pos;
                    pos = current + 1;
                    out[current] = (byte) value;
                    if (pos == length) {
                        break;
                    }
                    step = source[index];
                }
            }
            objArr[0] = new String(out, 0);
        }

        // Throws any Throwable without declaring it as checked
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
