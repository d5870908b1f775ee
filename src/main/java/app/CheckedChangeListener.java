package app;

import android.widget.CompoundButton;

/**
 * Passes each checked-state change, with its new value, to ToggleHandler for the stored owner.
 */
public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  private ToggleOwner owner;

  public CheckedChangeListener(ToggleOwner toggleOwner) {
    owner = toggleOwner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    ToggleHandler.onToggled(owner, z);
  }
}
