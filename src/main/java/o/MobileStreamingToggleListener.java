/*
 * Forwards every checked-state change of a CompoundButton to SettingsFragment.setMobileStreaming,
 * passing the new checked value unchanged.
 */
package o;

import android.widget.CompoundButton;

public final class MobileStreamingToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment.setMobileStreaming(isChecked);
    }
}
