package app;

/**
 * What PlayerFragment keeps as its picture-in-picture listener: told when the player enters or
 * leaves picture-in-picture, and released with the fragment.
 */
public interface PipHelper {
    void setPipMode(boolean inPip);

    void release();
}
