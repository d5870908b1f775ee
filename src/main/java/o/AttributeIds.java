/*
 * Holds a one-element attribute id array that is built once when the class loads.
 */
package o;

public final class AttributeIds {
    public static final class Attrs {
        public static int index;
        public static int[] attrs;

        static {
            Attrs.attrs = new int[] { 2130969851 };
        }
    }
}
