/*
 * Fixed record of six ints and a byte array, each set once by the constructor.
 */
package o;

final class Segment {
    public final int tag;
    public final int start;
    public final int end;
    public final int kind;
    public final int index;
    public final int size;
    /**
     * The array reference is stored as given, so later changes made by the caller show through
     * here.
     */
    public final byte[] payload;

    public Segment(int tag, int start, int end, int kind, int index, int size, byte[] payload) {
        this.tag = tag;
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.index = index;
        this.size = size;
        this.payload = payload;
    }
}
