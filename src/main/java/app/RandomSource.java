/*
 * Abstract random number source in which every int method is built on nextBits. nextIntInRange
 * picks one of three paths for [from, until). A power-of-two span takes that many random bits. Any
 * other span uses rejection sampling so that each result is equally likely. A span too wide for an
 * int redraws full ints until one falls inside. DefaultRandom holds no state; it forwards every
 * call to the platform instance from PlatformSupport.CURRENT. It serializes as a proxy that reads
 * back as DEFAULT.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom((byte) 0);
    private static final RandomSource instance = PlatformSupport.CURRENT.defaultRandom();

    public static final RandomSource platformInstance() {
        return instance;
    }

    public abstract int nextBits(int bitCount);

    /**
     * Uses all 32 bits, so the result can be any int, negative ones included.
     */
    public int nextInt() {
        return nextBits(32);
    }

    /**
     * Gives a value in [0, until); an until of zero or less throws, because the range is then
     * empty.
     */
    public int nextIntBelow(int until) {
        return nextIntInRange(0, until);
    }

    public int nextIntInRange(int from, int until) {
        if (until > from) {
            int range = until - from;
            int result;
            // A span of exactly 2^31 wraps to Integer.MIN_VALUE and is left to the power-of-two
            // path. For example, from = Integer.MIN_VALUE and until = 0 take nextBits(31) and add
            // from, giving Integer.MIN_VALUE through -1.
            if (range <= 0 && range != Integer.MIN_VALUE) {
                // The range does not fit into an int, so draw until a value lands inside it
                do {
                    result = nextInt();
                } while (from > result || result >= until);
                return result;
            }
            // -range & range keeps only the lowest set bit, which equals range only for a power of
            // two. For example, range 8 draws nextBits(31 - 28) = nextBits(3), which is 0 to 7.
            if ((-range & range) == range) {
                result = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                do {
                    // The shift gives a non-negative value from 0 to Integer.MAX_VALUE.
                    bits = nextInt() >>> 1;
                    result = bits % range;
                } while (bits - result + (range - 1) < 0);
            }
            return from + result;
        }
        // Only reached when until <= from. For example, from 5 and until 5 throw "Random range is
        // empty: [5, 5).".
        Integer fromValue = Integer.valueOf(from);
        Integer untilValue = Integer.valueOf(until);
        Intrinsics.checkNotNull(fromValue, "");
        Intrinsics.checkNotNull(untilValue, "");
        String message = new StringBuilder("Random range is empty: [").append(fromValue).append(", ").append(untilValue).append(").").toString().toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Has no state of its own; every method reads the platform instance at each call.
     */
    public static final class DefaultRandom extends RandomSource implements Serializable {
        @Override // app.RandomSource
        public final int nextInt() {
            return RandomSource.platformInstance().nextInt();
        }

        @Override // app.RandomSource
        public final int nextIntBelow(int until) {
            return RandomSource.platformInstance().nextIntBelow(until);
        }

        @Override // app.RandomSource
        public final int nextIntInRange(int from, int until) {
            return RandomSource.platformInstance().nextIntInRange(from, until);
        }

        @Override // app.RandomSource
        public final int nextBits(int bitCount) {
            return RandomSource.platformInstance().nextBits(bitCount);
        }

        private DefaultRandom() {
        }

        public DefaultRandom(byte b) {
            this();
        }

        // Serialized as a proxy that resolves back to the shared default instance
        private final Object writeReplace() {
            return SerializedForm.INSTANCE;
        }

        static final class SerializedForm implements Serializable {
            public static final SerializedForm INSTANCE = new SerializedForm();

            private SerializedForm() {
            }

            private final Object readResolve() {
                return RandomSource.DEFAULT;
            }
        }
    }
}
