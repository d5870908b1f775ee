package app;

/** The options that a menu or dialog offers; each row or button hands its own to the OptionHandler. */
public final class OptionSet {
    private OptionSet() {
    }

    /** One option of the set */
    public static final class Option {
    }
}
