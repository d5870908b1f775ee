package app;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    private RecyclerScrollHelper owner;
    private int position;

    @Override
    public final void run() {
        // Both bounds are inclusive: a position equal to either bound counts as visible and causes
        // no scroll.
        RecyclerScrollHelper owner = this.owner;
        int position = this.position;
        // Scrolls only when the position lies outside the currently visible range.
        if (position < owner.layoutManager.MediaBrowserCompatItemReceiver()
                || position > owner.layoutManager.AudioAttributesImplApi26Parcelizer()) {
            RecyclerView recyclerView = owner.recyclerView;
            // No scroll happens while onPrepare is set.
            if (!recyclerView.onPrepare) {
                RecyclerView.AudioAttributesImplApi21Parcelizer layout = recyclerView.onPlayFromUri;
                // Nothing happens when onPlayFromUri is null.
                if (layout != null) {
                    RecyclerView.onPause state = recyclerView.PlaybackStateCompat;
                    layout.IconCompatParcelizer(recyclerView, position);
                }
            }
        }
    }

    public ScrollToPositionTask(RecyclerScrollHelper owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
