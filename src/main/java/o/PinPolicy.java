/*
 * Four PIN policies. fromInt indexes values() directly, so it stays correct only while each value
 * equals its declaration position; for example, 2 gives ONCE and 4 throws.
 */
package o;

public enum PinPolicy {
    DEFAULT(0),
    NEVER(1),
    ONCE(2),
    ALWAYS(3);

    public static PinPolicy fromInt(final int value) {
        if (value < 0 || value >= PinPolicy.values().length) {
            throw new IllegalArgumentException("Not a valid PinPolicy :" + value);
        } else {
            return PinPolicy.values()[value];
        }
    }

    public final int value;

    private PinPolicy(int v) {
        value = v;
    }
}
