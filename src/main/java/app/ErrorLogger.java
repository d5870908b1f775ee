package app;

import com.bt.tve.otg.util.BTBackupAgent;

public final class ErrorLogger implements ValueStore.ChangeListener {
    @Override
    public final void onChanged(String str, Object obj) {
        BTBackupAgent.notifyChanged(str);
    }
}
