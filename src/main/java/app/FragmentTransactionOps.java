package app;

import androidx.fragment.app.Fragment;

/** A fragment transaction's operations, as the up-next screen adds them (UpNextActivity). */
public interface FragmentTransactionOps {
    void addOperation(int containerViewId, Fragment fragment, String tag, int command);

    int commit();
}
