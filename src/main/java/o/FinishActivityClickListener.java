/*
 * Dialog button handler that finishes the activity hosting the given fragment.
 */
package o;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private Fragment holder;

    public FinishActivityClickListener(Fragment activityHolder) {
        holder = activityHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index in which is ignored, so every button closes the activity.
        holder.getActivity().finish();
    }
}
