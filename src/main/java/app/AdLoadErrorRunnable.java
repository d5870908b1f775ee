/*
 * Runnable that carries one ad load failure: it keeps the owning listener, the period id and the
 * IOException, and on run passes the owner's this$0 AdsMediaSource to AdsMediaSource.read.
 */
package app;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;

public final class AdLoadErrorRunnable implements Runnable {
    public final AdsMediaSource.RemoteActionCompatParcelizer owner;
    public final MediaPeriods.PeriodId periodId;
    public final IOException exception;

    /**
     * All three values are stored as given with no null checks, so run throws NullPointerException
     * if owner or periodId is null.
     */
    public AdLoadErrorRunnable(AdsMediaSource.RemoteActionCompatParcelizer owner, MediaPeriods.PeriodId periodId, IOException exception) {
        this.owner = owner;
        this.periodId = periodId;
        this.exception = exception;
    }

    @Override
    public final void run() {
        AdsMediaSource.RemoteActionCompatParcelizer listener = this.owner;
        MediaPeriods.PeriodId id = this.periodId;
        AdsMediaSource.read(listener.this$0);
        AdsMediaSource source = listener.this$0;
        int groupIndex = id.groupIndex;
        int indexInGroup = id.indexInGroup;
    }
}
