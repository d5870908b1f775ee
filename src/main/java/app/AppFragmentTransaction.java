package app;

import androidx.fragment.app.Fragment;

/**
 * A fragment transaction as its record keeps it: operations added by their command (1 adds, 2
 * replaces the container's fragments, 5 shows) and the back-stack entry that commit adds.
 */
public abstract class AppFragmentTransaction implements FragmentTransactionOps {
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    /** An operation under the name the downloads screen uses (o/DownloadsActivity). */
    public final void addFragment(int containerViewId, Fragment fragment, String tag, int command) {
        addOperation(containerViewId, fragment, tag, command);
    }
}
