package app;

/** The backend environment that start-up chose. */
public final class Environment {
    public static String current;

    private Environment() {
    }
}
