package app;

import java.util.List;

public final class TimedEntryList {
    public final long firstDuration;
    public final FrozenList<TimedEntry> items;
    public final long secondDuration;
    public final long totalDuration;

    /**
     * Example: durations 100 and 50 give a total of 150, while 100 and the unset marker give the
     * marker.
     */
    public TimedEntryList(List<TimedEntry> list, long j, long j2) {
        this.items = FrozenList.copyOf(list);
        this.firstDuration = j;
        this.secondDuration = j2;
        // -9223372036854775807L marks an unset duration; the total is unset if either part is
        this.totalDuration = (j == -9223372036854775807L || j2 == -9223372036854775807L) ? -9223372036854775807L : j + j2;
    }
}
