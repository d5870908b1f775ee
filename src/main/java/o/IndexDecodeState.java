package o;

/** State of a hidden-string decoder: its position in the (blank) table it indexes, and the length. */
public final class IndexDecodeState {
    public int index;
    public int length;
}
