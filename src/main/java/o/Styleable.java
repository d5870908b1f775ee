/*
 * Mirrors the generated R.styleable values for one attribute set, so the view can pass the array
 * to obtainStyledAttributes and read each value from the returned TypedArray at the matching
 * index.
 */
package o;

import com.bt.tve.otg.R;

/** The attributes that o/PackshotView reads from its layout */
public final class Styleable {
    /**
     * Private, as the class only nests the holder.
     */
    private Styleable() {
    }

    public static final class PackshotAttrs {
        /**
         * The index constants below are positions in this array, not resource ids.
         */
        public static final int[] attrs = R.styleable.PackshotAttrs;
        public static final int adjustable = R.styleable.PackshotAttrs_packshotAttrs0Adjustable;
        public static final int layoutMode = R.styleable.PackshotAttrs_packshotAttrs1LayoutMode;
        public static final int overflowEndMargin = R.styleable.PackshotAttrs_packshotAttrs2OverflowEndMargin;
        public static final int overflowIcon = R.styleable.PackshotAttrs_packshotAttrs3OverflowIcon;
        public static final int search = R.styleable.PackshotAttrs_packshotAttrs4Search;
        public static final int shelfItem = R.styleable.PackshotAttrs_packshotAttrs6ShelfItem;
        public static final int showSubtitle = R.styleable.PackshotAttrs_packshotAttrs7ShowSubtitle;
        public static final int textStartMargin = R.styleable.PackshotAttrs_packshotAttrs8TextStartMargin;

        private PackshotAttrs() {
        }
    }
}
