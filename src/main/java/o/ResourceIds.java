/*
 * Holds plain integer tables of resource attribute ids together with positions of entries inside
 * them, grouped into three nested classes. An index constant is a position inside one of the int
 * arrays; the arrays carry no names, so an index only means something against the array it was
 * counted in. Every field is a public static, non-final int or int array, and an int field with no
 * initializer holds 0.
 */
package o;

import com.bt.tve.otg.R;

public final class ResourceIds {
    /**
     * Two arrays and the positions into them: themeAttrs has 7 entries, so its indexes run 0 to 6,
     * and androidAttrs has 14, so its indexes run up to 13.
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
         * No initializer, so it is 0 and names the first entry of themeAttrs.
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
        /**
         * Entries are in ascending order; adding or removing one shifts the position of every
         * later entry, so each themeAttrsIndex constant past that point must change with it.
         */
        public static int[] themeAttrs = new int[]{2130968629, 2130968953, 2130968954, 2130969597, 2130969705, 2130969706, 2130970052};
        /**
         * Same rule as themeAttrs: the androidAttrsIndex constants cover positions 2 to 13 of
         * these 14 entries, and an insertion anywhere moves all later positions.
         */
        public static int[] androidAttrs = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969328, 2130969329, 2130969330, 2130969387, 2130969392, 2130969393, 2130969394};
    }

    /**
     * Unlike the other nested classes, this one refers to a generated R field rather than a
     * literal number.
     */
    public static final class Arrays {
        /** The labels of the recording states, one for each Recording.Status in its order */
        public static int recordStatuses = R.array.recording_statuses;
    }

    // Styleable attribute arrays and the indexes of their entries.
    public static final class Styleable {
        /**
         * These constants are positions into the ATTRS_ arrays below; values repeat across arrays
         * because each one counts from the start of its own array.
         */
        public static int ATTR_INDEX_0 = 1;
        public static int ATTR_INDEX_1 = 3;
        public static int ATTR_INDEX_2 = 5;
        public static int ATTR_INDEX_3 = 2;
        public static int ATTR_INDEX_4 = 4;
        /**
         * No initializer, so 0, the first entry of whatever array it is used with.
         */
        public static int ATTR_INDEX_5;
        public static int ATTR_INDEX_6 = 4;
        public static int ATTR_INDEX_7 = 2;
        public static int ATTR_INDEX_8 = 6;
        public static int ATTR_INDEX_9;
        public static int ATTR_INDEX_10 = 5;
        public static int ATTR_INDEX_11 = 3;
        public static int ATTR_INDEX_12 = 17;
        public static int ATTR_INDEX_13 = 11;
        public static int ATTR_INDEX_14 = 2;
        public static int ATTR_INDEX_15 = 16;
        public static int ATTR_INDEX_16 = 10;
        public static int ATTR_INDEX_17 = 1;
        public static int ATTR_INDEX_18;
        public static int ATTR_INDEX_19 = 2;
        public static int ATTR_INDEX_20 = 13;
        public static int ATTR_INDEX_21 = 7;
        public static int ATTR_INDEX_22;
        public static int ATTR_INDEX_23 = 1;
        public static int ATTR_INDEX_24 = 5;
        public static int ATTR_INDEX_25 = 3;
        public static int ATTR_INDEX_26 = 8;
        public static int ATTR_INDEX_27 = 6;
        public static int ATTR_INDEX_28 = 9;
        public static int ATTR_INDEX_29 = 7;
        public static int ATTR_INDEX_30 = 15;
        public static int ATTR_INDEX_31 = 4;
        public static int ATTR_INDEX_32 = 14;
        public static int ATTR_INDEX_33 = 12;
        public static int ATTR_INDEX_34 = 22;
        public static int ATTR_INDEX_35 = 4;
        public static int ATTR_INDEX_36 = 19;
        public static int ATTR_INDEX_37 = 21;
        public static int ATTR_INDEX_38 = 20;
        public static int ATTR_INDEX_39 = 18;
        public static int ATTR_INDEX_40 = 27;
        public static int ATTR_INDEX_41 = 26;
        public static int ATTR_INDEX_42 = 9;
        public static int ATTR_INDEX_43 = 6;
        public static int ATTR_INDEX_44 = 3;
        public static int ATTR_INDEX_45 = 8;
        public static int ATTR_INDEX_46 = 24;
        public static int ATTR_INDEX_47 = 23;
        public static int ATTR_INDEX_48 = 25;
        public static int ATTR_INDEX_49 = 31;
        public static int ATTR_INDEX_50 = 30;
        public static int ATTR_INDEX_51 = 28;
        public static int ATTR_INDEX_52 = 7;
        public static int ATTR_INDEX_53 = 29;
        public static int ATTR_INDEX_54 = 8;
        public static int ATTR_INDEX_55 = 32;
        public static int ATTR_INDEX_56 = 33;
        public static int ATTR_INDEX_57 = 3;
        public static int ATTR_INDEX_58;
        /**
         * At 35 this is the largest index here; only ATTRS_6, with 36 entries, is long enough for
         * it, and the same holds for every index above 11.
         */
        public static int ATTR_INDEX_59 = 35;
        public static int ATTR_INDEX_60 = 34;
        public static int ATTR_INDEX_61 = 2;
        public static int ATTR_INDEX_62 = 6;
        public static int ATTR_INDEX_63 = 1;
        public static int ATTR_INDEX_64 = 11;
        public static int ATTR_INDEX_65 = 10;
        public static int ATTR_INDEX_66 = 4;
        public static int ATTR_INDEX_67 = 3;
        public static int ATTR_INDEX_68;
        public static int ATTR_INDEX_69 = 2;
        public static int ATTR_INDEX_70 = 1;
        public static int ATTR_INDEX_71;
        public static int ATTR_INDEX_72 = 4;
        public static int ATTR_INDEX_73 = 2;
        public static int ATTR_INDEX_74 = 3;
        public static int ATTR_INDEX_75 = 5;
        public static int ATTR_INDEX_76 = 3;
        public static int ATTR_INDEX_77 = 1;
        public static int ATTR_INDEX_78;
        public static int ATTR_INDEX_79 = 1;
        public static int ATTR_INDEX_80 = 2;
        public static int ATTR_INDEX_81 = 3;
        public static int ATTR_INDEX_82 = 1;
        public static int ATTR_INDEX_83 = 2;
        public static int ATTR_INDEX_84 = 1;
        public static int ATTR_INDEX_85 = 2;
        public static int ATTR_INDEX_86 = 9;
        public static int ATTR_INDEX_87 = 5;
        public static int ATTR_INDEX_88 = 3;
        public static int ATTR_INDEX_89 = 7;
        public static int ATTR_INDEX_90 = 6;
        public static int ATTR_INDEX_91 = 4;
        public static int ATTR_INDEX_92 = 1;
        public static int ATTR_INDEX_93 = 8;
        public static int ATTR_INDEX_94 = 2;
        public static int ATTR_INDEX_95 = 9;
        public static int ATTR_INDEX_96;
        public static int ATTR_INDEX_97;
        public static int ATTR_INDEX_98 = 5;
        /**
         * Each array lists its entries in ascending order, and its length bounds the indexes that
         * may be used with it.
         */
        public static int[] ATTRS_0 = {16843534, 2130969728};
        public static int[] ATTRS_1 = {16843247, 16843248, 16843249, 2130969045, 2130969848, 2130969849};
        public static int[] ATTRS_2 = {16843250, 16843251, 16843252, 16843253, 16843254,
                16843255, 2130969038, 2130969039, 2130969040, 2130969044, 2130969579, 2130969650};
        public static int[] ATTRS_3 = {2130970055};
        public static int[] ATTRS_4 = {16842930, 16843256, 2130969102, 2130969103, 2130970055};
        /**
         * Same four values as the start of ATTRS_4, which adds one more entry at position 4.
         */
        public static int[] ATTRS_5 = {16842930, 16843256, 2130969102, 2130969103};
        /**
         * The longest array, 36 entries, so positions 0 to 35; growing or shrinking it changes
         * which index constants stay in range.
         */
        public static int[] ATTRS_6 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240,
                16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968630,
                2130968632, 2130969029, 2130969033, 2130969087, 2130969089, 2130969206, 2130969239, 2130969244,
                2130969274, 2130969307, 2130969319, 2130969595, 2130969629, 2130969727, 2130969745, 2130969778,
                2130969847, 2130969991, 2130970076};
        public static int[] ATTRS_7 = {16842994, 16843049, 16843050, 2130968631};
        public static int[] ATTRS_8 = {16843239, 2130969268, 2130969596};
        public static int[] ATTRS_9 = {16843039, 16843040, 2130969483, 2130969488};
        public static int[] ATTRS_10 = {16842994, 16843062, 2130968624, 2130969512, 2130969724, 2130969754,
                2130970049};
        public static int[] ATTRS_11 = {16843247, 16843248, 16843249, 16843627, 16843628,
                2130969045, 2130969848, 2130969849, 2130969858, 2130969859};
        /**
         * Holds the same ten values in the same order as ATTRS_11, so any index valid for one is
         * valid for the other.
         */
        public static int[] ATTRS_12 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969045,
                2130969848, 2130969849, 2130969858, 2130969859};
    }
}
