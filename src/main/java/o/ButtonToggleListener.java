/*
 * Translates check events from a material toggle group into a 0 or 1 mode and passes it to the
 * toggle listener held by an AddAccountOptions.
 */
package o;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ButtonToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private AddAccountOptions options;

    public ButtonToggleListener(AddAccountOptions options) {
        this.options = options;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        int mode = 0;
        // Only newly checked buttons report, so a group change gives one callback, not two.
        if (isChecked) {
            if (checkedId == 2131362606) {
                mode = 1;
            }
            this.options.toggleListener.onToggle(mode);
        }
    }
}
