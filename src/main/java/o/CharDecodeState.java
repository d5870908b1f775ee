package o;

/** State of a hidden-string decoder: its key and its position in the (blank) table it reads. */
public final class CharDecodeState {
    public int key;
    public int index;
    public int length;
}
