package o;

/** A short message at the bottom of the screen, as the debug panel and the log sharing show it: ErrorHandler's toast. */
public final class Toaster {
    private Toaster() {
    }

    public static void show(String message) {
        ErrorHandler.showToast(message);
    }
}
