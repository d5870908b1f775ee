package o;

public final class ButtonToggleListener implements ToggleGroup.OnToggleListener {
    private AddAccountOptions options;

    public ButtonToggleListener(AddAccountOptions options) {
        this.options = options;
    }

    @Override // o.ToggleGroup.OnToggleListener
    public final void onToggled(int checkedId, boolean isChecked) {
        int mode = 0;
        // Only a newly checked button reports. Id 2131362606 gives mode 1; every other id gives
        // mode 0.
        if (isChecked) {
            if (checkedId == 2131362606) {
                mode = 1;
            }
            this.options.toggleListener.onToggle(mode);
        }
    }
}
