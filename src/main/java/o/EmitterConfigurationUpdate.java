/*
 * Lists attribute ids in a fixed array and gives each one an index into that array, so values read
 * in that order can be found by position.
 */
package o;

public final class EmitterConfigurationUpdate {
    /** Attribute ids and, for each id, its index in {@link #attrs}. */
    public static final class Attributes {
        /**
         * Left at the default 0, the index of the first entry in attrs.
         */
        public static int attr16842948;
        
        public static int attr16842987 = 1;
        
        public static int attr16842993 = 2;
        
        public static int attr2130969146 = 3;
        
        public static int attr2130969147 = 4;
        
        public static int attr2130969148 = 5;
        
        public static int attr2130969149 = 6;
        
        public static int attr2130969150 = 7;
        
        public static int attr2130969322 = 8;
        
        public static int attr2130969697 = 9;
        
        public static int attr2130969785 = 10;
        
        public static int attr2130969803 = 11;
        
        /**
         * The order must match the index fields above; inserting or reordering an id here shifts
         * every later index.
         */
        public static int[] attrs = {16842948, 16842987, 16842993, 2130969146, 2130969147,
                2130969148, 2130969149, 2130969150, 2130969322, 2130969697, 2130969785, 2130969803};
    }
}
