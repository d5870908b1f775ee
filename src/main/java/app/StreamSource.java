/*
 * Declares a stream source that takes manifest and track selection updates, plus a Factory whose
 * setters return the Factory for chaining and which reports output formats and builds sources.
 */
package app;

import com.bt.tve.otg.reporting.ErrorReporter;

import java.util.List;

public interface StreamSource extends BaseSource {
    void updateManifest(Manifest manifest, int index);

    void updateTrackSelection(TrackSelection trackSelection);

    public interface Factory {
        Factory setTextParserFactory(TextParser.Factory parserFactory);

        Format getOutputFormat(Format format);

        /**
         * Builds a source for one manifest period from its group indices, track selection, track
         * type and time offset.
         */
        StreamSource create(ErrorReporter errorReporter, Manifest manifest, UrlExclusionList exclusionList, int periodIndex, int[] groupIndices, TrackSelection trackSelection, int trackType, long timeOffsetMs, boolean enableMessageTrack, List<Format> captionFormats, Messages.Handler messageHandler, TransferMonitor transferMonitor, PlayerInfo playerInfo, ClientDataConfig clientDataConfig);

        Factory setExtractionParsing(boolean enabled);
    }
}
