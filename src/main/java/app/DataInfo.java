/*
 * Immutable description of one piece of data: its type, index, descriptor, reason, payload and
 * start and end values.
 */
package app;

public final class DataInfo {
    public final int dataType;
    public final int index;
    public final DataDescriptor descriptor;
    public final int reason;
    public final Object payload;
    public final long startValue;
    public final long endValue;

    // Every field but the first takes its default
    public DataInfo(int i) {
        // Index -1 and both long values of -9223372036854775807, which is Long.MIN_VALUE + 1, are
        // the defaults.
        this(i, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public DataInfo(int dataType, int index, DataDescriptor descriptor, int reason, Object payload, long startValue, long endValue) {
        this.dataType = dataType;
        this.index = index;
        this.descriptor = descriptor;
        this.reason = reason;
        this.payload = payload;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
