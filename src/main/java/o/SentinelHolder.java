/*
 * Hands out one shared Object, created once at class initialization, for identity comparisons.
 */
package o;

public final class SentinelHolder
{
    private static final Object SENTINEL;
    
    static {
        SENTINEL = new Object();
    }
    
    public static final Object getSentinel() {
        return SentinelHolder.SENTINEL;
    }
}
