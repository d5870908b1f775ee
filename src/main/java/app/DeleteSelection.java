package app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.bt.tve.otg.reporting.ErrorReporter;

import model.ContentItem;
import o.DeleteRecordingsTask;
import o.TrackerEvent;

/** The recordings ticked or swiped away on a recordings list, and their deletion from the box. */
final class DeleteSelection {
    final ArrayList<ContentItem> selectedItems;
    final Set<String> selectedIds = new HashSet<>();
    /** The list whose rows these are (RecordingsListFragment's onCreateView gives it) */
    RecordingsListFragment list;

    DeleteSelection() {
        this(new ArrayList<>());
    }

    DeleteSelection(ArrayList<ContentItem> items) {
        this.selectedItems = items;
        for (ContentItem item : items) {
            selectedIds.add(item.getId());
        }
    }

    void add(ContentItem item) {
        if (selectedIds.add(item.getId())) {
            selectedItems.add(item);
        }
    }

    /**
     * Deletes the selection from the box (recorded or scheduled ones); the caller clears the selection.
     * Where the box refuses, its error shows and the rows that the list took away come back.
     */
    void delete(boolean recorded, Runnable done) {
        List<Recording> recordings = new ArrayList<>();
        for (ContentItem item : selectedItems) {
            recordings.add((Recording) item);
        }
        RecordingAdapter rows = list.recordingAdapter();
        List<ContentItem> shown = new ArrayList<>(rows.items);
        new DeleteRecordingsTask(recorded ? DeleteRecordingsTask.Type.RECORDED : DeleteRecordingsTask.Type.SCHEDULED,
                recordings, error -> {
                    if (error != null) {
                        ErrorReporter.report(error);
                        for (Recording recording : recordings) {
                            if (!rows.items.contains(recording)) {
                                int at = shown.indexOf(recording);
                                rows.items.add(at < 0 ? rows.items.size() : Math.min(at, rows.items.size()), recording);
                            }
                        }
                        rows.setData(new ArrayList<>(rows.items));
                    }
                    done.run();
                }).setExecutor(TrackerEvent.ExecutorType.YOUVIEW);
    }
}
