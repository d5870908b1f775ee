package o;

/**
 * The state of a hidden-string decoder that reads its (blank) table by pairs of chars: where it is,
 * the pair, and the row and column of each in the table.
 */
public final class PairState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
