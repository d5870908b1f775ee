/*
 * Builds, for one group of formats, a frozen list of audio candidates for a TrackPicker, one per
 * entry in the group.
 */
package o;

import java.util.List;
import androidx.media3.common.Format;

public final class ChunkedTaskFactory implements TrackPicker.Candidate.Factory {
   public final TrackPicker upstream;
   public final TrackPicker.Settings upstreamRead;
   public final boolean primary;
   public final int[] offsets;

   public ChunkedTaskFactory(TrackPicker upstream, TrackPicker.Settings upstreamRead, boolean primary, int[] offsets) {
      this.upstream = upstream;
      this.upstreamRead = upstreamRead;
      this.primary = primary;
      this.offsets = offsets;
   }

   @Override
   public final List create(int taskId, FormatGroup results, int[] indexInEpoch) {
      TrackPicker upstream = this.upstream;
      TrackPicker.Settings upstreamRead = this.upstreamRead;
      boolean primary = this.primary;
      int[] offsets = this.offsets;
      // Every candidate shares this predicate, which accepts a Format when
      // TrackPicker.acceptsFormat allows it for the upstream picker.
      Condition<Format> loadTaskFactory = cacheKey -> TrackPicker.acceptsFormat(upstream, cacheKey);
      // offsets needs an entry for every taskId passed, and indexInEpoch needs at least
      // results.length entries, since entry i goes to candidate i.
      int chunkIndexOffset = offsets[taskId];
      FrozenList.Builder builder = FrozenList.builder();

      for(int i = 0; i < results.length; ++i) {
         TrackPicker.AudioCandidate task = new TrackPicker.AudioCandidate(taskId, results, i, upstreamRead, indexInEpoch[i], primary, loadTaskFactory, chunkIndexOffset);
         builder.add(task);
      }

      // Marks the builder as built before its contents are wrapped into the returned list.
      builder.built = true;
      return FrozenList.wrap(builder.contents, builder.size);
   }
}
