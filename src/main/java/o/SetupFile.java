package o;

/** How wide the call to action stands on a tablet: its layout's own width, the screen's, or half of it. */
public enum SetupFile {
    NONE,
    FULL,
    HALF
}
