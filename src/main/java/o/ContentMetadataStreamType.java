/*
 * Extractor wrapper that passes detection, reading and release to the delegate unchanged, but
 * routes output through a ParsingOutput built with a parser factory. Seek resets the parser of
 * each track before the delegate seeks, so parser state from the old position is dropped. Only
 * after init are there any parsers for seek to reset.
 */
package o;

import java.io.EOFException;
import java.util.List;

public final class ContentMetadataStreamType implements StreamExtractor {
    private ParsingOutput currentManager;
    private final StreamExtractor delegate;
    private final ContentParser.Factory factory;

    public ContentMetadataStreamType(StreamExtractor extractor, ContentParser.Factory parserFactory) {
        this.delegate = extractor;
        this.factory = parserFactory;
    }

    @Override
    public final boolean canExtract(MediaInput input) throws EOFException {
        return this.delegate.canExtract(input);
    }

    @Override
    public final void init(MediaOutput output) {
        // A new ParsingOutput is made on each init and handed to the delegate in place of the
        // caller's output.
        this.currentManager = new ParsingOutput(output, this.factory);
        this.delegate.init(this.currentManager);
    }

    @Override
    public final int read(MediaInput input, SeekPosition position) {
        return this.delegate.read(input, position);
    }

    @Override
    public final void seek(long position, long time) {
        ParsingOutput statcallback = this.currentManager;
        // Before init there is no ParsingOutput, so only the delegate seeks.
        if (statcallback != null) {
            for (int i = 0; i < statcallback.outputs.size(); i++) {
                ParsingOutput.Track valueAt = statcallback.outputs.valueAt(i);
                ContentParser parser = valueAt.parser;
                if (parser != null) {
                    parser.reset();
                }
            }
        }
        this.delegate.seek(position, time);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final StreamExtractor getUnderlying() {
        return this.delegate;
    }

    @Override
    public final List getDetails() {
        // Reports no details of its own.
        return ListFactory.of();
    }
}
