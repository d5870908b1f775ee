package internal;

/** State of a hidden-string decoder: its seed and its position in the (blank) table. */
public final class CipherState {
    public int seed;
    public int index;
}
