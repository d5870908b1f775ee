package o;

import app.NavigationManager;

/** A tap on a settings entry: opens the settings screen. */
final class SettingsClickHandler {
    private SettingsClickHandler() {
    }

    static void handleClick() {
        SettingsFragment settings = new SettingsFragment();
        NavigationManager.addFragment(settings, true, SettingsFragment.class.getName());
    }
}
