package app;

/**
 * Told by PictureInPictureDelegate whether the activity went into picture-in-picture, with whether
 * the user asked for it and, on failure, why not. The delegate calls onPipEntered/onPipFailed; the
 * player answers them in its onPipEnter/onPipEnterFailed.
 */
public interface PipCallback {
    void onPipEnter(boolean userShown);

    void onPipEnterFailed(boolean userShown, String message);

    default void onPipEntered(boolean userShown) {
        onPipEnter(userShown);
    }

    default void onPipFailed(boolean userShown, String message) {
        onPipEnterFailed(userShown, message);
    }
}
