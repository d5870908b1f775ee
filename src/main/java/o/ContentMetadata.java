package o;

import androidx.media3.common.text.Cue;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

/**
 * Wraps another source and shifts all of its times by offset.
 */
public abstract class ContentMetadata extends DecoderOutputBuffer implements Subtitle {

    public Subtitle content;
    public long offset;

    public final void initialize(long time, Subtitle source, long offsetTime) {
        timeUs = time;
        content = source;
        // Long.MAX_VALUE means no separate offset was given, so the buffer timestamp is used
        // instead.
        offset = offsetTime == Long.MAX_VALUE ? timeUs : offsetTime;
    }

    @Override
    public final int getEventTimeCount() {
        Subtitle source = content;
        return source.getEventTimeCount();
    }

    @Override
    public final long getEventTime(int i) {
        Subtitle source = content;
        // Source times are relative; adding offset makes them absolute. With offset 5000, a source
        // time of 200 becomes 5200.
        return source.getEventTime(i) + this.offset;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        Subtitle source = content;
        // Converts back to source time. A query for 5200 with offset 5000 asks the source for 200.
        return source.getNextEventTimeIndex(time - this.offset);
    }

    @Override
    public final List<Cue> getCues(long time) {
        Subtitle source = content;
        return source.getCues(time - this.offset);
    }

    @Override
    public final void clear() {
        super.clear();
        // After clear, the buffer must be initialized again before any lookup, since content is
        // null.
        content = null;
    }
}
