/*
 * Timed entry that shifts a wrapped source's timeline by an offset: times it reports have the
 * offset added, and times passed in have it subtracted before reaching the source.
 */
package o;

import java.util.List;

public abstract class ContentMetadata extends TimedBuffer implements AndroidSystemInterfaceFactory {

    public AndroidSystemInterfaceFactory content;
    public long offset;

    public final void initialize(long time, AndroidSystemInterfaceFactory source, long offsetTime) {
        timestamp = time;
        content = source;
        // Long.MAX_VALUE means the timestamp is used as the offset; e.g. initialize(5000, src,
        // Long.MAX_VALUE) sets offset 5000, so getTime returns the source time plus 5000 and
        // getIndex(7000) asks the source about 2000.
        offset = offsetTime == Long.MAX_VALUE ? timestamp : offsetTime;
    }

    @Override
    public final int getCount() {
        AndroidSystemInterfaceFactory source = content;
        return source.getCount();
    }

    @Override
    public final long getTime(int i) {
        AndroidSystemInterfaceFactory source = content;
        return source.getTime(i) + this.offset;
    }

    @Override
    public final int getIndex(long time) {
        AndroidSystemInterfaceFactory source = content;
        return source.getIndex(time - this.offset);
    }

    @Override
    public final List<UninitializedMessageException> getItems(long time) {
        AndroidSystemInterfaceFactory source = content;
        return source.getItems(time - this.offset);
    }

    @Override
    public final void clear() {
        super.clear();
        // Once content is null, the getters need another initialize call before they can be used.
        content = null;
    }
}
