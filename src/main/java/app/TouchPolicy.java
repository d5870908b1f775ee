package app;

/**
 * Touch policies with fixed integer codes 0 to 3. fromValue maps a code back to its constant by
 * scanning values() in order.
 */
public enum TouchPolicy
{
    DEFAULT(0), 
    NEVER(1), 
    ALWAYS(2), 
    CACHED(3);
    
    public final int value;
    
    private TouchPolicy(final int value) {
        this.value = value;
    }
    
    public static TouchPolicy fromValue(final int n) {
        final TouchPolicy[] values = values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final TouchPolicy touchPolicy = values[i];
            if (touchPolicy.value == n) {
                return touchPolicy;
            }
        }
        // Reached only when no constant matches, for example 4 or -1. The message ends with that
        // number.
        final StringBuilder sb = new StringBuilder("Not a valid TouchPolicy :");
        sb.append(n);
        throw new IllegalArgumentException(sb.toString());
    }
}
