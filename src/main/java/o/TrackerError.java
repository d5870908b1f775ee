/*
 * Holds mutable static integer values, zero for unset and one to four, plus a five-element
 * attribute array filled once in the static initializer.
 */
package o;

public final class TrackerError
{
    public static final class Values
    {
        public static int ONE = 1;
        public static int TWO = 2;
        public static int THREE = 3;
        public static int FOUR = 4;
        public static int UNSET = 0;
        public static int[] ATTRS;
        
        static {
            Values.ATTRS = new int[] { 16843071, 16843072, 2130969134, 2130969135, 2130969493 };
        }
    }
}
