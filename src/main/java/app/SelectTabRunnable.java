/*
 * Selects the tab in the TabLayout it is attached to when run, and throws IllegalArgumentException
 * if the tab has no parent then.
 */
package app;

import com.google.android.material.tabs.TabLayout;

public final class SelectTabRunnable implements Runnable {
    private TabLayout.Tab tab;

    public SelectTabRunnable(TabLayout.Tab tab) {
        this.tab = tab;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The parent is read at run time, so the tab must still be attached when this runs, not
        // just when it was posted.
        TabLayout tabLayout = this.tab.parent;
        if (tabLayout == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tabLayout.selectTab(this.tab, true);
    }
}
