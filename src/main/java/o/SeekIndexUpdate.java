/*
 * Runnable that applies a newly obtained SeekIndex to a UriPeriod by setting its seek index,
 * duration, live flag and data type. If the period is already prepared, its listener is told about
 * the timeline change; otherwise the period is asked to try to finish preparing.
 */
package o;

public final class SeekIndexUpdate
    implements Runnable
{

    public final UriPeriod target;
    public final SeekIndex source;

    @Override
    public final void run()
    {
        UriPeriod period = target;
        SeekIndex seekIndex = source;
        // When period.headers is non-null, an Unseekable index is stored instead, yet the duration
        // and the seekable flag below still come from the given index.
        period.seekIndex = period.headers == null ? seekIndex : new SeekIndex.Unseekable(0x8000000000000001L);
        period.durationUs = seekIndex.getDurationUs();
        boolean live;
        // a stream of unknown length without a known duration is treated as live
        if (!period.lengthKnown && seekIndex.getDurationUs() == 0x8000000000000001L)
        {
            live = true;
        } else
        {
            live = false;
        }
        period.live = live;
        period.dataType = live ? 7 : 1;
        if (period.prepared)
        {
            period.listener.onTimelineChanged(period.durationUs, seekIndex.isSeekable(), period.live);
            return;
        } else
        {
            period.maybeFinishPrepare();
            return;
        }
    }

    public SeekIndexUpdate(UriPeriod period, SeekIndex seekIndex)
    {
        target = period;
        source = seekIndex;
    }
}
