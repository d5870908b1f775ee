package app;

/**
 * Text helpers of the reporting code.
 */
final class StringUtils {
    private StringUtils() {
    }

    /** @return the first length characters of text, dropping what trails them */
    static String trimTrailing(String text, int length) {
        return text.substring(0, Math.min(length, text.length()));
    }
}
