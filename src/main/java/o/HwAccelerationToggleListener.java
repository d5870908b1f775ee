package o;

import android.widget.CompoundButton;

/** The "disable hardware acceleration" switch of the settings screen. */
final class HwAccelerationToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsFragment fragment;
    private final ToggleSwitch toggle;

    HwAccelerationToggleListener(SettingsFragment fragment, ToggleSwitch toggle) {
        this.fragment = fragment;
        this.toggle = toggle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment.onHwAccelerationToggled(fragment, toggle, isChecked);
    }
}
