package o;

final class ProviderActionListener extends ErrorActionHandler {
    private RecordingsHistoryFragment fragment;

    ProviderActionListener(RecordingsHistoryFragment recordingsHistoryFragment) {
        this.fragment = recordingsHistoryFragment;
    }

    @Override
    public final boolean onAction(ServiceError error, ServiceError.Action action) {
        // Only UNPAIR is handled here; returning false leaves every other action unhandled by this
        // listener.
        if (action != ServiceError.Action.UNPAIR) {
            return false;
        }
        RecordingsHistoryFragment.showUnpairDialog(this.fragment);
        return true;
    }
}
