/*
 * Static hook methods with empty bodies; calling one runs only this class's initialization the
 * first time, which reads Holders.SHARED, and after that has no effect.
 */
package app;

/** Hooks whose calls do nothing. */
public final class NoOpHooks {
    static {
        // Loads the shared holder together with this class.
        Holders.Holder holder = Holders.SHARED;
    }

    /**
     * Every method below has the same empty body and no parameters, so a call to any one behaves
     * the same as a call to another.
     */
    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void skip() {
    }

    public static void ignore() {
    }

    public static void pass() {
    }

    public static void idle() {
    }

    public static void nothing() {
    }

    public static void empty() {
    }

    public static void blank() {
    }

    public static void stub() {
    }

    public static void placeholder() {
    }

    public static void discard() {
    }

    public static void omit() {
    }

    public static void bypass() {
    }

    public static void mute() {
    }

    public static void swallow() {
    }

    public static void elide() {
    }

    public static void rest() {
    }
}
