package shared;

/** Position of a hidden-string decoder in its (blank) table. */
public final class DecodeState {
    public int index;
}
