/*
 * Window height category with three instances, COMPACT, MEDIUM and EXPANDED, built in the static
 * block because the constructor is private. Equality and hash depend only on the stored int.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HeightSizeClass {
    public static final HeightSizeClass COMPACT;
    public static final HeightSizeClass EXPANDED;
    public static final HeightSizeClass MEDIUM;
    public static final Marker marker;
    private final int value;

    static {
        marker = new Marker((byte) 0);
        COMPACT = new HeightSizeClass(0);
        MEDIUM = new HeightSizeClass(1);
        EXPANDED = new HeightSizeClass(2);
    }

    private HeightSizeClass(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        String label = "UNKNOWN";
        if (Intrinsics.areEqual(this, COMPACT)) {
            label = "COMPACT";
        } else if (Intrinsics.areEqual(this, MEDIUM)) {
            label = "MEDIUM";
        } else if (Intrinsics.areEqual(this, EXPANDED)) {
            label = "EXPANDED";
        }
        // Example: MEDIUM yields "WindowHeightSizeClass: MEDIUM", and a value matching none of the
        // three constants keeps the UNKNOWN label.
        return "WindowHeightSizeClass: ".concat(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Instances of exactly this class are compared by value alone, so any two with value 1
        // count as MEDIUM-equal.
        if (this.value == ((HeightSizeClass) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, so COMPACT, MEDIUM and EXPANDED hash to 0, 1 and 2.
        return this.value;
    }

    public static final class Marker {
        public Marker(byte b) {
            this();
        }

        private Marker() {
        }
    }
}
