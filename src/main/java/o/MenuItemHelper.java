/*
 * Applies menu item attributes across platform levels: a CompatMenuItem always takes its compat
 * setter, any other item gets the framework setter only on API 26 and newer, and on older
 * platforms the call does nothing. Api26 gathers the framework calls added in API 26, so in this
 * file they are reached only behind a version check. wrap and unwrap attach or read a
 * MenuActionProvider on compat items only.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;

public final class MenuItemHelper {

    /**
     * Thin static forwarders to MenuItem methods that exist only from API 26; each returns what
     * the framework call returns.
     */
    static class Api26 {
        static MenuItem setTooltipText(MenuItem menuItem, CharSequence charSequence) {
            return menuItem.setTooltipText(charSequence);
        }

        static MenuItem setContentDescription(MenuItem menuItem, CharSequence charSequence) {
            return menuItem.setContentDescription(charSequence);
        }

        static MenuItem setNumericShortcut(MenuItem menuItem, char c, int i) {
            return menuItem.setNumericShortcut(c, i);
        }

        static MenuItem setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
            return menuItem.setAlphabeticShortcut(c, i);
        }

        static MenuItem setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
            return menuItem.setIconTintList(colorStateList);
        }

        static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
            return menuItem.setIconTintMode(mode);
        }
    }

    /**
     * Non-compat items are returned unchanged and the provider is dropped; for compat items the
     * result is whatever setCompatActionProvider returns.
     */
    public static MenuItem wrap(MenuItem menuItem, MenuActionProvider abcProvider) {
        return menuItem instanceof CompatMenuItem ? ((CompatMenuItem) menuItem).setCompatActionProvider(abcProvider) : menuItem;
    }

    /**
     * Returns null for any item that is not a CompatMenuItem, so callers must handle null.
     */
    public static MenuActionProvider unwrap(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            return ((CompatMenuItem) menuItem).getCompatActionProvider();
        }
        return null;
    }

    /**
     * The compat check comes first, so a compat item on API 26 or newer still uses its own setter
     * rather than the framework one.
     */
    public static void setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        if (menuItem instanceof CompatMenuItem) {
            ((CompatMenuItem) menuItem).setCompatContentDescription(contentDescription);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26.setContentDescription(menuItem, contentDescription);
        }
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        if (menuItem instanceof CompatMenuItem) {
            ((CompatMenuItem) menuItem).setCompatTooltipText(tooltipText);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26.setTooltipText(menuItem, tooltipText);
        }
    }

    /**
     * modifiers is passed through unchanged as the modifier key mask; below API 26 a non-compat
     * item keeps its existing shortcut.
     */
    public static void setNumericShortcut2(MenuItem menuItem, char numericChar, int modifiers) {
        if (menuItem instanceof CompatMenuItem) {
            ((CompatMenuItem) menuItem).setNumericShortcut(numericChar, modifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26.setNumericShortcut(menuItem, numericChar, modifiers);
        }
    }

    public static void setAlphabeticShortcut2(MenuItem menuItem, char alphabeticChar, int modifiers) {
        if (menuItem instanceof CompatMenuItem) {
            ((CompatMenuItem) menuItem).setAlphabeticShortcut(alphabeticChar, modifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26.setAlphabeticShortcut(menuItem, alphabeticChar, modifiers);
        }
    }

    /**
     * On a non-compat item below API 26 the tint list is silently not applied.
     */
    public static void setIconTintList2(MenuItem menuItem, ColorStateList iconTintList) {
        if (menuItem instanceof CompatMenuItem) {
            ((CompatMenuItem) menuItem).setIconTintList(iconTintList);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26.setIconTintList(menuItem, iconTintList);
        }
    }

    public static void setIconTintMode2(MenuItem menuItem, PorterDuff.Mode iconTintMode) {
        if (menuItem instanceof CompatMenuItem) {
            ((CompatMenuItem) menuItem).setIconTintMode(iconTintMode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26.setIconTintMode(menuItem, iconTintMode);
        }
    }
}
