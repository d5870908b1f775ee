/*
 * Dialog button handler that opens the system Wi-Fi settings screen from the fragment's activity,
 * whichever button was pressed.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

public final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    private PairingPageFragment fragment;

    public WifiSettingsClickListener(PairingPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.getActivity().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
