/*
 * Plain mutable holder of two public ints, state and code.
 */
package o;

public final class Status {
    public int state;
    public int code;
}
