package app;

import android.content.DialogInterface;

import java.util.ArrayList;

/** The recordings delete confirmation's Delete button: deletes the ticked recordings and leaves edit mode. */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final RecordingFragment fragment;

    DeleteConfirmListener(RecordingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordingAdapter adapter = fragment.recordingAdapter();
        adapter.items.removeAll(fragment.deleteSelection.selectedItems);
        adapter.setData(new ArrayList<>(adapter.items));
        fragment.deleteSelection.delete(RecordingsTabs.Tab.RECORDINGS_LIST.equals(fragment.tab), () -> { });
        fragment.handleBackPressed();
        fragment.updateEmptyState();
    }
}
