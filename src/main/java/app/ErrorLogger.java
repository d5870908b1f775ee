/*
 * Passes each changed ValueStore key to BTBackupAgent and ignores the new value.
 */
package app;

import com.bt.tve.otg.util.BTBackupAgent;

public final class ErrorLogger implements ValueStore.ChangeListener {
    @Override
    public final void onChanged(String key, Object value) {
        BTBackupAgent.notifyChanged(key);
    }
}
