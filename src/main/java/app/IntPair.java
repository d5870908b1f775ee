/*
 * Mutable holder for two int values in public fields.
 */
package app;

public final class IntPair {
    public int first;
    public int second;
}
