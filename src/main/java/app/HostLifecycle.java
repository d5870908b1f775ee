package app;

/** The part of a screen's life that its dialogs ask about (app.ActivityHost). */
public interface HostLifecycle {
    /** @return true once the screen has saved its state, when no dialog may be shown on it */
    boolean isStateSaved();
}
