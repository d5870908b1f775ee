package o;

import android.content.DialogInterface;

/** Negative button of the hardware acceleration prompt: the switch goes back off. */
final class HwAccelerationCancelListener implements DialogInterface.OnClickListener {
    private final ToggleSwitch toggle;

    HwAccelerationCancelListener(ToggleSwitch toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment.uncheck(toggle);
    }
}
