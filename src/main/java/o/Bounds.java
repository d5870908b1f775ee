/*
 * An immutable rectangle given by four integer edges; the constructor takes them in top, left,
 * bottom, right order.
 */
package o;

final class Bounds {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Bounds(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
