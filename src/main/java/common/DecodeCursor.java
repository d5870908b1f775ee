package common;

/** Position of the hidden-string decoders in their (blank) tables. */
public final class DecodeCursor {
    public int index;
    /** How many chars the decoder reads. */
    public int length;
}
