package com.bt.tve.otg.widgets;

/** An extra entry that a screen adds to a packshot's overflow menu. */
public final class MenuAction {
    private MenuAction() {
    }

    public interface MenuActionItem {
        /** Runs when the entry is picked on the given card */
        void onMenuAction(PackshotView packshot);
    }
}
