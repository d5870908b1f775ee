package com.bt.tve.otg.data;

/**
 * The kinds of menu entry that MainActivity and MainIntentDispatcher look for: the grid menu and
 * its downloads and recordings entries.
 */
public enum MenuKind {
    GRIDMENU,
    DOWNLOADSMENU,
    RECORDINGS_MENU;

    /** @return the kind named by the entry's type, or null for any other entry */
    public static MenuKind fromObject(Object entry) {
        if (!(entry instanceof MenuEntry)) {
            return null;
        }
        String type = ((MenuEntry) entry).getType();
        for (MenuKind kind : values()) {
            if (kind.name().equals(type)) {
                return kind;
            }
        }
        return null;
    }
}
