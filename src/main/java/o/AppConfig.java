/*
 * Holds the app configuration that Gson reads from JSON: pages, the main menu tabs, the bottom
 * navigation bar and the side menu panels. After parsing, onDeserialized stores this object as the
 * shared instance returned by getInstance and indexes every menu entry, nested ones included, by
 * its context id. getNavBar removes any null entries from the bottom menu in place the first time
 * it finds them.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.data.Panel;
import com.bt.tve.otg.util.GsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public class AppConfig implements GsonParser.PostProcessable {
    private static final String TAG = "AppConfig";
    /** The config that was loaded last */
    private static AppConfig instance;
    public final Map<String, PageConfig> pages = new HashMap<>();

    @SerializedName(value = "menu")
    private List<MenuNode> mMenu;

    /** Each entry of the menu, nested ones included, by its context; filled once the JSON is read. */
    public final transient Map<String, MenuEntry> contextToMenuMap = new HashMap<>();

    @SerializedName(value = "bottom_menu")
    private List<NavBarItem> mNavBar;

    /** The side menu's panels (settings, help, other apps, environment), in their order. */
    @SerializedName(value = "panels")
    public List<Panel> panels;

    /** The main menu's tabs, each with the entries beneath it. */
    public final List<MenuNode> getMenu() {
        return this.mMenu;
    }

    /**
     * Nulls are removed from the list itself, so later calls find none. A missing list is only
     * logged and is still returned as null.
     */
    public final List<NavBarItem> getNavBar() {
        if (this.mNavBar == null) {
            Log.w(TAG, "mNavBar is null: this is going to crash !");
        }
        if (this.mNavBar != null && this.mNavBar.contains(null)) {
            int size = this.mNavBar.size();
            if (Log.enabled()) {
                for (int i = 0; i < size; i++) {
                    if (this.mNavBar.get(i) == null) {
                        Log.w(TAG, "Found null in navbar at position " + i);
                    }
                }
            }
            // removeAll with a singleton null removes every null, so the size difference is the
            // count. For example, 5 items with 2 nulls logs "Stripped 2 nulls".
            this.mNavBar.removeAll(Collections.singleton(null));
            Log.w(TAG, "Stripped " + (size - this.mNavBar.size()) + " nulls");
        }
        return this.mNavBar;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /** The application's context, whose resources the menus read */
    public final android.content.Context getContext() {
        return TVEApplication.getInstance();
    }

    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public void onDeserialized() {
        instance = this;
        if (this.mMenu != null) {
            putMenus(this.mMenu);
        }
    }

    /**
     * Walks the tree depth first and skips null entries. An entry whose context id was already
     * seen overwrites the earlier one in the map.
     */
    private void putMenus(List<? extends MenuEntry> entries) {
        for (MenuEntry entry : entries) {
            if (entry == null) {
                continue;
            }
            this.contextToMenuMap.put(entry.getContextId(), entry);
            if (entry instanceof MenuNode && ((MenuNode) entry).mChildList != null) {
                putMenus(((MenuNode) entry).mChildList);
            }
        }
    }

    @Override
    public String toString() {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(this.mNavBar == null ? -1 : this.mNavBar.size());
        return String.format("AppConfig<%s>", args);
    }
}
