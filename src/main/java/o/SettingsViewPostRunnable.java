package o;

/**
 * Posted on the settings root view, so the fragment binds its rows once the views exist.
 */
final class SettingsViewPostRunnable implements Runnable {
    private final BaseSettingsFragment fragment;

    SettingsViewPostRunnable(BaseSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.onViewsCreated();
    }
}
