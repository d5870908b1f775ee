/*
 * Passes a check change on to its owner. It first calls the owner's Timer1WrappedTimerAction1.read
 * callback with the owner and the new state, then calls the owner's standard listener with the
 * button and the state.
 */
package o;

import android.widget.CompoundButton;

public final class OwnerCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private  marshall owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        marshall marshall = this.owner;
        // Each target is read from the owner when the event fires, so any target set or cleared
        // later is honoured. A null target is simply skipped.
        Timer1WrappedTimerAction1.read<marshall> callback = marshall.AudioAttributesCompatParcelizer_4;
        if (callback != null) {
            callback.IconCompatParcelizer(marshall, isChecked);
        }
        CompoundButton.OnCheckedChangeListener listener = marshall.IconCompatParcelizer;
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
    public OwnerCheckedChangeListener(marshall owner) {
        this.owner = owner;
    }
}
