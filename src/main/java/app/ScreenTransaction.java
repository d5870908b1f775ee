package app;

import androidx.fragment.app.Fragment;

/**
 * A fragment transaction as its record keeps it: operations added by their command (1 adds, 2
 * replaces the container's fragments) and the back-stack entry that commit adds.
 */
public abstract class ScreenTransaction {
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    public abstract void addOperation(int containerViewId, Fragment fragment, String tag, int command);

    public abstract int commit();
}
