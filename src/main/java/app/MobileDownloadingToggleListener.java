package app;

import android.widget.CompoundButton;

import o.SettingsFragment;
import o.ToggleSwitch;

/**
 * Passes each checked-state change, with its new value, to the settings screen for the stored
 * switch (the mobile downloading switch).
 */
public final class MobileDownloadingToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  private ToggleSwitch owner;

  public MobileDownloadingToggleListener(ToggleSwitch toggleOwner) {
    owner = toggleOwner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    SettingsFragment.setMobileDownloadingEnabled(owner, checked);
  }
}
