/*
 * Value class for three width classes, COMPACT, MEDIUM and EXPANDED, with ints 0, 1 and 2.
 * Equality and hashing depend only on that int, and toString turns a known value back into its
 * name.
 */
package app;

public final class WindowWidthSizeClass {
    public static final Companion Companion;
    public static final WindowWidthSizeClass COMPACT;
    public static final WindowWidthSizeClass MEDIUM;
    public static final WindowWidthSizeClass EXPANDED;
    private final int value;

    /**
     * Private, so the static block is the only place that creates instances.
     */
    private WindowWidthSizeClass(int value) {
        this.value = value;
    }

    static {
        // Built through the public byte constructor, whose argument goes unused.
        Companion = new Companion((byte) 0);
        COMPACT = new WindowWidthSizeClass(0);
        MEDIUM = new WindowWidthSizeClass(1);
        EXPANDED = new WindowWidthSizeClass(2);
    }

    @Override
    public final String toString() {
        String name;
        // Matching goes through equals, so the check compares value ints, not references, and any
        // other value prints as UNKNOWN.
        if (equals(COMPACT)) {
            name = "COMPACT";
        } else if (equals(MEDIUM)) {
            name = "MEDIUM";
        } else {
            name = equals(EXPANDED) ? "EXPANDED" : "UNKNOWN";
        }

        return "WindowWidthSizeClass: " + name;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            WindowWidthSizeClass sizeClass = (WindowWidthSizeClass) other;
            return this.value == sizeClass.value;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the raw value, so equal objects hash alike; MEDIUM, for example, hashes to
        // 1.
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its byte argument and only delegates to the private constructor.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
