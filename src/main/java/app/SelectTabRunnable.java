package app;

import com.google.android.material.tabs.TabLayout;

/** Selects a tab once the tab strip has been laid out. */
final class SelectTabRunnable implements Runnable {
    private final TabLayout.Tab tab;

    SelectTabRunnable(TabLayout.Tab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.select();
    }
}
