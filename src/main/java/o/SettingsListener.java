package o;

import com.bt.tve.otg.util.BTBackupAgent;

/** Asks for a new backup of the settings whenever one of them changes. */
public final class SettingsListener implements PreferenceStore.Listener {

    @Override
    public void onChanged(String key, Object value) {
        BTBackupAgent.requestBackup(key);
    }
}
