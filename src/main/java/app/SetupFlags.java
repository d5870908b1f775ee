/*
 * Value holder for an index and an enabled flag, with DEFAULT as index 0 disabled; equality
 * compares both fields.
 */
package app;

public final class SetupFlags {
    public static final SetupFlags DEFAULT;
    public final boolean enabled;
    public final int index;

    static {
        DEFAULT = new SetupFlags(0, false);
    }

    public SetupFlags(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetupFlags other = (SetupFlags) obj;
        if (this.index != other.index || this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Index doubled plus one when enabled; e.g. index 3 gives 7 when enabled and 6 when not.
        return (this.index << 1) + (this.enabled ? 1 : 0);
    }
}
