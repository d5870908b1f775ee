/*
 * Mutable holder of a separator character, a width, a fill character and a count.
 */
package o;

public final class CharCell {
    public char separator;
    public int width = 0;
    public char fill = 0;
    public int count = 0;
}
