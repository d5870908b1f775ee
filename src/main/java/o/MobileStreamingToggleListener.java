package o;

import android.widget.CompoundButton;

/** The mobile streaming switch of the settings screen. */
final class MobileStreamingToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment.setMobileStreaming(isChecked);
    }
}
