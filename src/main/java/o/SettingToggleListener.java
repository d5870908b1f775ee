package o;

import android.widget.CompoundButton;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsFragment settings;
    private ToggleSwitch toggle;

    public SettingToggleListener(SettingsFragment settings, ToggleSwitch toggle) {
        this.settings = settings;
        this.toggle = toggle;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment.onHwAccelerationToggled(settings, toggle, isChecked);
    }
}
