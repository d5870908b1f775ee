package o;

import com.bt.tve.otg.data.MenuEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the app config's "bottom_menu" list: its title, the menu context its page opens, the
 * kind of page ("type"), its icon and, for a channels page, the channel menus it holds.
 */
public final class NavBarItem {

    /** The page a bottom bar entry opens. */
    public enum NavType { TABS, SETTINGS, GRIDMENU, MYTV, CHANNELS }

    /** The icon a bottom bar entry shows. */
    public enum Icon { HOME, CATEGORIES, SCHEDULE, MYTV, STORE }

    @SerializedName("title")
    private String mTitle;

    @SerializedName("context")
    private String mMenuContext;

    @SerializedName("type")
    public NavType mNavType;

    @SerializedName("icon")
    public Icon mIcon;

    @SerializedName("items")
    public List<MenuEntry> mChildList;

    public String getTitle() {
        return mTitle;
    }

    public String getMenuContext() {
        return mMenuContext;
    }

    @Override
    public String toString() {
        return "NavBarItem<" + mTitle + ", " + mNavType + ", " + mMenuContext + ">";
    }
}
