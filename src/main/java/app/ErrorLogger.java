package app;

import com.bt.tve.otg.util.BTBackupAgent;

public final class ErrorLogger implements o.PreferenceStore.Listener {
    @Override
    public final void onChanged(String str, Object obj) {
        BTBackupAgent.requestBackup(str);
    }
}
