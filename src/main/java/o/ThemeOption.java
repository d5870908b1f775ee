package o;

/** One of the app's themes, as AppCompat's night mode (the settings' theme choice). */
public final class ThemeOption {
    final int nightMode;

    public ThemeOption(int nightMode) {
        this.nightMode = nightMode;
    }
}
