/*
 * Declares what a playback source offers: windows created for media periods, listener and message
 * handling, handler scheduling and a replaceable timeline. The nested MediaPeriodId is an
 * immutable key for a period, using -1 for any ad or index field that is not set. Builder
 * configures and builds a source from a Timeline. Invoker lets callers act on a source together
 * with a Loader2, the type that getState returns.
 */
package app;

import android.os.Handler;

public interface PlaybackSource {

    /**
     * Names a period by uid and window sequence number; non-ad periods carry -1 in both ad fields.
     */
    final class MediaPeriodId {
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final int nextAdGroupIndex;
        public final Object periodUid;
        public final long windowSequenceNumber;

        /**
         * Content period with window sequence number -1.
         */
        public MediaPeriodId(final Object obj) {
            this(obj, -1L);
        }

        /**
         * Ad period; nextAdGroupIndex stays -1.
         */
        public MediaPeriodId(final Object obj, final int n, final int n2, final long n3) {
            this(obj, n, n2, n3, -1);
        }

        public MediaPeriodId(Object o, long l2) {
            this(o, -1, -1, l2, -1);
        }

        /**
         * Content period that records the index of the next ad group.
         */
        public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
        }

        private MediaPeriodId(final Object periodUid, final int adGroupIndex, final int adIndexInAdGroup, final long windowSequenceNumber, final int nextAdGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
            this.nextAdGroupIndex = nextAdGroupIndex;
        }

        /**
         * Returns this same instance when the uid already matches, otherwise a copy differing only
         * in uid; periodUid must be non-null or equals throws.
         */
        public final MediaPeriodId withPeriodUid(final Object anObject) {
            MediaPeriodId equivalent;
            if (this.periodUid.equals(anObject)) {
                equivalent = this;
            } else {
                equivalent = new MediaPeriodId(anObject, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
            }
            return equivalent;
        }

        /**
         * Only adGroupIndex decides, e.g. new MediaPeriodId(uid, 5L) stores -1 there and so gives
         * false.
         */
        public final boolean isAd() {
            return this.adGroupIndex != -1;
        }

        @Override
        public final boolean equals(Object anObject) {
            boolean equivalent = true;
            if (this == anObject) {
                return true;
            }
            if (!(anObject instanceof MediaPeriodId)) {
                return false;
            }
            MediaPeriodId mediaPeriodId = (MediaPeriodId) anObject;
            // True only when all five fields match; the uid is compared with equals, so this
            // side's uid must be non-null.
            return !this.periodUid.equals(mediaPeriodId.periodUid) || this.adGroupIndex != mediaPeriodId.adGroupIndex || this.adIndexInAdGroup != mediaPeriodId.adIndexInAdGroup || this.windowSequenceNumber != mediaPeriodId.windowSequenceNumber || this.nextAdGroupIndex != mediaPeriodId.nextAdGroupIndex ? false : equivalent;
        }

        @Override
        public final int hashCode() {
            // Mixes the same five fields with multiplier 31; the cast keeps only the low 32 bits
            // of the sequence number, which still agrees with equals.
            return ((((527 + this.periodUid.hashCode()) * 31 + this.adGroupIndex) * 31 + this.adIndexInAdGroup) * 31 + (int) this.windowSequenceNumber) * 31 + this.nextAdGroupIndex;
        }
    }

    public interface Builder {
        /**
         * Not a compile-time constant, so it is computed when the interface initializes, running
         * computeInitialized once.
         */
        final boolean initialized = computeInitialized();

        static boolean computeInitialized() {
            // Reading the field forces Placeholder's static initialization.
            Placeholder instance = Placeholder.value;
            return true;
        }

        PlaybackSource build(final Timeline p0);
        Builder withDecoder(final Decoder p0);
        @Deprecated
        Builder withFlag( final boolean p0);
        Builder withHandle(final Handles.Handle p0);
        Builder withOptions(final Options p0);
        Builder withSource(final Source.Reader p0);
    }

    public interface Invoker {
        /**
         * Receives a source along with a Loader2, the type getState returns.
         */
        void invoke(final PlaybackSource p0, final Loader2 p1);
    }

    void addMessage(final Message message);

    void dispatch(final Listener listener);

    void forEachListener(final Invoker p0);

    Window createWindow(final MediaPeriodId mediaPeriodId, final Position position, final long n);

    void release();

    Loader2 getState();

    Timeline getTimeline();

    boolean isPlaying();

    boolean isTimelineValid(final Timeline p0);

    void notifyListeners(final Invoker p0);

    void removeListener(final Invoker p0);

    void removeWindow(final Window window);

    void scheduleOnHandler(final Handler handler, final Message message);

    void scheduleUpdate(final Handler p0, final Listener p1);

    void setTimeline(final Timeline p0);

    void updateFormat(final Invoker p0, final Flags p1, final Format p2);
}
