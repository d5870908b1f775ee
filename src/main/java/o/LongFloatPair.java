/*
 * Holds a long and a float in volatile fields, each visible across threads.
 */
package o;

public final class LongFloatPair {
    public volatile long longValue;
    public volatile float floatValue;
}
