/*
 * Defines an interceptor: intercept gets a Chain that exposes the current request and its
 * connection, and proceed passes a request on and returns the result.
 */
package o;

public interface ApiAnyClientKey {

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    interface Chain {
        ApiApiOptionsHasAccountOptions request();

        ApiApiOptions proceed(ApiApiOptionsHasAccountOptions request);

        Connection connection();
    }

    ApiApiOptions intercept(Chain chain);

    public static boolean initialized = initialize();

    // Loads the companion together with the interface.
    public static boolean initialize() {
        // Reading INSTANCE is what starts the Companion's class initialisation; the local variable
        // itself is never used.
        Companion companion = Companion.INSTANCE;
        return true;
    }
}
