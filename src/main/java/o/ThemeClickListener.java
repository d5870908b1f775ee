/*
 * Dialog click listener that holds one ThemeOption and hands it to
 * SettingsFragment.onThemeSelected on any click, ignoring the which index.
 */
package o;

import android.content.DialogInterface;

public final class ThemeClickListener implements DialogInterface.OnClickListener {
    private ThemeOption theme;

    public ThemeClickListener(ThemeOption theme) {
        this.theme = theme;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment.onThemeSelected(this.theme);
    }
}
