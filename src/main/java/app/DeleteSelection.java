package app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.ContentItem;
import o.DeleteRecordingsTask;
import o.TrackerEvent;

/** The recordings ticked or swiped away on a recordings list, and their deletion from the box. */
final class DeleteSelection {
    final ArrayList<ContentItem> selectedItems;
    final Set<String> selectedIds = new HashSet<>();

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

    /** Deletes the selection from the box (recorded or scheduled ones); the caller clears the selection. */
    void delete(boolean recorded, Runnable done) {
        List<Recording> recordings = new ArrayList<>();
        for (ContentItem item : selectedItems) {
            recordings.add((Recording) item);
        }
        new DeleteRecordingsTask(recorded ? DeleteRecordingsTask.Type.RECORDED : DeleteRecordingsTask.Type.SCHEDULED,
                recordings, error -> done.run()).setExecutor(TrackerEvent.ExecutorType.YOUVIEW);
    }
}
