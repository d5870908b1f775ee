/*
 * For each decoded sample it encodes the payload, writes the bytes to the transcoder's output
 * through the shared buffer, then writes the sample's metadata with a computed time. The
 * transcoder's format must be set before any sample arrives.
 */
package app;

public final class SampleWriteAction implements ValueHandler {
    public final SampleTranscoder callback;
    public final long baseTime;
    public final int count;

    public SampleWriteAction(final SampleTranscoder callback, final long baseTime, final int count) {
        this.callback = callback;
        this.baseTime = baseTime;
        this.count = count;
    }

    @Override
    public final void handle(final Object o) {
        final SampleTranscoder transcoder = this.callback;
        final long baseTime = this.baseTime;
        final int count = this.count;
        final DecodedSample sample = (DecodedSample) o;
        // Without a format no time offset is known, so a sample arriving first fails at once.
        if (transcoder.format == null) {
            throw new IllegalStateException();
        }
        final SampleEncoder encoder = transcoder.encoder;
        final byte[] encoded = SampleEncoder.encode(sample.payload, sample.payloadMeta);
        final SampleBuffer buffer = transcoder.buffer;
        final int length = encoded.length;
        // The shared buffer is reset to hold exactly the new bytes, from position 0 up to their
        // length, before the output reads it.
        buffer.data = encoded;
        buffer.limit = length;
        buffer.position = 0;
        transcoder.output.writeData(transcoder.buffer, encoded.length);
        long sampleTimeUs;
        // For this sentinel time the format must have no offset, marked by Long.MAX_VALUE, and the
        // sample takes baseTime as it is.
        if (sample.timeUs == -9223372036854775807L) {
            if (transcoder.format.timeOffset != Long.MAX_VALUE) {
                throw new IllegalStateException();
            }
            sampleTimeUs = baseTime;
        } else {
            // Example: baseTime 1,000,000 and timeUs 40,000 with no offset give 1,040,000; with an
            // offset of 500,000 the result is 540,000, and baseTime is not used.
            if (transcoder.format.timeOffset == Long.MAX_VALUE) {
                sampleTimeUs = baseTime + sample.timeUs;
            } else {
                sampleTimeUs = sample.timeUs + transcoder.format.timeOffset;
            }
        }
        // count is passed as the second metadata argument, and the encoded length as the sample
        // size.
        transcoder.output.writeMetadata(sampleTimeUs, count, encoded.length, 0, null);
    }
}
