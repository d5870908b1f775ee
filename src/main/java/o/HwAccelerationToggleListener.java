/*
 * Forwards each checked change of the hardware acceleration switch to SettingsFragment's static
 * handler, along with the fragment and toggle given at construction.
 */
package o;

import android.widget.CompoundButton;

public final class HwAccelerationToggleListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsFragment settings;
    private ToggleSwitch toggle;

    public HwAccelerationToggleListener(SettingsFragment settings, ToggleSwitch toggle) {
        this.settings = settings;
        this.toggle = toggle;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored toggle is passed rather than buttonView.
        SettingsFragment.onHwAccelerationToggled(settings, toggle, isChecked);
    }
}
