package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ShowFollowUpListener implements View.OnClickListener {
    private PromptDialog dialog;

    public ShowFollowUpListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The prompt is dismissed first, then the follow-up is shown on the prompt's parent
        // fragment manager, tagged with its class name.
        PromptDialog dialog = this.dialog;
        ViewInstrumentation.onClick(view);
        dialog.dismiss();
        FollowUpDialog.newInstance().show(dialog.getParentFragmentManager(), FollowUpDialog.class.getName());
    }
}
