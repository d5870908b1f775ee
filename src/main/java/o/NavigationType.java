package o;

import com.bt.tve.otg.data.MenuEntry;

/** The kinds of menu page that a menu entry's type names. */
public enum NavigationType {
    MENU,
    GRIDMENU,
    CHANNELMENU;

    /** @return the kind that the entry's type names, or null for any other entry */
    public static NavigationType from(MenuEntry entry) {
        if (entry == null) {
            return null;
        }
        for (NavigationType type : values()) {
            if (type.name().equals(entry.getType())) {
                return type;
            }
        }
        return null;
    }
}
