/*
 * Wraps one FragmentTransaction, begun when the record is built. addOperation turns a command code
 * into replace, show or add. commit adds the back-stack entry first, when the ScreenTransaction's
 * addToBackStack flag is set, because that entry must be added before commit.
 */
package app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** A transaction of a fragment manager, committed as one of its transactions. */
public class FragmentTransactionRecord extends ScreenTransaction {
    private final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    @Override
    public void addOperation(int containerViewId, Fragment fragment, String tag, int command) {
        // Command 2 replaces and command 5 shows the given fragment, with the container and tag
        // unused. Any other code adds the fragment.
        if (command == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else if (command == 5) {
            transaction.show(fragment);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    @Override
    public int commit() {
        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        }
        return transaction.commit();
    }
}
