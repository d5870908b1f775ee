/*
 * Turns a list of closed-caption formats into one output track each, opened through a TrackFactory
 * with ids from an IdGenerator. Each format must have a CEA-608 or CEA-708 MIME type. A rebuilt
 * format copying its flags, language, channel and initialization data is set on the track, which
 * is stored in segments at the caption's index.
 */
package app;

import java.util.List;

public final class CaptionTrackReader {
    private final List<MediaFormat> captions;
    final TrackSink[] segments;

    public CaptionTrackReader(List<MediaFormat> list) {
        this.captions = list;
        // The array length is fixed here, so buildSegments reads exactly this many captions, and
        // get(i) throws if the list later shrinks.
        this.segments = new TrackSink[list.size()];
    }

    public final void buildSegments(TrackFactory output, ILoggingInterface.IdGenerator idGenerator) {
        for (int i = 0; i < this.segments.length; i++) {
            idGenerator.generateNewId();
            // Integer.MIN_VALUE marks an id that was never generated.
            if (idGenerator.trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
            TrackSink track = output.openTrack(idGenerator.trackId, 3);
            MediaFormat caption = this.captions.get(i);
            String mimeType = caption.mimeType;
            boolean supported = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            StringBuilder sb = new StringBuilder("Invalid closed caption MIME type provided: ");
            sb.append(mimeType);
            // The track is already opened at this point, so an unsupported type throws after
            // openTrack has run for that index.
            if (!supported) {
                throw new IllegalArgumentException(sb.toString());
            }
            String formatId;
            // A caption without its own id takes the generator's formatId from the same
            // generateNewId call.
            if (caption.id != null) {
                formatId = caption.id;
            } else {
                if (idGenerator.trackId == Integer.MIN_VALUE) {
                    throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
                }
                formatId = idGenerator.formatId;
            }
            MediaFormat.Builder builder = new MediaFormat.Builder();
            builder.id = formatId;
            builder.mimeType = CredentialProviderGetSignInIntentControllerCompanion.normalizeMimeType(mimeType);
            builder.selectionFlags = caption.selectionFlags;
            builder.language = caption.language;
            builder.accessibilityChannel = caption.accessibilityChannel;
            builder.initializationData = caption.initializationData;
            track.setFormat(new MediaFormat(builder, (byte) 0));
            this.segments[i] = track;
        }
    }
}
