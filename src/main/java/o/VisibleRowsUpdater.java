package o;

import java.util.List;

/** Binds the programmes of the rows first to last for the slots in view, once the rows are laid out. */
final class VisibleRowsUpdater implements Runnable {
    private final EpgLayoutManager metadata;
    private final int first;
    private final int last;

    VisibleRowsUpdater(EpgLayoutManager metadata, int first, int last) {
        this.metadata = metadata;
        this.first = first;
        this.last = last;
    }

    @Override
    public final void run() {
        List<Integer> slots = this.metadata.slotStartTimes();
        for (int row = this.first; row <= this.last && row < this.metadata.channels.size(); row++) {
            this.metadata.bindChannelRow(this.metadata.channels.get(row).channelNumber, row, slots);
        }
    }
}
