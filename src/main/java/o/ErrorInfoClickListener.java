/*
 * When the view is clicked, the click is reported to Conviva view instrumentation and an OK-only
 * alert explaining an error is shown over the owning fragment.
 */
package o;

import androidx.fragment.app.Fragment;
import com.bt.tve.otg.R;

public final class ErrorInfoClickListener implements android.view.View.OnClickListener {
    private Fragment owner;

    @Override
    public final void onClick(android.view.View view) {
        Fragment fragment = this.owner;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        // The owner's current context builds the dialog and resolves the title and message
        // strings.
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(fragment.getContext());
        builder.params.title = builder.params.context.getText(R.string.error_info_title);
        builder.params.message = builder.params.context.getText(R.string.error_info_message);
        builder.setPositiveButton(R.string.yv_stb_unsupported_ok, new PositiveButtonListener());
        builder.create().show();
    }

    public ErrorInfoClickListener(Fragment owner) {
        this.owner = owner;
    }
}
