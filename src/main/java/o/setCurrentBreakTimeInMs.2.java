package o;

import java.nio.ByteBuffer;

public final class setCurrentBreakTimeInMs implements ApplicationMetadata {
    private static char[] read;
    private static long write;
    private static final byte[] emptyBytes;

    static void write() {
        final char[] read = new char[4179];
        try {
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(read, 0, 4179);
            setCurrentBreakTimeInMs.read = read;
            setCurrentBreakTimeInMs.write = 4521165512215039000L;
        }
        catch (final Throwable beginBreak) {
            throw rethrow(beginBreak);
        }
    }

    // Builds a string from the byte table and stores it in result[0].
    private static void buildString(final byte lengthKey, final int startKey, final short offsetKey, final Object[] result) {
        final byte[] emptyBytes = o.setCurrentBreakTimeInMs.emptyBytes;
        final int doubledLength = lengthKey * 2;
        int position = offsetKey * 4 + 4;
        int value = startKey * 2 + 110;
        final byte[] output = new byte[1 - doubledLength];
        final int lastIndex = 0 - doubledLength;
        int index = 0;
        if (emptyBytes == null) {
            value = lastIndex + position++;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == lastIndex) {
                result[0] = new String(output, 0);
                return;
            }
            final byte next = emptyBytes[position];
            index++;
            position++;
            value += next;
        }
    }

    static {
        emptyBytes = new byte[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
