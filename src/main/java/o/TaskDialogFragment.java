/*
 * Dialog fragment that shows the task_dialog layout with its text view hidden, tied to a
 * background task held in task. Dismissing it cancels that task and drops the reference. After the
 * fragment saves its state, it marks itself for dismissal, and the next resume closes it if no
 * task is held by then.
 */
package o;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.bt.tve.otg.R;

public class TaskDialogFragment extends BaseDialogFragment
{
    public Runnable pendingAction;
    public boolean dismissOnResume;
    public TrackerEvent task;
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.task_dialog, viewGroup, false);
        if (this.getDialog() != null) {
            final Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.requestFeature(1);
            }
        }
        view.findViewById(R.id.task_dialog_text).setVisibility(View.GONE);
        return view;
    }
    
    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        final AsyncTask task = this.task;
        if (task != null) {
            // Cancelling with true lets the running task's thread be interrupted.
            task.cancel(true);
            this.task = null;
        }
        super.onDismiss(dialogInterface);
    }
    
    @Override
    public void onResume() {
        // While a task is still held, the flag stays set, so a later resume checks again.
        if (this.dismissOnResume && this.task == null) {
            this.dismissOnResume = false;
            this.dismiss();
        }
        super.onResume();
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        this.dismissOnResume = true;
        super.onSaveInstanceState(bundle);
    }
}
