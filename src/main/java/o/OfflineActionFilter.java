/*
 * Receives a download query result and, when it reports zero downloads, removes one
 * downloads-or-offline entry from the action list given at construction. It then hands that list
 * and the adapter to the list view for display.
 */
package o;

import java.util.List;
import app.ValueConsumer;

public final class OfflineActionFilter implements ValueConsumer {
    private ActionListView recyclerView;
    private List actions;
    private ActionMenu.Adapter adapter;

    public OfflineActionFilter(ActionListView recyclerView, List list, ActionMenu.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.actions = list;
        // the adapter argument is kept and handed on
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj) {
        ActionListView recyclerView = this.recyclerView;
        List list = this.actions;
        ActionMenu.Adapter adapter = this.adapter;
        // with no downloads, drop the first downloads or offline entry
        if (((DownloadQuery.Result) obj).total == 0) {
            // Matching is case-insensitive: the action is upper-cased and compared with the enum
            // names, and items with a null action never match. The break stops after the first
            // removal, so iteration never continues over the list it just modified.
            for (ConnectivityProvider.ActionItem actionItem : (List<ConnectivityProvider.ActionItem>) list) {
                String action = actionItem.mAction;
                String upperAction = action != null ? action.toUpperCase() : null;
                if (ConnectivityProvider.ActionType.WATCH_MY_DOWNLOADS.name().equals(upperAction)
                        || ConnectivityProvider.ActionType.WORK_OFFLINE.name().equals(upperAction)) {
                    list.remove(actionItem);
                    break;
                }
            }
        }
        // Runs whether or not anything was removed; the list shown is the constructor's list, now
        // possibly one item shorter.
        recyclerView.showActions(adapter, list);
    }
}
