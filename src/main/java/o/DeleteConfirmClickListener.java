package o;

import android.content.DialogInterface;

/** The delete confirmation's Delete button: deletes the downloads ticked on the screen. */
final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    private final DownloadFragment fragment;

    DeleteConfirmClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadFragment.deleteSelectedItems(fragment);
    }
}
