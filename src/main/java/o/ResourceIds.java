package o;

public final class ResourceIds {
    /**
     * Each index field is a position in one of the arrays below. themeAttrs has 7 entries (0 to 6)
     * and androidAttrs has 14 (0 to 13), so every index must stay inside its array.
     */
    public static final class Attrs {
        public static int themeAttrsIndex5 = 5;
        public static int androidAttrsIndex9 = 9;
        public static int androidAttrsIndex7 = 7;
        public static int themeAttrsIndex2 = 2;
        public static int androidAttrsIndex8 = 8;
        public static int themeAttrsIndex4 = 4;
        public static int androidAttrsIndex11 = 11;
        public static int androidAttrsIndex13 = 13;
        public static int androidAttrsIndex2 = 2;
        public static int androidAttrsIndex12 = 12;
        /**
         * Never assigned, so it keeps the default 0, the first themeAttrs entry.
         */
        public static int themeAttrsIndex0;
        public static int androidAttrsIndex10 = 10;
        public static int themeAttrsIndex3 = 3;
        public static int androidAttrsIndex4 = 4;
        public static int androidAttrsIndex3 = 3;
        public static int themeAttrsIndex1 = 1;
        public static int androidAttrsIndex5 = 5;
        public static int themeAttrsIndex6 = 6;
        public static int androidAttrsIndex6 = 6;
        public static int[] themeAttrs = new int[]{2130968629, 2130968953, 2130968954, 2130969597, 2130969705, 2130969706, 2130970052};
        /**
         * Named indexes here cover positions 2 to 13; positions 0 and 1 have no field.
         */
        public static int[] androidAttrs = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969328, 2130969329, 2130969330, 2130969387, 2130969392, 2130969393, 2130969394};
    }
}
