/*
 * Single shared unit value; the private constructor keeps INSTANCE the only object.
 */
package o;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}

    @Override
    public final String toString() { return "kotlin.Unit"; }
}
