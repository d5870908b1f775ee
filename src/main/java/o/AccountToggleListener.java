/*
 * Forwards check events from a material toggle group to the AccountOptions mode listener,
 * reporting mode 1 when the checked id is 2131362606 and 0 for any other button.
 */
package o;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AccountToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private AccountOptions account;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        int mode = 0;
        // Uncheck events are ignored, and so is any event when no listener is set.
        if (isChecked && this.account.modeListener != null) {
            AccountOptions options = this.account;
            if (checkedId == 2131362606) {
                mode = 1;
            }
            options.modeListener.onModeChanged(mode);
        }
    }

    public AccountToggleListener(AccountOptions account) {
        this.account = account;
    }
}
