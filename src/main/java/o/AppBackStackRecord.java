package o;

import androidx.fragment.app.FragmentManager;

import app.FragmentTransactionRecord;

/** The fragment manager's transaction under the name the downloads screen uses (DownloadsActivity). */
public final class AppBackStackRecord extends FragmentTransactionRecord {
    public AppBackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
