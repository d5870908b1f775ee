/*
 * Turns error-dialog actions into the unpair prompt on the recordings history fragment.
 */
package o;

final class ProviderActionListener extends ProcessLaunchProvider {
    private RecordingsHistoryFragment fragment;

    ProviderActionListener(RecordingsHistoryFragment recordingsHistoryFragment) {
        this.fragment = recordingsHistoryFragment;
    }

    @Override
    public final boolean onAction(ConnectivityProvider error, ConnectivityProvider.ActionType action) {
        // Only UNPAIR is handled here; returning false leaves other actions unhandled.
        if (action != ConnectivityProvider.ActionType.UNPAIR) {
            return false;
        }
        RecordingsHistoryFragment.showUnpairDialog(this.fragment);
        return true;
    }
}
