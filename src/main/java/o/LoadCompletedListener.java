package o;

import android.widget.TextView;
import androidx.lifecycle.Observer;

public final class LoadCompletedListener implements Observer {
    private TextView textView;
    private DebugFragment dialog;
    private DebugRow target;

    @Override
    public final void onChanged(Object data) {
        TextView textView = this.textView;
        DebugRow target = this.target;
        DebugConfig.LoadResult value = (DebugConfig.LoadResult) data;
        // A null value leaves the text and target untouched. Otherwise the text is set before the
        // other two calls.
        if (value != null) {
            textView.setText(value.label);
            ErrorDialogs.show(value.error);
            // Passes this value's showError together with the target given at
            // construction.
            DebugFragment.setRowVisible(value.showError, target);
        }
    }

    public LoadCompletedListener(DebugFragment dialog, TextView textView, DebugRow target) {
        this.dialog = dialog;
        this.textView = textView;
        this.target = target;
    }
}
