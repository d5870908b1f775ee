package com.bt.tve.otg.data;

/**
 * The kinds of side-menu panel that MainActivity opens: a screen of its own or a link.
 */
public enum SideMenuType {
    SETTINGS,
    APPS,
    ENVIRONMENT,
    HELP;

    /** @return true when type names one of these kinds, so valueOf will not throw */
    public static boolean contains(String type) {
        for (SideMenuType value : values()) {
            if (value.name().equals(type)) {
                return true;
            }
        }
        return false;
    }
}
