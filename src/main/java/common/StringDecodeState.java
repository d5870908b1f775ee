package common;

/** State of a hidden-string decoder: its position in the (blank) tables and the chars it last made. */
public final class StringDecodeState {
    public int index;
    public int position;
    public char current;
    public char previous;
    public int count;
}
