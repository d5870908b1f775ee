/*
 * Long-press handler that opens the customer debug dialog with the stored FragmentManager; the
 * helper's return value tells Android whether the press was consumed.
 */
package o;

import androidx.fragment.app.FragmentManager;

import android.view.View;

public final class DebugLongTapListener implements View.OnLongClickListener
{
    private FragmentManager callback;
    
    public DebugLongTapListener(final FragmentManager callback) {
        this.callback = callback;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        return BaseSettingsFragment.showCustomerDebugDialog(this.callback);
    }
}
