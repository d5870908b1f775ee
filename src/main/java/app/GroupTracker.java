/*
 * Declares a tracker that maps loaders and sources to group ids, updates, refreshes and finishes
 * groups from events, and reports group creation and activation to its Listener.
 */
package app;

public interface GroupTracker {
    String getActiveGroupId();

    void setListener(Listener listener);

    void updateGroups(Events.Event event);

    void refreshGroups(Events.Event event);

    void updateGroupsWithReason(Events.Event event, int reason);

    String getGroupId(Loader2 loader2, Source.Id sourceId);

    void finishGroups(Events.Event event);

    public interface Listener {
        void onGroupCreated(Events.Event suspendRequest, String groupId);

        void onGroupActivated(Events.Event suspendRequest, String groupId);
    }
}
