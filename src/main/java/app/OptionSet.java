package app;

/** The options that a menu or dialog offers; each row or button hands its own to the OptionHandler. */
public final class OptionSet {
    private OptionSet() {
    }

    /** One option of the set; a packshot tap menu's row is a PackshotOnTapMenuHelper.Option */
    public static class Option {
    }
}
