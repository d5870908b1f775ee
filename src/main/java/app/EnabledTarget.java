package app;

/** What app.EnabledStateCallback switches on or off. */
public interface EnabledTarget {
    void setEnabled(boolean enabled);
}
