package core;

/** Whether the app's native library loaded, as TVEApplication found when it started. */
public final class NativeLoader {
    public enum Status {
        NOT_LOADED,
        SO_LOADED,
        SO_LOAD_FAIL
    }

    private static Status status = Status.NOT_LOADED;

    public static void setStatus(Status loaded) {
        status = loaded;
    }

    public Status getStatus() {
        return status;
    }
}
