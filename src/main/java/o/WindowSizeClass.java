/*
 * Pairs a width size class and a height size class into one value. The Factory maps raw width and
 * height to categories by fixed thresholds, and equals, hashCode and toString combine both parts.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WindowSizeClass {
    public static final Factory factory = new Factory((byte) 0);
    public final HeightSizeClass heightSizeClass;
    public final WidthSizeClass widthSizeClass;

    private WindowSizeClass(WidthSizeClass widthSizeClass, HeightSizeClass heightSizeClass) {
        this.widthSizeClass = widthSizeClass;
        this.heightSizeClass = heightSizeClass;
    }

    public WindowSizeClass(WidthSizeClass widthSizeClass, HeightSizeClass heightSizeClass, byte b) {
        this(widthSizeClass, heightSizeClass);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when obj is non-null and of exactly this class, and then the width and height
        // classes must both match.
        if (!(!Intrinsics.areEqual(getClass(), obj != null ? obj.getClass() : null))) {
            Intrinsics.checkNotNull(obj, "");
            WindowSizeClass windowSizeClass = (WindowSizeClass) obj;
            if (!Intrinsics.areEqual(this.widthSizeClass, windowSizeClass.widthSizeClass) || !Intrinsics.areEqual(this.heightSizeClass, windowSizeClass.heightSizeClass)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so an EXPANDED height (hash 2) gives 31 times
        // the width hash plus 2.
        return (this.widthSizeClass.hashCode() * 31) + this.heightSizeClass.hashCode();
    }

    @Override
    public final String toString() {
        return "WindowSizeClass {windowWidthSizeClass=" + this.widthSizeClass + ", windowHeightSizeClass=" + this.heightSizeClass + " }";
    }

    public static final class Factory {
        public Factory(byte b) {
            this();
        }

        private Factory() {
        }

        /**
         * Width below 600 is COMPACT, below 840 MEDIUM, otherwise EXPANDED. Height below 480 is
         * COMPACT, below 900 MEDIUM, otherwise EXPANDED. Example: 700 by 1000 gives MEDIUM width
         * and EXPANDED height, and a width of exactly 600 is already MEDIUM.
         */
        public static WindowSizeClass fromSize(float width, float height) {
            WidthSizeClass widthSizeClass;
            WidthSizeClass.Marker widthMarker = WidthSizeClass.marker;
            // Written as !(width >= 0) so that NaN fails as well as any negative width, while zero
            // is accepted.
            if (!(width >= 0.0f)) {
                throw new IllegalArgumentException(("Width must be positive, received " + width).toString());
            }
            if (width < 600.0f) {
                widthSizeClass = WidthSizeClass.COMPACT;
            } else {
                widthSizeClass = width < 840.0f ? WidthSizeClass.MEDIUM : WidthSizeClass.EXPANDED;
            }
            HeightSizeClass.Marker marker = HeightSizeClass.marker;
            // Height is validated only after width has been classified, so a bad width throws
            // first even when the height is also bad.
            if (!(height >= 0.0f)) {
                throw new IllegalArgumentException(("Height must be positive, received " + height).toString());
            }
            return new WindowSizeClass(widthSizeClass, height < 480.0f ? HeightSizeClass.COMPACT : height < 900.0f ? HeightSizeClass.MEDIUM : HeightSizeClass.EXPANDED, (byte) 0);
        }
    }
}
