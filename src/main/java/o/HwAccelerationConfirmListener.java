package o;

import android.content.DialogInterface;

/** Positive button of the prompt that confirms disabling hardware acceleration. */
final class HwAccelerationConfirmListener implements DialogInterface.OnClickListener {
    private final SettingsFragment fragment;

    HwAccelerationConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment.disableHwAcceleration(fragment);
    }
}
