/*
 * Bundles an error message and timestamp with decoder and merge error lists and an optional
 * DownloadException cause.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class PlaybackErrorInfo {
    public final DownloadException cause;
    public final List<DecoderError> decoderErrors;
    public final List<MergeError> mergeErrors;
    public final String message;
    public final long timestamp;

    public PlaybackErrorInfo(String message, long timestamp, List<DecoderError> decoderErrors, List<MergeError> mergeErrors) {
        // Leaves the cause null.
        this(message, timestamp, decoderErrors, mergeErrors, null);
    }

    public PlaybackErrorInfo(String message, long timestamp, List<DecoderError> decoderErrors, List<MergeError> mergeErrors, DownloadException cause) {
        this.message = message;
        this.timestamp = timestamp;
        // The lists are wrapped read-only, so callers cannot change them through these fields,
        // though later changes to the passed lists still show through.
        this.decoderErrors = Collections.unmodifiableList(decoderErrors);
        this.mergeErrors = Collections.unmodifiableList(mergeErrors);
        this.cause = cause;
    }
}
