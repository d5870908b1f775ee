package o;

/**
 * Copies the current state and content from the component into the snapshot holders when run.
 */
public final class SnapshotUpdater implements Runnable {
    public final PlayerSnapshot snapshot;
    public final Foreground componentActivity;

    public SnapshotUpdater(PlayerSnapshot snapshot, Foreground componentActivity) {
        this.snapshot = snapshot;
        this.componentActivity = componentActivity;
    }

    @Override
    public final void run() {
        PlayerSnapshot snapshot = this.snapshot;
        Foreground componentActivity = this.componentActivity;
        // State is set before content, so a reader can see the new state paired with the old
        // content.
        snapshot.stateHolder.set(componentActivity.getCurrentState());
        // the current content is only read when flag 17 is set, otherwise the empty default is used
        snapshot.contentHolder.set(componentActivity.getAvailableCommands().flags.values.get(17)
                ? componentActivity.getCurrentContent() : DefaultValues.EMPTY);
    }
}
