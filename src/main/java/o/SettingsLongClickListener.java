package o;

import android.view.View;

/** A settings row's long press does what its tap does. */
public final class SettingsLongClickListener implements View.OnLongClickListener {
    private final MenuAdapter adapter;
    private final SettingsItem item;

    public SettingsLongClickListener(MenuAdapter adapter, SettingsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        new SettingsClickListener(adapter, item).onClick(view);
        return true;
    }
}
