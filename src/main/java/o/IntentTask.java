package o;

import android.content.Intent;

import app.NavigationManager;

/**
 * Opens the settings for a notification's action (YouView re-pair or unpair, download settings);
 * the settings screen reads the action from its arguments, the intent's extras.
 */
final class IntentTask implements Runnable {
    private final Intent intent;

    IntentTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void run() {
        SettingsFragment settings = new SettingsFragment();
        settings.setArguments(intent.getExtras());
        NavigationManager.addFragment(settings, true, SettingsFragment.class.getName());
    }
}
