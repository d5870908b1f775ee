package o;

import androidx.fragment.app.FragmentManager;

import android.view.View;

/**
 * A long tap on the version label opens the customer debug dialog.
 */
final class DebugLongTapListener implements View.OnLongClickListener {
    private FragmentManager host;

    DebugLongTapListener(FragmentManager host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        return BaseSettingsFragment.showCustomerDebugDialog(this.host);
    }
}
