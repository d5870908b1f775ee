/*
 * Wraps a MediaPeriod so that playback stays inside a window from startUs to endUs, where an endUs
 * of Long.MIN_VALUE means the window has no end. Most calls pass through to the wrapped period.
 * Positions it reports are checked against the window or cut at its end. Its sample streams are
 * wrapped in ClippingSampleStream objects that end the stream at endUs and adjust encoder delay
 * and padding. A pending initial discontinuity, shared with those streams, blocks their reads
 * until readDiscontinuity reports it. prepare must be called first, because it stores the callback
 * that preparation and loading events are forwarded to.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.source.ClippingMediaSource;

import java.io.IOException;
import java.util.List;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

    /**
     * Set outside this class; while it is non-null, onPrepared holds back the prepared event and
     * maybeThrowPrepareError throws it.
     */
    public ClippingMediaSource.IllegalClippingException clippingError;
    private MediaPeriod.Callback callback;
    /**
     * Position to report from readDiscontinuity; -9223372036854775807 means nothing is pending,
     * and any other value makes the sample streams report not ready and return -3 from reads and
     * skips.
     */
    long pendingInitialDiscontinuityPositionUs;
    private ClippingSampleStream[] sampleStreams;
    public final MediaPeriod mediaPeriod;
    public long startUs;
    /**
     * Long.MIN_VALUE here means the window has no end, and every bound check below skips the end
     * side in that case.
     */
    public long endUs;

    @Override
    public final void onContinueLoadingRequested(final SequenceableLoader sequenceableLoader) {
        // Reports this wrapper rather than the inner loader, so the owner sees the period it
        // prepared.
        this.callback.onContinueLoadingRequested(this);
    }

    public ClippingMediaPeriod(final MediaPeriod mediaPeriod, final boolean interstitialConfigured, final long startUs, final long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippingSampleStream[0];
        // Only an interstitial-configured period starts with a discontinuity pending at startUs;
        // selectTracks may clear it later.
        this.pendingInitialDiscontinuityPositionUs = interstitialConfigured ? startUs : -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final void prepare(final MediaPeriod.Callback callback, final long n) {
        this.callback = callback;
        // Registers this object as the inner period's callback so that onPrepared can intercept
        // the event.
        this.mediaPeriod.prepare(this, n);
    }

    @Override
    public final void maybeThrowPrepareError() {
        try {
            final ClippingMediaSource.IllegalClippingException clippingError = this.clippingError;
            if (clippingError != null) {
                throw clippingError;
            }
            this.mediaPeriod.maybeThrowPrepareError();
        } catch (final Throwable throwable) {
            // rethrow lets checked exceptions from the inner call escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public final List<StreamKey> getStreamKeys(final List<TrackSelection> list) {
        return this.mediaPeriod.getStreamKeys(list);
    }
    
    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long selectTracks(final TrackSelection[] array, final boolean[] array2, final SampleStream[] array3, final boolean[] array4, final long n) {
        // The cast requires every incoming stream to be null or a wrapper made by this class; each
        // wrapper is unwrapped so the inner period sees its own streams.
        this.sampleStreams = new ClippingSampleStream[array3.length];
        final SampleStream[] array5 = new SampleStream[array3.length];
        for (int i = 0; i < array3.length; ++i) {
            this.sampleStreams[i] = (ClippingSampleStream)array3[i];
            SampleStream sampleStream;
            if (this.sampleStreams[i] != null) {
                sampleStream = this.sampleStreams[i].sampleStream;
            }
            else {
                sampleStream = null;
            }
            array5[i] = sampleStream;
        }
        // The inner period may clear, keep or replace entries of array5, and it returns the
        // position it actually starts at.
        final long selectTracks = this.mediaPeriod.selectTracks(array, array2, array5, array4, n);
        // The initial discontinuity is kept only while a selected format fails the check below.
        long pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
        // The check runs only when a discontinuity is still pending, the selection starts exactly
        // at startUs and startUs is not zero; otherwise the pending value is cleared.
        if (this.pendingInitialDiscontinuityPositionUs != -9223372036854775807L && n == this.startUs && this.startUs != 0L) {
            for (int n2 = 0; n2 < array.length; ++n2) {
                if (array[n2] != null) {
                    final Format format = array[n2].getSelectedFormat();
                    if (!AdaptationInterstitialEvent.areEqual(format.sampleMimeType, format.codecs)) {
                        // The position reported later is the inner period's returned position, not
                        // startUs.
                        pendingInitialDiscontinuityPositionUs = selectTracks;
                        break;
                    }
                }
            }
        }
        this.pendingInitialDiscontinuityPositionUs = pendingInitialDiscontinuityPositionUs;
        // A start position that differs from the request must lie inside the window; with startUs
        // 1000 and endUs 5000, a request of 2000 that returns 6000 throws.
        if (selectTracks != n && (selectTracks < this.startUs || (this.endUs != Long.MIN_VALUE && selectTracks > this.endUs))) {
            throw new IllegalStateException();
        }
        for (int j = 0; j < array3.length; ++j) {
            if (array5[j] == null) {
                this.sampleStreams[j] = null;
            }
            else if (this.sampleStreams[j] == null || this.sampleStreams[j].sampleStream != array5[j]) {
                this.sampleStreams[j] = new ClippingSampleStream(array5[j]);
            }
            // Writes the wrappers back into the caller's array, so the caller holds only wrapped
            // streams.
            array3[j] = this.sampleStreams[j];
        }
        return selectTracks;
    }

    @Override
    public final void discardBuffer(final long n, final boolean b) {
        this.mediaPeriod.discardBuffer(n, b);
    }

    @Override
    public final void reevaluateBuffer(final long n) {
        this.mediaPeriod.reevaluateBuffer(n);
    }

    @Override
    public final long readDiscontinuity() {
        final long pendingInitialDiscontinuityPositionUs = this.pendingInitialDiscontinuityPositionUs;
        // A pending initial discontinuity is cleared before anything else, so the recursive call
        // below takes the inner-period path.
        if (pendingInitialDiscontinuityPositionUs != -9223372036854775807L) {
            this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
            final long discontinuity = this.readDiscontinuity();
            long pendingInitialDiscontinuityPositionUs2;
            // An inner discontinuity, if any, wins over the pending one; the stored position is
            // returned only when the inner period reports none.
            if ((pendingInitialDiscontinuityPositionUs2 = discontinuity) == -9223372036854775807L) {
                pendingInitialDiscontinuityPositionUs2 = pendingInitialDiscontinuityPositionUs;
            }
            return pendingInitialDiscontinuityPositionUs2;
        }
        final long discontinuity2 = this.mediaPeriod.readDiscontinuity();
        if (discontinuity2 == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Any inner discontinuity must lie between startUs and endUs, or an IllegalStateException
        // is thrown.
        if (discontinuity2 >= this.startUs) {
            final long endUs = this.endUs;
            if (endUs != Long.MIN_VALUE) {
                if (discontinuity2 > endUs) {
                    throw new IllegalStateException();
                }
            }
            return discontinuity2;
        }
        throw new IllegalStateException();
    }

    @Override
    public final long getBufferedPositionUs() {
        final long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        // Once buffering reaches endUs the result is Long.MIN_VALUE; with endUs 5000, an inner
        // 4900 passes through, while 5000 or 5200 becomes Long.MIN_VALUE.
        if (bufferedPositionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || bufferedPositionUs < this.endUs)) {
            return bufferedPositionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long seekToUs(final long n) {
        // Clearing the pending discontinuity and every stream's sentEos lets the streams read
        // again after a seek back from the end.
        this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
        for (final ClippingSampleStream clippingSampleStream : this.sampleStreams) {
            if (clippingSampleStream != null) {
                clippingSampleStream.sentEos = false;
            }
        }
        final long seekToUs = this.mediaPeriod.seekToUs(n);
        // An exact hit is accepted even outside the window; any other result must fall inside it.
        if (seekToUs == n || (seekToUs >= this.startUs && (this.endUs == Long.MIN_VALUE || seekToUs <= this.endUs))) {
            return seekToUs;
        }
        throw new IllegalStateException();
    }

    @Override
    public final long getAdjustedSeekPositionUs(final long n, final SeekParameters seekParameters) {
        // A seek to the window start needs no adjustment and never reaches the inner period.
        if (n == this.startUs) {
            return this.startUs;
        }
        // The tolerance before is bounded by 0 and n - startUs so the adjusted position stays at
        // or after startUs; with startUs 1000, n 1500 and a tolerance of 2000, the bounds are 0
        // and 500.
        final long constrainValue = Util.constrainValue(seekParameters.toleranceBeforeUs, 0L, n - this.startUs);
        final long toleranceAfterUs = seekParameters.toleranceAfterUs;
        long max;
        if (this.endUs == Long.MIN_VALUE) {
            max = Long.MAX_VALUE;
        }
        else {
            // The tolerance after is bounded by the distance to endUs; with endUs 3000 and n 1500
            // the bound is 1500.
            max = this.endUs - n;
        }
        final long constrainedAfterUs = Util.constrainValue(toleranceAfterUs, 0L, max);
        SeekParameters seekParameters2;
        // A new SeekParameters is built only when a bound changed one of the tolerances.
        if (constrainValue != seekParameters.toleranceBeforeUs || constrainedAfterUs != seekParameters.toleranceAfterUs) {
            seekParameters2 = new SeekParameters(constrainValue, constrainedAfterUs);
        }
        else {
            seekParameters2 = seekParameters;
        }
        return this.mediaPeriod.getAdjustedSeekPositionUs(n, seekParameters2);
    }

    @Override
    public final long getNextLoadPositionUs() {
        final long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // Uses the same cut as getBufferedPositionUs, so no further loading is reported once the
        // next load position reaches endUs.
        if (nextLoadPositionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || nextLoadPositionUs < this.endUs)) {
            return nextLoadPositionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean continueLoading(final LoadingInfo loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final void onPrepared(final MediaPeriod mediaPeriod) {
        // While a clipping error is set the prepared event is held back, and the owner learns of
        // the failure from maybeThrowPrepareError instead.
        if (this.clippingError != null) {
            return;
        }
        this.callback.onPrepared(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Wraps one inner SampleStream; reads and skips go through it, but they are held back while
     * the period's discontinuity is pending and are ended at endUs.
     */
    final class ClippingSampleStream implements SampleStream
    {
        /**
         * Set once a buffer with flag 4 has been produced at the window end; later reads repeat it
         * until seekToUs clears the flag.
         */
        boolean sentEos;
        public final SampleStream sampleStream;
        
        @Override
        public final int skipData(final long n) {
            if (ClippingMediaPeriod.this.pendingInitialDiscontinuityPositionUs != -9223372036854775807L) {
                // Nothing is skipped while a discontinuity is pending; -3 is returned instead of a
                // skip count.
                return -3;
            }
            return this.sampleStream.skipData(n);
        }
        
        public ClippingSampleStream(final SampleStream sampleStream) {
            this.sampleStream = sampleStream;
        }
        
        @Override
        public final boolean isReady() {
            return ClippingMediaPeriod.this.pendingInitialDiscontinuityPositionUs == -9223372036854775807L && this.sampleStream.isReady();
        }

        @Override
        public final void maybeThrowError() throws IOException {
            this.sampleStream.maybeThrowError();
        }
        
        @Override
        public final int readData(final FormatHolder formatHolder, final DecoderInputBuffer decoderInputBuffer, final int n) {
            if (ClippingMediaPeriod.this.pendingInitialDiscontinuityPositionUs != -9223372036854775807L) {
                return -3;
            }
            if (this.sentEos) {
                decoderInputBuffer.read = 4;
                return -4;
            }
            // Read before the inner read, so that a read returning -3 is checked against the
            // buffered state taken before that read.
            final long bufferedPositionUs = ClippingMediaPeriod.this.getBufferedPositionUs();
            final int data = this.sampleStream.readData(formatHolder, decoderInputBuffer, n);
            if (data == -5) {
                final Format format = formatHolder.format;
                // The format is rebuilt only when it carries encoder delay or padding; the delay
                // is kept only when startUs is 0, the padding only when endUs is Long.MIN_VALUE,
                // and otherwise each is set to 0.
                if (format.encoderDelay != 0 || format.encoderPadding != 0) {
                    int encoderDelay = 0;
                    if (ClippingMediaPeriod.this.startUs != 0L) {
                        encoderDelay = 0;
                    }
                    else {
                        encoderDelay = format.encoderDelay;
                    }
                    int encoderPadding;
                    if (ClippingMediaPeriod.this.endUs == Long.MIN_VALUE) {
                        encoderPadding = format.encoderPadding;
                    }
                    else {
                        encoderPadding = 0;
                    }
                    final Format.Builder compose = new Format.Builder(format, (byte) 0);
                    compose.encoderDelay = encoderDelay;
                    compose.encoderPadding = encoderPadding;
                    formatHolder.format = new Format(compose, (byte) 0);
                }
                return -5;
            }
            // Ends the stream in either of two cases. The first is a read of -4 whose timeUs is at
            // or past endUs. The second is a read of -3 when buffering had already reached the
            // window end and AudioAttributesImplApi21Parcelizer is false. In both,
            // IconCompatParcelizer is called on the buffer, flag 4 is set and -4 is returned.
            if (ClippingMediaPeriod.this.endUs != Long.MIN_VALUE && ((data == -4 && decoderInputBuffer.timeUs >= ClippingMediaPeriod.this.endUs) || (data == -3 && bufferedPositionUs == Long.MIN_VALUE && !decoderInputBuffer.AudioAttributesImplApi21Parcelizer))) {
                decoderInputBuffer.IconCompatParcelizer();
                decoderInputBuffer.read = 4;
                this.sentEos = true;
                return -4;
            }
            // All other results pass through unchanged, as does every result when the window has
            // no end.
            return data;
        }
    }
}
