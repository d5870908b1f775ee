package o;

/**
 * Mutable counter starting at 0, with no synchronisation.
 */
public final class Metadata {
    public int count;
}
