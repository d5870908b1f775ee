/*
 * Immutable Payload carrying two int values and one long, set once in the constructor.
 */
package app;

public final class NumericPayload implements Payload {
    public final int firstValue;
    public final long longValue;
    public final int secondValue;

    public NumericPayload(int firstValue, long longValue, int secondValue) {
        this.firstValue = firstValue;
        this.longValue = longValue;
        this.secondValue = secondValue;
    }
}
