package o;

import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private ActivityHolder holder;

    public FinishActivityClickListener(ActivityHolder activityHolder) {
        holder = activityHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.getActivity().finish();
    }
}
