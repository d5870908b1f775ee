/*
 * Dialog fragment that builds either a FilterDialog or a VideoSensorEvent dialog, chosen by
 * useFilterDialog. It hands the dialog a Selector read from the fragment arguments and resizes the
 * dialog's window when the configuration changes.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public class UnStructured extends BaseDialogFragment {
    Selector selector;
    Dialog dialog;
    boolean useFilterDialog = false;

    /**
     * Builds the non-filter dialog; subclasses can override it to supply another VideoSensorEvent.
     */
    public VideoSensorEvent createDialog(Context context) {
        return new VideoSensorEvent(context);
    }

    public UnStructured() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.useFilterDialog) {
            Context context = getContext();
            this.dialog = new FilterDialog(context);
            // initSelector must run before setSelector, because selector stays null until it does.
            initSelector();
            ((FilterDialog) this.dialog).setSelector(this.selector);
        } else {
            this.dialog = createDialog(getContext());
            initSelector();
            ((VideoSensorEvent) this.dialog).setSelector(this.selector);
        }
        return this.dialog;
    }

    /**
     * Loads the selector once, from the "selector" bundle in the arguments if present, else
     * Selector.DEFAULT; later calls keep the first value.
     */
    final void initSelector() {
        if (this.selector == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.selector = Selector.fromBundle(arguments.getBundle("selector"));
            }
            if (this.selector == null) {
                this.selector = Selector.DEFAULT;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Dialog dialog = this.dialog;
        // Before onCreateDialog has run there is no dialog to resize.
        if (dialog == null) {
            return;
        }
        if (this.useFilterDialog) {
            FilterDialog filterDialog = (FilterDialog) dialog;
            // With the boolean resource set, the filter dialog gets the computed width and height
            // -2 (wrap content); otherwise both are -1 (match parent).
            int width = filterDialog.context.getResources().getBoolean(2131034116) ? DialogSizes.getDialogWidth(filterDialog.context) : -1;
            FilterDialog resizedDialog = (FilterDialog) this.dialog;
            resizedDialog.getWindow().setLayout(width, resizedDialog.context.getResources().getBoolean(2131034116) ? -2 : -1);
            return;
        }
        VideoSensorEvent videosensorevent = (VideoSensorEvent) dialog;
        videosensorevent.getWindow().setLayout(DialogSizes.getDialogWidth(videosensorevent.getContext()), -2);
    }
}
