package core;

import app.NativeLibraryState;

/** Whether the app's native library loaded, as TVEApplication reported when it started. */
public final class NativeLoader {
    public enum Status {
        SO_LOADED,
        SO_LOAD_FAIL
    }

    public Status getStatus() {
        return NativeLibraryState.abiFailed ? Status.SO_LOAD_FAIL : Status.SO_LOADED;
    }
}
