/*
 * Abstract base whose public constructor only delegates to its private no-argument one.
 */
package o;

public abstract class PayloadBase {
    public PayloadBase(byte marker) {
        this();
    }

    private PayloadBase() {
    }
}
