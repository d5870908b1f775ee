package o;

import android.widget.CompoundButton;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    private DebugSettings settings;
    private ToggleSwitch toggle;

    public SettingToggleListener(DebugSettings settings, ToggleSwitch toggle) {
        this.settings = settings;
        this.toggle = toggle;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugSettings.applyRowToggle(settings, toggle, isChecked);
    }
}
