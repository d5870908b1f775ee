/*
 * Each nested holder pairs an R.styleable array with index constants into it; a TypedArray
 * obtained with that array is read at those indices, and each index only makes sense with its own
 * array.
 */
package o;

import com.bt.tve.otg.R;

/** The attribute sets that the app's views read, with the index of each attribute in its set. */
public final class Styleables {

    private Styleables() {
    }

    /** ErrorView's attributes */
    public static final class ErrorViewAttrs {
        public static final int[] ATTRS = R.styleable.ErrorViewAttrs;
        /**
         * Read from the generated R class, so these stay in step when the attribute set changes.
         */
        public static final int DISPLAY_MODE = R.styleable.ErrorViewAttrs_displayMode;
        public static final int INLINE_TEXT_SIZE = R.styleable.ErrorViewAttrs_errorInlineTextSize;
        public static final int FULLSCREEN_TEXT_SIZE = R.styleable.ErrorViewAttrs_errorFullscreenTextSize;
        public static final int SHOW_BUTTONS = R.styleable.ErrorViewAttrs_errorShowButtons;

        private ErrorViewAttrs() {
        }
    }

    /** HeaderBar's attributes */
    public static final class HeaderBarAttrs {
        /**
         * The array is R.styleable.HeaderBar, so its index names carry that prefix.
         */
        public static final int[] attrs = R.styleable.HeaderBar;
        public static final int closeStyle = R.styleable.HeaderBar_header0CloseStyle;
        public static final int title = R.styleable.HeaderBar_header1Title;
        public static final int titleColor = R.styleable.HeaderBar_header4TitleColor;

        private HeaderBarAttrs() {
        }
    }
}
