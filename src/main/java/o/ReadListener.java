package o;

/**
 * Ignores which source or loader changed; the owning list always refreshes as a whole.
 */
public final class ReadListener implements PlaybackSource.Caller {
    public final SourceList owner;

    // Any source update asks the owning list for a refresh.
    @Override
    public final void onSourceUpdated(PlaybackSource source, Loader2 loader2) {
        this.owner.refreshListener.onRefreshRequested();
    }

    public ReadListener(SourceList sourceList) {
        this.owner = sourceList;
    }
}
