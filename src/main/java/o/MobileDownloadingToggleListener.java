package o;

import android.widget.CompoundButton;

/** The mobile downloading switch of the settings screen. */
final class MobileDownloadingToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final ToggleSwitch toggle;

    MobileDownloadingToggleListener(ToggleSwitch toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment.setMobileDownloadingEnabled(toggle, isChecked);
    }
}
