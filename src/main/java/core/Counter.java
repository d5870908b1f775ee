package core;

/**
 * A loop position that the hidden-string code passes by reference.
 */
public final class Counter {
    public int value;
}
