/*
 * Refreshes the channel headers of the visible rows whenever the viewport changes.
 */
package o;

final class SizeChangeListener implements ViewportListener {
    private EpgLayoutManager metadata;

    SizeChangeListener(final EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onViewportChanged() {
        this.metadata.refreshVisibleRows(false);
    }
}
