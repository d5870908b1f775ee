package app;

/** The callback that app.ScreenCallback adds its start, stop and reset hooks to. */
public interface BaseCallback {
}
