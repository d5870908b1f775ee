package app;

/**
 * Told by PictureInPictureDelegate whether the activity went into picture-in-picture, with whether
 * the user asked for it and, on failure, why not.
 */
public interface PipCallback {
    void onPipEnter(boolean userShown);

    void onPipEnterFailed(boolean userShown, String message);
}
