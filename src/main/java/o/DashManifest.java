/*
 * An immutable description of a segmented presentation: timing values in milliseconds, a list of
 * periods, metadata objects and a location Uri. getPeriodDurationMs works out a period's length
 * from the start time in the next period's read field, or from durationMs for the last period.
 * read takes keys that each name a period, a group within it and an item within that group. It
 * builds a new manifest that keeps only those items, drops unselected periods, and moves later
 * start times and the total duration earlier by the dropped length.
 */
package o;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class DashManifest implements hasStableIds {
    public final long minBufferTimeMs;

    public final List<BehindLiveWindowException> periods;

    public final boolean dynamic;

    public final long suggestedPresentationDelayMs;

    public final AdsMediaSourceAdLoadException serviceDescription;

    public final long publishTimeMs;
    /**
     * The value -9223372036854775807L marks an unknown total; that sentinel is passed on and never
     * used in arithmetic.
     */
    public final long durationMs;
    public final long timeShiftBufferDepthMs;

    public final long availabilityStartTimeMs;

    public final long minUpdatePeriodMs;
    public final ClippingMediaSourceIllegalClippingException programInformation;

    public final LoaderUnexpectedLoaderException utcTiming;

    public final Uri location;

    public DashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeMs, boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs, long publishTimeMs, ClippingMediaSourceIllegalClippingException programInformation, LoaderUnexpectedLoaderException utcTiming, AdsMediaSourceAdLoadException serviceDescription, Uri location, List<BehindLiveWindowException> periods) {
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeMs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.publishTimeMs = publishTimeMs;
        this.programInformation = programInformation;
        this.utcTiming = utcTiming;
        this.location = location;
        this.serviceDescription = serviceDescription;
        this.periods = periods;
    }

    // Length of the period at the given index: up to the next period's start, or up to the total duration for the last one.
    public final long getPeriodDurationMs(int i) {
        long periodDurationMs;
        // For the last period, durationMs 60000 and start 45000 give 15000. For any other period,
        // start 10000 and a next start of 25000 give 15000.
        if (i == this.periods.size() - 1) {
            long totalDurationMs = this.durationMs;
            if (totalDurationMs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            periodDurationMs = totalDurationMs - this.periods.get(i).read;
        } else {
            periodDurationMs = this.periods.get(i + 1).read - this.periods.get(i).read;
        }
        return periodDurationMs;
    }

    // Builds a copy holding only the selected entries; periods without a selection are dropped and later start times shifted.
    @Override
    public final Object read(List list) {
        // Sorts a copy so the caller's list is not changed. The loop below relies on the sorted
        // keys for the same period and group sitting next to each other.
        LinkedList linkedList = new LinkedList(list);
        Collections.sort(linkedList);
        // The appended key with every field set to -1 matches no period, so peek and poll never
        // run out and each inner loop ends on it.
        linkedList.add(new CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0(-1, -1, -1));
        ArrayList arrayList = new ArrayList();
        // Holds the total length of the periods dropped so far. Periods of unknown length add
        // nothing.
        long shiftMs = 0;
        for (int i = 0; i < this.periods.size(); i++) {
            // A period that no key selects is dropped, and its length is added to the shift.
            if (((CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0) linkedList.peek()).read != i) {
                long periodDurationMs = getPeriodDurationMs(i);
                if (periodDurationMs != -9223372036854775807L) {
                    shiftMs += periodDurationMs;
                }
            } else {
                BehindLiveWindowException period = this.periods.get(i);
                List<MediaCodecRendererDecoderInitializationException> groups = period.AudioAttributesCompatParcelizer;
                CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0 key = (CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0) linkedList.poll();
                int periodIndex = key.read;
                ArrayList arrayList2 = new ArrayList();
                // Each pass of this loop builds one group from a run of keys that share a period
                // and group index.
                while (true) {
                    int groupIndex = key.IconCompatParcelizer;
                    MediaCodecRendererDecoderInitializationException group = groups.get(groupIndex);
                    List<DownloadHelperLiveContentUnsupportedException> items = group.AudioAttributesCompatParcelizer;
                    ArrayList arrayList3 = new ArrayList();
                    do {
                        arrayList3.add(items.get(key.AudioAttributesImplApi26Parcelizer));
                        // Polling may return the appended key, whose period of -1 ends both loops.
                        key = (CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0) linkedList.poll();
                    } while (key.read == periodIndex && key.IconCompatParcelizer == groupIndex);
                    arrayList2.add(new MediaCodecRendererDecoderInitializationException(group.IconCompatParcelizer, group.AudioAttributesImplApi21Parcelizer, arrayList3, group.RemoteActionCompatParcelizer, group.write, group.read));
                    // A key from another period is pushed back for its own iteration. The kept
                    // period then gets its start moved earlier by shiftMs; for example, a start of
                    // 30000 after dropping one 10000 period becomes 20000.
                    if (key.read != periodIndex) {
                        linkedList.addFirst(key);
                        arrayList.add(new BehindLiveWindowException(period.RemoteActionCompatParcelizer, period.read - shiftMs, arrayList2, period.IconCompatParcelizer));
                        break;
                    }
                }
            }
        }
        long totalDurationMs = this.durationMs;
        // The total duration shrinks by the dropped length unless it is unknown. Every other field
        // is copied unchanged.
        return new DashManifest(this.availabilityStartTimeMs, totalDurationMs != -9223372036854775807L ? totalDurationMs - shiftMs : -9223372036854775807L, this.minBufferTimeMs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.programInformation, this.utcTiming, this.serviceDescription, this.location, arrayList);
    }
}
