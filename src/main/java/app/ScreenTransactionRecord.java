package app;

import androidx.fragment.app.FragmentManager;

/** The fragment manager's transaction under the name the recordings page uses (RecordingsMenuFragment). */
public final class ScreenTransactionRecord extends FragmentTransactionRecord {
    public ScreenTransactionRecord(FragmentManager manager) {
        super(manager);
    }
}
