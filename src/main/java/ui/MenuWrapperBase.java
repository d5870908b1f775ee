/*
 * Keeps one wrapper per compat menu item and per compat submenu, so wrapping the same object again
 * returns the same wrapper. Each cache map is created on first use; clear, removeGroup and
 * removeItem prune the item cache as the menu changes, and only clear empties the submenu cache
 * too.
 */
package ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

abstract class MenuWrapperBase {
    final Context context;
    private IndexedMap<CompatSubMenu, SubMenu> subMenuWrappers;
    private IndexedMap<CompatMenuItem, MenuItem> menuItemWrappers;

    MenuWrapperBase(Context context) {
        this.context = context;
    }

    /**
     * Items that are not CompatMenuItem are returned unchanged and never cached.
     */
    final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            CompatMenuItem cause = (CompatMenuItem) item;

            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new IndexedMap<>();
            }

            // On a miss a new wrapper is built and stored, so later calls for this item get that
            // same instance.
            MenuItem startSupportMenuItemOrNull = this.menuItemWrappers.get(cause);
            if (startSupportMenuItemOrNull == null) {

                startSupportMenuItemOrNull = new MenuItemWrapper(this.context, cause);

                this.menuItemWrappers.put(cause, startSupportMenuItemOrNull);
            }

            return startSupportMenuItemOrNull;
        }
        return item;
    }

    final SubMenu wrapSubMenu(SubMenu menu) {
        if (menu instanceof CompatSubMenu) {
            CompatSubMenu value = (CompatSubMenu) menu;

            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new IndexedMap<>();
            }

            SubMenu subMenu = this.subMenuWrappers.get(value);
            if (subMenu == null) {

                subMenu = new SubMenuWrapper(this.context, value);

                this.subMenuWrappers.put(value, subMenu);
            }

            return subMenu;
        }
        return menu;
    }

    /**
     * Later wraps after this build new wrappers, so earlier references are no longer returned.
     */
    final void clear() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }

        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }

    final void removeGroup(int groupId) {
        if (this.menuItemWrappers == null) {
            return;
        }
        // The index only moves on when nothing was removed, because removeAt shifts later entries
        // down; with groups [1, 1, 2] and groupId 1, index 0 is removed twice and then index 0
        // holds group 2.
        for (int i1 = 0; i1 < this.menuItemWrappers.size(); ) {
            if (this.menuItemWrappers.keyAt(i1).getGroupId() == groupId) {
                this.menuItemWrappers.removeAt(i1);
            } else {
                i1++;
            }
        }
    }

    final void removeItem(int itemId) {
        if (this.menuItemWrappers == null) {
            return;
        }
        // Removes only the first cached wrapper with this item id, then stops.
        for (int i1 = 0; i1 < this.menuItemWrappers.size(); ) {
            if (this.menuItemWrappers.keyAt(i1).getItemId() == itemId) {
                this.menuItemWrappers.removeAt(i1);

                return;
            }
            i1++;
        }
    }
}
