/*
 * A mutable holder pairing a character with an integer count, both public fields.
 */
package app;

public final class InputState {
    public char symbol;
    public int count;
}
