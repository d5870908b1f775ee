package o;

/**
 * Looks up values by hint name. Only getString accepts a default value.
 */
public interface HintResolver {

    /**
     * Resolves a string for the given hint.
     *
     * @param hint The hint to resolve.
     * @param defaultValue The default value.
     * @return The resolved string.
     */
    String getString(String hint, String defaultValue);

    /**
     * Resolves a long for the given hint.
     *
     * @param hint The hint to resolve.
     * @return The resolved value.
     */
    long getLong(String hint);
}
